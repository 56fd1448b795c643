/*
 * Forwards a picked suggestion from a bag-type autocomplete dropdown to data binding. When the
 * dropdown's adapter is a BagsTypeAdapter, the clicked row's entity gives its bag type to the text
 * view. The binding listener is then told that the value changed, whatever the adapter is.
 */
package app.bags3;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

import app.bags2.BagTypeEntity;

import it.bralabex.zpellettracker.ui.views.BagTypeAutoCompleteTextView;

import java.util.List;

/**
 * The field and listener are fixed at construction. One instance serves every click on the
 * dropdown it is attached to.
 */
public final class BagTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final BagTypeAutoCompleteTextView textView;
    public final InverseBindingListener textAttrChanged;

    public BagTypeItemClickListener(BagTypeAutoCompleteTextView textView, InverseBindingListener textAttrChanged) {
        this.textView = textView;
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BagTypeAutoCompleteTextView bagTypeAutoComplete = this.textView;
        InverseBindingListener newTextAttrChanged = this.textAttrChanged;
        Adapter adapter = parent.getAdapter();
        // The position indexes the adapter's item list directly, so that list must match the rows
        // shown. Any other adapter skips the entity update, but the binding is still notified.
        if (adapter instanceof BagsTypeAdapter) {
            List items = ((BagsTypeAdapter) adapter).getItems();
            BagTypeEntity entity = (BagTypeEntity) items.get(position);
            bagTypeAutoComplete.setBagsTypesEntity(entity.getBagType());
        }
        // Notifying after setBagsTypesEntity lets the inverse binding read the value just stored.
        newTextAttrChanged.onChange();
    }
}
