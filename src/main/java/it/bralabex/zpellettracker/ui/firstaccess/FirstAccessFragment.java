package it.bralabex.zpellettracker.ui.firstaccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.l_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import com.google.android.material.textfield.TextInputLayout;

import app.bags3.SelectableArrayAdapter;
import app.binding.BagFormBinding2;
import app.tracker.BagInputViewModel;
import app.tracker.BagTypeUpdater;

import livedata.CombinedLiveData;
import livedata.Event;
import livedata.EventList;

import f4.c_2;
import f4.h_2;

import g4.e_2;

import java.util.Map;

import runtime.Checks;
import q4.g_2;
import q4.j_2;

/**
 * Form shown on first access. Every handler below reads the BagInputViewModel and writes into
 * binding.
 */
public final class FirstAccessFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in C(). Outside that span it is null.
     */
    public BagFormBinding2 binding;

    public final i0_2 viewModel;

    public FirstAccessFragment() {
        // The three suppliers only keep the fragment. Nothing is read from the activity until
        // their f() runs.
        ViewModelStoreSupplier viewModelStore = new ViewModelStoreSupplier(this);
        final ActivityStoreSupplier storeProducer = new ActivityStoreSupplier(this);
        FactorySupplier factoryProducer = new FactorySupplier(this);

        viewModel = l_2.w(this,
                j_2.a(BagInputViewModel.class),
                viewModelStore,
                storeProducer,
                factoryProducer);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        Checks.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment framework adds the returned root to
        // container.
        binding = (BagFormBinding2) DataBindingUtil.inflate(inflater, it.bralabex.zpellettracker.R.layout.fragment_first_access, container, false, null);
        Checks.checkNotNull(binding);
        // The layout expressions and the observers below share one view model instance.
        binding.setViewModel((BagInputViewModel) viewModel.a());
        Checks.checkNotNull(binding);
        binding.o(q());

        LiveData inputMessages = ((BagInputViewModel) viewModel.a()).inputMessages;
        p0_2 viewLifecycleOwner = q();
        // Navigates to the dashboard once the event carries a value.
        final class NameErrorHandler extends g_2 implements p4.l_2 {

            @Override
            public final Object e(Object obj) {
                String message = (String) ((Event) obj).getContent();
                if (message != null) {
                    l_2.A(FirstAccessFragment.this).l(it.bralabex.zpellettracker.R.id.go_dashboard, null);
                }
                return h_2.a;
            }

            NameErrorHandler() {
                super(1);
            }
        }

        NameErrorHandler function = new NameErrorHandler();
        FunctionObserver observer = new FunctionObserver(function);
        inputMessages.observe(viewLifecycleOwner, observer);

        LiveData inputEvents = ((BagInputViewModel) viewModel.a()).inputEvents;
        p0_2 lifecycleOwner = q();
        // Shows each reported error on the input layout registered for its key.
        final class FieldErrorHandler extends g_2 implements p4.l_2 {

            @Override
            public final Object e(Object obj) {
                EventList events = (EventList) ((Event) obj).getContent();
                if (events != null) {
                    // Keys must equal those the view model puts in its errors. The map is rebuilt
                    // per event, so it always points at the current binding's layouts.
                    c_2[] pairs = new c_2[2];
                    Checks.checkNotNull(binding);
                    pairs[0] = new c_2<>("INPUT_BAG_TYPE_ONE", binding.priceLayout);
                    Checks.checkNotNull(binding);
                    pairs[1] = new c_2<>("INPUT_BAG_TYPE_TWO", binding.quantityLayout);
                    Map handlers = e_2.v0(pairs);

                    for (c_2 error : events.errors) {
                        // The second element of each error is numeric. It is passed to o(), and
                        // the result becomes the shown text.
                        String message = FirstAccessFragment.this.o(((Number) error.c).intValue());
                        Checks.checkNotNullExpressionValue(message, "getString(it.second)");
                        TextInputLayout layout = (TextInputLayout) handlers.get(error.b);
                        // An error whose key has no layout here is skipped without effect.
                        if (layout == null) {
                            continue;
                        }
                        layout.setError(message);
                    }
                }

                return h_2.a;
            }

            FieldErrorHandler() {
                super(1);
            }
        }

        FieldErrorHandler errorHandler = new FieldErrorHandler();
        FunctionObserver errorObserver = new FunctionObserver(errorHandler);
        inputEvents.observe(lifecycleOwner, errorObserver);

        BagInputViewModel model = (BagInputViewModel) viewModel.a();
        // Combines secondBagLive and bagTypeLive. Each mapped value must be a Boolean, since
        // BooleanHandler casts it.
        LiveData bagTypeChanges = g0_2.a(new CombinedLiveData<>(model.secondBagLive, model.bagTypeLive), BagTypeUpdater.INSTANCE);
        lifecycleOwner = q();
        // Refreshes the bindings whenever the combined value is true.
        final class BooleanHandler extends g_2 implements p4.l_2 {
            @Override
            public final Object e(Object it) {

                Boolean value = (Boolean) it;
                Checks.checkNotNullExpressionValue(value, "it");
                // A null value cannot be unboxed and would throw here, so the source must never
                // emit null.
                if (value) {
                    Checks.checkNotNull(binding);
                    binding.h();
                }

                return h_2.a;
            }

            BooleanHandler() {
                super(1);
            }
        }

        BooleanHandler booleanHandler = new BooleanHandler();
        FunctionObserver booleanObserver = new FunctionObserver(booleanHandler);
        bagTypeChanges.observe(lifecycleOwner, booleanObserver);

        Checks.checkNotNull(binding);
        binding.unitDropdown.setAdapter(new SelectableArrayAdapter(Q(),
                it.bralabex.zpellettracker.R.array.weightMeasureUnit,
                it.bralabex.zpellettracker.R.array.weightMeasureUnit));

        Checks.checkNotNull(binding);
        binding.categoryDropdown.setAdapter(new SelectableArrayAdapter(Q(),
                it.bralabex.zpellettracker.R.array.months,
                it.bralabex.zpellettracker.R.array.monthsValues));

        Checks.checkNotNull(binding);
        binding.currencyDropdown.setAdapter(new SelectableArrayAdapter(Q(),
                it.bralabex.zpellettracker.R.array.months,
                it.bralabex.zpellettracker.R.array.monthsValues));

        Checks.checkNotNull(binding);
        View root = binding.e;
        Checks.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // Marks the lifecycle call as handled and drops the binding reference.
    @Override
    public final void C() {
        E = true;
        // Dropping the reference lets the inflated views be collected while the fragment instance
        // lives on.
        binding = null;
    }

}
