package it.bralabex.zpellettracker.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.bags2.BagTypeEntity;
import app.bags3.BagsTypeAdapter;

/**
 * The bag-type dropdown of a form; it holds the bag type that was chosen and shows it as the
 * dropdown labels it.
 */
public class BagTypeAutoCompleteTextView extends MaterialAutoCompleteTextView {
    private BagTypeEntity bagsTypesEntity;

    public BagTypeAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BagTypeEntity getBagsTypesEntity() {
        return bagsTypesEntity;
    }

    public void setBagsTypesEntity(BagTypeEntity bagsTypesEntity) {
        this.bagsTypesEntity = bagsTypesEntity;
        setText(bagsTypesEntity == null ? "" : BagsTypeAdapter.BagsTypeText.INSTANCE.formatBagsType(getContext(), bagsTypesEntity), false);
    }
}
