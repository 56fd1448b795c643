/*
 * Declares the abstract binding for the pellet bag edit form. It holds the category, unit and
 * currency dropdowns, the price and quantity inputs with their TextInputLayouts, and the current
 * BagInputViewModel. Subclasses pass the views into the constructor and implement setViewModel to
 * fill viewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.tracker.BagInputViewModel;

import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText;

public abstract class PelletEditBindingBase extends ViewDataBinding {

    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    public final MaterialAutoCompleteTextView categoryDropdown;

    public final MaterialAutoCompleteTextView unitDropdown;

    public final MaterialAutoCompleteTextView currencyDropdown;

    public final ValidatedTextInputEditText priceInput;

    public final TextInputLayout priceLayout;

    public final ValidatedTextInputEditText quantityInput;

    public final TextInputLayout quantityLayout;

    /**
     * Left null until a subclass's setViewModel stores a model there.
     */
    public BagInputViewModel viewModel;

    public PelletEditBindingBase(Object _bindingComponent, View _root, MaterialAutoCompleteTextView categoryDropdown, MaterialAutoCompleteTextView unitDropdown, MaterialAutoCompleteTextView currencyDropdown, ValidatedTextInputEditText priceInput, TextInputLayout priceLayout, ValidatedTextInputEditText quantityInput, TextInputLayout quantityLayout) {
        // 5 is handed to ViewDataBinding in the same position where BagSummaryBinding passes 13.
        super(5, _root, _bindingComponent);
        this.categoryDropdown = categoryDropdown;
        this.unitDropdown = unitDropdown;
        this.currencyDropdown = currencyDropdown;
        this.priceInput = priceInput;
        this.priceLayout = priceLayout;
        this.quantityInput = quantityInput;
        this.quantityLayout = quantityLayout;
    }

    public abstract void setViewModel(BagInputViewModel viewModel);

}
