/*
 * Records which row of a SelectableArrayAdapter dropdown was clicked, by storing the matching
 * value as the adapter's selected value. It then notifies data binding, whose getter reads that
 * value back.
 */
package app.bags3;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final InverseBindingListener textAttrChanged;

    public ItemSelectListener(InverseBindingListener textAttrChanged) {
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SelectableArrayAdapter selectableAdapter;
        InverseBindingListener newTextAttrChanged = this.textAttrChanged;
        Adapter adapter = parent.getAdapter();
        if (adapter instanceof SelectableArrayAdapter) {
            selectableAdapter = (SelectableArrayAdapter) adapter;
            // The position indexes values, which is parallel to labels, so row 2 stores values[2].
            // Other adapter types leave nothing stored, but the notify below still runs.
            selectableAdapter.selectedValue = selectableAdapter.values[position];
        }

        newTextAttrChanged.onChange();
    }

}
