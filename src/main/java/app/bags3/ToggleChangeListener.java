/*
 * Relays every button-checked event of a toggle group to data binding, which then reads the
 * current selection through getToggleSelection.
 */
package app.bags3;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleChangeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final InverseBindingListener textAttrChanged;

    public ToggleChangeListener(InverseBindingListener textAttrChanged) {
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        InverseBindingListener newTextAttrChanged = this.textAttrChanged;
        newTextAttrChanged.onChange();
    }

}
