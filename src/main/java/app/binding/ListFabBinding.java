/*
 * Declares the shared shape of a screen binding that holds a list, two child floating action
 * buttons, a title and a toggle group, plus the BagHistoryViewModel field that a subclass reads
 * when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.tracker.BagHistoryViewModel;

import it.bralabex.zpellettracker.ui.views.ChildGroupedFloatingActionButton;

public abstract class ListFabBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final ChildGroupedFloatingActionButton firstFab;
    public final ChildGroupedFloatingActionButton secondFab;
    public final TextView titleText;
    public final MaterialButtonToggleGroup toggleGroup;

    // Variable Data Fields
    public BagHistoryViewModel viewModel;

    // Constants
    public static final int bindingVersion = 0;

    /**
     * Each view argument is stored once in a final field; the subclass passes them cast from its
     * own view array.
     */
    public ListFabBinding(final Object object, final View root, final RecyclerView it, final ChildGroupedFloatingActionButton fb, final ChildGroupedFloatingActionButton sb,
                          final TextView text, final MaterialButtonToggleGroup mb) {
        super(3, root, object);
        this.itemList = it;
        this.firstFab = fb;
        this.secondFab = sb;
        this.titleText = text;
        this.toggleGroup = mb;
    }

    /**
     * PelletListBinding implements this by storing the model in viewModel and raising its
     * view-model dirty bit.
     */
    public abstract void setViewModel(final BagHistoryViewModel viewModel);
}
