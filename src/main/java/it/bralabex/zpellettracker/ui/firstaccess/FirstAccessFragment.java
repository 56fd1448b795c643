/*
 * Shows an input form bound to a BagInputViewModel held in the activity's store, so the activity
 * and its other fragments can share one instance. onCreateView inflates the binding, hands it the
 * model and the view lifecycle, then attaches three observers: one navigates to the dashboard when
 * a message event arrives, one puts field errors on their input layouts, and one reacts to a
 * combined bag-type value. Each observer is tied to the view lifecycle, so delivery stops once the
 * view is destroyed and the binding is cleared in onDestroyView.
 */
package it.bralabex.zpellettracker.ui.firstaccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import kotlin.Lazy;

import com.google.android.material.textfield.TextInputLayout;

import app.bags3.SelectableArrayAdapter;
import app.binding.PelletEditBindingBase;
import app.tracker.BagInputViewModel;
import app.tracker.BagTypeUpdater;

import livedata.CombinedLiveData;
import livedata.Event;
import livedata.EventList;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import it.bralabex.zpellettracker.R;
import kotlin.jvm.functions.Function1;

public final class FirstAccessFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the handlers read it through checkNotNull,
     * so they may only run while the view exists.
     */
    public PelletEditBindingBase binding;

    /**
     * Resolved on the first getValue() call, which happens in onCreateView once the fragment is
     * attached to its activity.
     */
    public final Lazy viewModel;

    public FirstAccessFragment() {
        ViewModelStoreSupplier viewModelStore = new ViewModelStoreSupplier(this);
        final ActivityStoreSupplier storeProducer = new ActivityStoreSupplier(this);
        FactorySupplier factoryProducer = new FactorySupplier(this);

        // Store, creation extras and factory all come from the activity, so the instance outlives
        // this fragment's view and is shared with anything on the same activity asking for
        // BagInputViewModel.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                JvmClassMappingKt.getKotlinClass(BagInputViewModel.class),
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

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = (PelletEditBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_first_access, container, false, null);
        Checks.checkNotNull(binding);
        binding.setViewModel((BagInputViewModel) viewModel.getValue());
        Checks.checkNotNull(binding);
        // Needed for LiveData expressions in the layout to update; the view lifecycle, not the
        // fragment's, ends with this view.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        LiveData inputMessages = ((BagInputViewModel) viewModel.getValue()).inputMessages;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Navigates to the dashboard once the event carries a value.
        final class NameErrorHandler extends Lambda implements Function1 {

            @Override
            public final Object invoke(Object obj) {
                // When getContent returns null the event is ignored and no navigation happens.
                String message = (String) ((Event) obj).getContent();
                if (message != null) {
                    NavHostFragment.findNavController(FirstAccessFragment.this).navigate(R.id.go_dashboard, null);
                }
                return Unit.INSTANCE;
            }

            NameErrorHandler() {
                super(1);
            }
        }

        NameErrorHandler function = new NameErrorHandler();
        FunctionObserver observer = new FunctionObserver(function);
        inputMessages.observe(viewLifecycleOwner, observer);

        LiveData inputEvents = ((BagInputViewModel) viewModel.getValue()).inputEvents;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Shows each reported error on the input layout registered for its key.
        final class FieldErrorHandler extends Lambda implements Function1 {

            @Override
            public final Object invoke(Object obj) {
                EventList events = (EventList) ((Event) obj).getContent();
                if (events != null) {
                    // The key-to-layout map is rebuilt on each event from the current binding:
                    // INPUT_BAG_TYPE_ONE maps to priceLayout and INPUT_BAG_TYPE_TWO to
                    // quantityLayout.
                    Pair[] pairs = new Pair[2];
                    Checks.checkNotNull(binding);
                    pairs[0] = new Pair<>("INPUT_BAG_TYPE_ONE", binding.priceLayout);
                    Checks.checkNotNull(binding);
                    pairs[1] = new Pair<>("INPUT_BAG_TYPE_TWO", binding.quantityLayout);
                    Map handlers = MapsKt.mapOf(pairs);

                    for (Pair error : events.errors) {
                        // Each error pairs a key with a string resource id, and the string is
                        // resolved before the lookup, so a bad id throws even for a key with no
                        // layout. Example: ("INPUT_BAG_TYPE_TWO", id) sets that text as
                        // quantityLayout's error, while an error with any other key is skipped.
                        String message = FirstAccessFragment.this.getString(((Number) error.getSecond()).intValue());
                        Checks.checkNotNullExpressionValue(message, "getString(it.second)");
                        TextInputLayout layout = (TextInputLayout) handlers.get(error.getFirst());
                        if (layout == null) {
                            continue;
                        }
                        layout.setError(message);
                    }
                }

                return Unit.INSTANCE;
            }

            FieldErrorHandler() {
                super(1);
            }
        }

        FieldErrorHandler errorHandler = new FieldErrorHandler();
        FunctionObserver errorObserver = new FunctionObserver(errorHandler);
        inputEvents.observe(lifecycleOwner, errorObserver);

        BagInputViewModel model = (BagInputViewModel) viewModel.getValue();
        // BagTypeUpdater maps the combined secondBagLive and bagTypeLive values to the Boolean the
        // handler below reads; the mapped LiveData only computes while that observer is active.
        LiveData bagTypeChanges = Transformations.map(new CombinedLiveData<>(model.secondBagLive, model.bagTypeLive), BagTypeUpdater.INSTANCE);
        lifecycleOwner = getViewLifecycleOwner();
        // Refreshes the bindings whenever the combined value is true.
        final class BooleanHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {

                Boolean value = (Boolean) it;
                // A null mapped value throws here instead of being treated as false.
                Checks.checkNotNullExpressionValue(value, "it");
                if (value) {
                    Checks.checkNotNull(binding);
                    binding.h();
                }

                return Unit.INSTANCE;
            }

            BooleanHandler() {
                super(1);
            }
        }

        BooleanHandler booleanHandler = new BooleanHandler();
        FunctionObserver booleanObserver = new FunctionObserver(booleanHandler);
        bagTypeChanges.observe(lifecycleOwner, booleanObserver);

        Checks.checkNotNull(binding);
        // The adapters are set on every view creation, because the binding and its views are new
        // each time.
        binding.unitDropdown.setAdapter(new SelectableArrayAdapter(requireContext(),
                it.bralabex.zpellettracker.R.array.weightMeasureUnit,
                it.bralabex.zpellettracker.R.array.weightMeasureUnit));

        Checks.checkNotNull(binding);
        binding.categoryDropdown.setAdapter(new SelectableArrayAdapter(requireContext(),
                it.bralabex.zpellettracker.R.array.months,
                it.bralabex.zpellettracker.R.array.monthsValues));

        Checks.checkNotNull(binding);
        binding.currencyDropdown.setAdapter(new SelectableArrayAdapter(requireContext(),
                it.bralabex.zpellettracker.R.array.months,
                it.bralabex.zpellettracker.R.array.monthsValues));

        Checks.checkNotNull(binding);
        View root = binding.e;
        Checks.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // Marks the lifecycle call as handled and drops the binding reference.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the old views be collected; observers registered on the view
        // lifecycle owner are removed when it is destroyed.
        binding = null;
    }

}
