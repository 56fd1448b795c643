/*
 * Holds the typed widget references for a bag entry form and declares setters for its adapter and
 * view model, while a subclass supplies the actual binding. The constructor passes the count 4,
 * the root view and the binding component to the ViewDataBinding base, then stores each widget it
 * receives in its matching final field. The adapter and viewModel fields stay unset until a
 * subclass's setters assign them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.bags3.BagsTypeAdapter;
import app.tracker.BagEntryViewModel;

import it.bralabex.zpellettracker.ui.views.BagTypeAutoCompleteTextView;
import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText;

public abstract class BagFormBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below, not at its declaration.
     */
    public static final int NO_ID;
    public final BagTypeAutoCompleteTextView bagTypeInput;
    public final Button cancelButton;
    /**
     * Unlike the widget fields, adapter and viewModel are not final, because the setters replace
     * them after construction.
     */
    public BagsTypeAdapter adapter;
    public final ValidatedTextInputEditText quantityInput;
    public final TextInputLayout quantityLayout;
    public final Button saveButton;
    public final ValidatedTextInputEditText priceInput;
    public final TextInputLayout priceLayout;
    public final ValidatedTextInputEditText notesInput;
    public final TextInputLayout notesLayout;
    public BagEntryViewModel viewModel;

    static {
        NO_ID = 0;
    }

    /**
     * The parameter order differs from the field order (the save button comes third here). Callers
     * must pass the widgets in exactly this sequence, or views end up in the wrong fields.
     */
    public BagFormBinding(Object bindingComponent, View root, BagTypeAutoCompleteTextView bagTypeInput, Button cancelButton, Button saveButton, ValidatedTextInputEditText quantityInput, TextInputLayout quantityLayout,
                          ValidatedTextInputEditText priceInput, TextInputLayout priceLayout, ValidatedTextInputEditText notesInput, TextInputLayout notesLayout) {
        super(4, root, bindingComponent);
        this.bagTypeInput = bagTypeInput;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.quantityInput = quantityInput;
        this.quantityLayout = quantityLayout;
        this.priceInput = priceInput;
        this.priceLayout = priceLayout;
        this.notesInput = notesInput;
        this.notesLayout = notesLayout;
    }

    public abstract void setAdapter(BagsTypeAdapter adapter);

    public abstract void setViewModel(BagEntryViewModel bagEntryViewModel);
}
