/*
 * Turns an inflated layout into its generated data-binding class. A static table maps nine layout
 * resource ids to indexes 1 to 9, and getDataBinder switches on that index, checks the root view's
 * tag against the exact string expected for that layout and constructs the matching binding. Ids
 * missing from the table give null. The multi-root overload builds no binding for any of these
 * layouts. collectDependencies lists the data-binding base-adapters mapper alongside this one.
 */
package it.bralabex.zpellettracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.BagsBoughtBinding;
import app.binding.BagsBurntBinding;
import app.binding.ChartsBindingImpl;
import app.binding.BagSummaryBindingImpl;
import app.binding.EditBagBinding;
import app.binding.MonthSummaryBindingImpl;
import app.binding.PelletEditBinding;
import app.binding.PelletListBinding;
import app.binding.PurchaseFormBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal index used by getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
        // getDataBinder treats as an unknown layout; the capacity of 9 matches the nine entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bags_bought_list_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bags_burnt_list_item, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bags_totalizer_item, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_burn_bags_dialog, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_bags_dialog, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_access, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, 9);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // A one-element list holding the base-adapters mapper, built fresh on each call.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an id absent from the table gives 0, the > 0 test fails and the method returns
        // null; R.layout.fragment_chart gives 6 and reaches the chart case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is checked before the switch, so an untagged root of any known layout fails
            // with a RuntimeException rather than an IllegalArgumentException.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // A matching tag builds the binding over this view; any other tag, such as one
                    // belonging to another layout, throws IllegalArgumentException naming the
                    // layout and the tag received.
                    if ("layout/bags_bought_list_item_0".equals(tag)) {
                        return new BagsBoughtBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bags_bought_list_item is invalid. Received: " + tag);
                case 2:
                    if ("layout/bags_burnt_list_item_0".equals(tag)) {
                        return new BagsBurntBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bags_burnt_list_item is invalid. Received: " + tag);
                case 3:
                    if ("layout/bags_totalizer_item_0".equals(tag)) {
                        // The binding class names do not follow the layout names
                        // (bags_totalizer_item builds MonthSummaryBindingImpl, fragment_dashboard
                        // builds BagSummaryBindingImpl), so change the table and the switch
                        // together.
                        return new MonthSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bags_totalizer_item is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_burn_bags_dialog_0".equals(tag)) {
                        return new EditBagBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_burn_bags_dialog is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_buy_bags_dialog_0".equals(tag)) {
                        return new PurchaseFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_buy_bags_dialog is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_chart_0".equals(tag)) {
                        return new ChartsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_dashboard_0".equals(tag)) {
                        return new BagSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_first_access_0".equals(tag)) {
                        return new PelletEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_first_access is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new PelletListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
            }
        }
        // Reached only for ids missing from the table, since every index from 1 to 9 either
        // returns a binding or throws.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This multi-root variant never builds a binding: an empty array or an unknown layout
        // gives null at once.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A known layout whose first root has a tag also gives null; only a known layout with an
        // untagged first root throws.
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
