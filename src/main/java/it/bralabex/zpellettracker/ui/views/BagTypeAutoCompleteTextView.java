package it.bralabex.zpellettracker.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.bags2.BagTypeEntity;

/**
 * The bag-type dropdown of a form; it holds the bag type that was chosen.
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
    }
}
