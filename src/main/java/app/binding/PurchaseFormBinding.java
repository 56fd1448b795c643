/*
 * Declares the widget references of a purchase form and setters for its adapter and
 * BagTypeViewModel, while a subclass does the binding. The constructor passes 2, the root view and
 * the component to the ViewDataBinding base, then stores the ten widgets it receives. The adapter
 * and viewModel fields stay unset until the setters run.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.bags3.BagsTypeAdapter;
import app.tracker.BagTypeViewModel;

import it.bralabex.zpellettracker.ui.views.BagTypeAutoCompleteTextView;
import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText;

public abstract class PurchaseFormBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int NO_ID;
    public final BagTypeAutoCompleteTextView bagTypeInput;
    public final TextInputLayout bagTypeLayout;
    public final ValidatedTextInputEditText percentInput;
    public final TextInputLayout priceLayout;
    public final ValidatedTextInputEditText dateInput;
    public final ValidatedTextInputEditText notesInput;
    public final ValidatedTextInputEditText priceInput;
    public final TextInputLayout notesLayout;
    public final ValidatedTextInputEditText amountInput;
    public final TextInputLayout amountLayout;
    /**
     * Not final, because setAdapter and setViewModel in the subclass assign these after
     * construction.
     */
    public BagsTypeAdapter adapter;
    public BagTypeViewModel viewModel;

    static {
        NO_ID = 0;
    }

    /**
     * Each argument is stored in the field with the same name, strictly by position. Callers must
     * keep this order, since several parameters share a type and a swap would still compile.
     */
    public PurchaseFormBinding(Object bindingComponent, View root, BagTypeAutoCompleteTextView bagTypeInput, TextInputLayout bagTypeLayout,
                               ValidatedTextInputEditText percentInput, TextInputLayout priceLayout, ValidatedTextInputEditText dateInput,
                               ValidatedTextInputEditText notesInput, ValidatedTextInputEditText priceInput, TextInputLayout notesLayout,
                               ValidatedTextInputEditText amountInput, TextInputLayout amountLayout) {
        super(2, root, bindingComponent);
        this.bagTypeInput = bagTypeInput;
        this.bagTypeLayout = bagTypeLayout;
        this.percentInput = percentInput;
        this.priceLayout = priceLayout;
        this.dateInput = dateInput;
        this.notesInput = notesInput;
        this.priceInput = priceInput;
        this.notesLayout = notesLayout;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
    }

    public abstract void setAdapter(BagsTypeAdapter adapter);

    public abstract void setViewModel(BagTypeViewModel bagTypeViewModel);
}
