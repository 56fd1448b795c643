/*
 * Binds a purchase form in both directions to the BagsBoughtTotalizer held in
 * BagTypeViewModel.bagLiveData. e reads the dirty flags and copies the bag type, date, notes,
 * price and quantity from the totalizer's bagsBought entity into the inputs. It also fills
 * percentInput with price divided by quantity, and on the first pass it attaches the watchers and
 * click listeners. Those listeners write each edit into both the initial and current fields of the
 * entity. k and setDirtyFlag turn change ids into dirty bits for the next e. onClick checks the
 * entered values, then either posts the errors or queues a SaveTask.
 */
package app.binding;

import runtime.Checks;

import app.binding2.TextBindingAdapter;
import app.converters.Converters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import app.bags3.BagTypeItemClickListener;
import app.bags3.BagsTypeAdapter;
import app.bags3.BindingAdapters;
import app.listeners.ClickListener;
import app.bags2.BagTypeEntity;
import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import livedata.Event;
import livedata.EventList;
import repository.AppRepository;
import tasks.SaveTask;
import app.tracker.BagTypeViewModel;

import it.bralabex.zpellettracker.R;
import it.bralabex.zpellettracker.ui.views.BagTypeAutoCompleteTextView;
import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import androidx.lifecycle.MutableLiveData;

public final class PurchaseFormBindingImpl extends PurchaseFormBinding implements ClickListener.ClickCallback {
    /**
     * Maps the title, the three input layouts, the guideline and the notes layout to slots 10 to
     * 15. The constructor also reads slots 0 to 9, which have no entry here.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.lblTitle, 10);
        sparseIntArray.put(R.id.txtDateLayout, 11);
        sparseIntArray.put(R.id.bagTypeSelectorLayout, 12);
        sparseIntArray.put(R.id.txtQuantityLayout, 13);
        sparseIntArray.put(R.id.perc30, 14);
        sparseIntArray.put(R.id.txtNotesLayout, 15);
    }

    /**
     * Copies the chosen bag type into the totalizer and keeps bagsBought.bagType matching it. A
     * null type clears the id to null as well.
     */
    public final InverseBindingListener bagTypeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BagTypeAutoCompleteTextView bagTypeAutoComplete = PurchaseFormBindingImpl.this.bagTypeInput;
            Checks.checkNotNullParameter(bagTypeAutoComplete, "pBagTypeAutoComplete");
            BagTypeEntity bagsTypesEntity = bagTypeAutoComplete.getBagsTypesEntity();
            BagTypeEntity2 bagTypeValue = (bagsTypesEntity == null ? null : bagsTypesEntity.getBagType());
            BagTypeViewModel viewModel = PurchaseFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData liveData = viewModel.bagLiveData;
                if (liveData != null) {
                    BagsBoughtTotalizer bagsBoughtTotalizer = (BagsBoughtTotalizer) liveData.getValue();
                    // If the view model, its LiveData or the totalizer is missing, the selection
                    // is dropped without an error.
                    if (bagsBoughtTotalizer != null) {
                        bagsBoughtTotalizer.bagType = bagTypeValue;
                        Integer bagId = bagTypeValue == null ? null : bagTypeValue.bagTypeId;
                        bagsBoughtTotalizer.bagsBought.bagType = bagId;
                    }
                }
            }
        }
    };

    /**
     * Parses the date text and stores it in both initialEventDate and eventDate. d(10) is called
     * only when the date differs from the previous initialEventDate, and setDirtyFlag maps id 10
     * to bit 16.
     */
    public final InverseBindingListener dateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            Date dateValue = BindingAdapters.getDateFromText(PurchaseFormBindingImpl.this.dateInput);
            BagTypeViewModel viewModel = PurchaseFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData liveData = viewModel.bagLiveData;
                if (liveData != null) {
                    BagsBoughtTotalizer bagsBoughtTotalizer = (BagsBoughtTotalizer) liveData.getValue();
                    if (bagsBoughtTotalizer != null) {
                        BagsBoughtEntity bagsBoughtEntity = bagsBoughtTotalizer.bagsBought;
                        if (bagsBoughtEntity != null) {
                            Date oldValue = bagsBoughtEntity.initialEventDate;
                            // Compares the two dates with areEqual, so two null dates count as
                            // unchanged.
                            boolean isChanged = !Checks.areEqual(dateValue, oldValue);
                            bagsBoughtEntity.initialEventDate = dateValue;
                            bagsBoughtEntity.eventDate = dateValue;
                            if (isChanged) {
                                bagsBoughtEntity.d(10);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Follows the same pattern for the notes text, using change id 11, which setDirtyFlag maps to
     * bit 128.
     */
    public final InverseBindingListener notesListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String notesValue = PurchaseFormBindingImpl.this.notesInput.getText().toString();
            BagTypeViewModel viewModel = PurchaseFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData liveData = viewModel.bagLiveData;
                if (liveData != null) {
                    BagsBoughtTotalizer bagsBoughtTotalizer = (BagsBoughtTotalizer) liveData.getValue();
                    if (bagsBoughtTotalizer != null) {
                        BagsBoughtEntity bagsBoughtEntity = bagsBoughtTotalizer.bagsBought;
                        if (bagsBoughtEntity != null) {
                            String oldValue = bagsBoughtEntity.initialNotes;
                            boolean isChanged = !Checks.areEqual(notesValue, oldValue);
                            bagsBoughtEntity.initialNotes = notesValue;
                            bagsBoughtEntity.notes = notesValue;
                            if (isChanged) {
                                bagsBoughtEntity.d(11);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies the parsed price into initialPrice and price. The comparison uses == on doubles, so
     * typing 2.50 over 2.5 counts as unchanged and skips d(12), whose id maps to bit 64.
     */
    public final InverseBindingListener priceListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            double priceValue = BindingAdapters.getDoubleValue(PurchaseFormBindingImpl.this.priceInput);
            BagTypeViewModel viewModel = PurchaseFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData liveData = viewModel.bagLiveData;
                if (liveData != null) {
                    BagsBoughtTotalizer bagsBoughtTotalizer = (BagsBoughtTotalizer) liveData.getValue();
                    if (bagsBoughtTotalizer != null) {
                        BagsBoughtEntity bagsBoughtEntity = bagsBoughtTotalizer.bagsBought;
                        if (bagsBoughtEntity != null) {
                            double oldValue = bagsBoughtEntity.initialPrice;
                            boolean isChanged = !(priceValue == oldValue);
                            bagsBoughtEntity.initialPrice = priceValue;
                            bagsBoughtEntity.price = priceValue;
                            if (isChanged) {
                                bagsBoughtEntity.d(12);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Reads amountInput and stores the result as the quantity. Change id 13 maps to bit 32.
     */
    public final InverseBindingListener quantityListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            double quantityValue = BindingAdapters.getDoubleValue(PurchaseFormBindingImpl.this.amountInput);
            BagTypeViewModel viewModel = PurchaseFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData liveData = viewModel.bagLiveData;
                if (liveData != null) {
                    BagsBoughtTotalizer bagsBoughtTotalizer = (BagsBoughtTotalizer) liveData.getValue();
                    if (bagsBoughtTotalizer != null) {
                        BagsBoughtEntity bagsBoughtEntity = bagsBoughtTotalizer.bagsBought;
                        if (bagsBoughtEntity != null) {
                            double oldValue = bagsBoughtEntity.initialQuantity;
                            boolean isChanged = !(quantityValue == oldValue);
                            bagsBoughtEntity.initialQuantity = quantityValue;
                            bagsBoughtEntity.quantity = quantityValue;
                            if (isChanged) {
                                bagsBoughtEntity.d(13);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Bit meanings: 1 bagLiveData, 2 whole entity, 4 viewModel, 8 adapter, 16 date, 32 quantity,
     * 64 price, 128 notes, 256 first pass. Bits 512 and 1024 are set only inside e, for a quantity
     * that is not positive or one that is. The field starts at -1 with all bits set.
     */
    public long dirtyFlags = -1;
    public final Button saveButton;
    /**
     * Built with this binding as callback and source id 1. onClick receives the id but does not
     * use it.
     */
    public final ClickListener saveClickListener;

    public PurchaseFormBindingImpl(final DataBindingComponent component, final View widgetsRoot) {
        // Sixteen slots, 0 to 15, matching the highest id in viewIds (15).
        final Object[] bindings = ViewDataBinding.j(widgetsRoot, 16, viewIds);

        final BagTypeAutoCompleteTextView bagTypeInput = (BagTypeAutoCompleteTextView) bindings[2];
        final TextInputLayout bagTypeLayout = (TextInputLayout) bindings[12];
        final TextView titleText = (TextView) bindings[10];
        final Guideline guideline = (Guideline) bindings[14];
        final ValidatedTextInputEditText percentInput = (ValidatedTextInputEditText) bindings[7];
        final TextInputLayout priceLayout = (TextInputLayout) bindings[6];
        final ValidatedTextInputEditText dateInput = (ValidatedTextInputEditText) bindings[1];
        final TextInputLayout dateLayout = (TextInputLayout) bindings[11];
        final ValidatedTextInputEditText notesInput = (ValidatedTextInputEditText) bindings[8];
        final TextInputLayout txtNotesLayout = (TextInputLayout) bindings[15];
        final ValidatedTextInputEditText priceInput = (ValidatedTextInputEditText) bindings[5];
        final TextInputLayout priceInputLayout = (TextInputLayout) bindings[4];
        final ValidatedTextInputEditText amountInput = (ValidatedTextInputEditText) bindings[3];
        final TextInputLayout amountLayout = (TextInputLayout) bindings[13];

        // Slot 6 is passed as priceLayout and slot 4 as notesLayout. e later gives both of these
        // fields the currency symbol as suffix.
        super(component, widgetsRoot, bagTypeInput, bagTypeLayout, percentInput, priceLayout, dateInput,
                notesInput, priceInput, priceInputLayout, amountInput, amountLayout);
        this.bagTypeInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // This field belongs to this class, not the parent, and comes from slot 9.
        this.saveButton = (Button) bindings[9];
        this.saveButton.setTag(null);
        this.percentInput.setTag(null);
        this.priceLayout.setTag(null);
        this.dateInput.setTag(null);
        this.notesInput.setTag(null);
        this.priceInput.setTag(null);
        this.notesLayout.setTag(null);
        this.amountInput.setTag(null);
        widgetsRoot.setTag(R.id.dataBinding, this);
        // Created only after super returns, because it needs this as its callback.
        this.saveClickListener = new ClickListener(this, 1);
        // Sets bit 256 alone, so the first e attaches every listener and fills every field.
        h();
    }

    /**
     * Checks three rules: quantity above 0, price above 0 and a bag type set. A null totalizer or
     * entity fails all three. For example, quantity 0, price 12 and a chosen type give one event
     * holding ERROR_QUANTITY, and nothing is saved. Without a view model, the click does nothing.
     */
    public final void onClick(int sourceId) {
        BagTypeViewModel viewModel = this.viewModel;
        boolean valid = false;
        if (viewModel != null) {
            LiveData liveData = viewModel.bagLiveData;
            BagsBoughtTotalizer bagsBoughtTotalizer = (BagsBoughtTotalizer) liveData.getValue();
            BagsBoughtEntity bagsBoughtEntity = (bagsBoughtTotalizer == null ? null : bagsBoughtTotalizer.bagsBought);
            // Collect validation errors before saving the purchase
            ArrayList arrayList = new ArrayList();
            if (bagsBoughtEntity == null || bagsBoughtEntity.quantity <= 0.0d) {
                arrayList.add(BagTypeViewModel.ERROR_QUANTITY);
            }
            if (bagsBoughtEntity == null || bagsBoughtEntity.price <= 0.0d) {
                arrayList.add(BagTypeViewModel.ERROR_PRICE);
            }
            if ((bagsBoughtEntity == null ? null : bagsBoughtEntity.bagType) == null) {
                arrayList.add(BagTypeViewModel.ERROR_BAG_TYPE);
            }
            if (!arrayList.isEmpty()) {
                viewModel.errorEvent.setValue(new Event<>(new EventList(arrayList)));
            } else {
                valid = true;
            }
            if (valid) {
                // Reads the LiveData again and checks that its value is not null before using it
                // as the totalizer.
                Object value = liveData.getValue();
                Checks.checkNotNull(value);
                AppRepository appRepository = viewModel.appContainer;
                // Queues an INSERT_PURCHASE SaveTask on the repository's background executor. The
                // "close" message is posted straight after queuing, without waiting for the insert
                // to finish.
                appRepository.executors.background.execute(new SaveTask(appRepository, SaveTask.INSERT_PURCHASE, ((BagsBoughtTotalizer) value).bagsBought));
                viewModel.errorMessage.setValue(new Event<>("close"));
            }
        }
    }

    /**
     * Copies the flags and clears them under the lock, so changes that arrive during this pass set
     * new bits for the next one. Each view is written only when its mask matches. For example, a
     * price edit sets bit 64, which is in 359 and 327, so percentInput and priceInput refresh but
     * amountInput (mask 295) does not.
     */
    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Date date;
        BagTypeViewModel viewModel = this.viewModel;
        BagsTypeAdapter adapterVal = this.adapter;
        double quantity = 0;
        double price = 0;
        double percentValue = 0;
        BagTypeEntity2 bagTypeValue = null;
        String notesValue = null;
        int hasQuantity = 0;
        BagsBoughtEntity bagsBoughtEntity = null;
        // Mask 503 covers every source bit except the adapter bit 8. When none of them is set,
        // only the adapter may be applied, and date stays null.
        if ((flags & 503) != 0) {
            LiveData liveData = null;
            if (viewModel != null) {
                liveData = viewModel.bagLiveData;
            }
            // Slot 0 here matches localFieldId 0 in k, where a LiveData change sets bit 1.
            p(0, liveData);

            BagsBoughtTotalizer bagsBoughtTotalizer = null;
            if (liveData != null) {
                bagsBoughtTotalizer = (BagsBoughtTotalizer) liveData.getValue();
            }
            if ((flags & 261) != 0 && bagsBoughtTotalizer != null) {
                bagTypeValue = bagsBoughtTotalizer.bagType;
            }
            if (bagsBoughtTotalizer != null) {
                bagsBoughtEntity = bagsBoughtTotalizer.bagsBought;
            }
            // Slot 1 matches localFieldId 1 in k, which passes the entity's change ids to
            // setDirtyFlag.
            q(1, bagsBoughtEntity, ViewDataBinding.o);

            if ((flags & 391) != 0 && bagsBoughtEntity != null) {
                notesValue = bagsBoughtEntity.initialNotes;
            }

            if ((flags & 327) != 0 && bagsBoughtEntity != null) {
                price = bagsBoughtEntity.initialPrice;
            }
            Date date2 = null;
            if ((flags & 279) != 0 && bagsBoughtEntity != null) {
                date2 = bagsBoughtEntity.initialEventDate;
            }
            // Sets bit 1024 for a positive quantity and 512 otherwise, so the division below never
            // runs with a quantity of zero or less.
            if ((flags & 359) != 0) {
                if (bagsBoughtEntity != null) {
                    quantity = bagsBoughtEntity.initialQuantity;
                }
                hasQuantity = quantity > 0.0d ? 1 : 0;
                if ((flags & 359) != 0) {
                    if (hasQuantity != 0) {
                        flags |= 1024;
                    } else {
                        flags |= 512;
                    }
                }
            }
            date = date2;
        } else {
            date = null;
        }

        // Unit price: price divided by quantity, only when the quantity is positive
        double unitPrice;
        // Example: initialPrice 30 and initialQuantity 4 give 7.5, which is shown in percentInput.
        // A quantity of 0 leaves the value at 0.
        if ((flags & 1024) != 0) {
            if (bagsBoughtEntity != null) {
                price = bagsBoughtEntity.initialPrice;
            }
            unitPrice = price / quantity;
        } else {
            unitPrice = 0;
        }

        if ((flags & 359) != 0 && hasQuantity != 0) {
            percentValue = unitPrice;
        }
        // Mask 264 is the adapter bit or the first-pass bit, so the adapter is set again only
        // after setAdapter or h.
        if ((flags & 264) != 0) {
            this.bagTypeInput.setAdapter(adapterVal);
        }
        if ((flags & 261) != 0) {
            BagTypeAutoCompleteTextView autoCompleteTextView = this.bagTypeInput;
            Checks.checkNotNullParameter(autoCompleteTextView, "pBagTypeAutoComplete");
            autoCompleteTextView.setBagsTypesEntity(bagTypeValue);
        }
        // Runs only on a first pass, so watchers and listeners are attached once per h and not on
        // every data change.
        if ((flags & 256) != 0) {
            BagTypeAutoCompleteTextView autoCompleteTextView = this.bagTypeInput;
            InverseBindingListener textAttrChanged = this.bagTypeListener;
            Checks.checkNotNullParameter(autoCompleteTextView, "pBagTypeAutoComplete");
            Checks.checkNotNullParameter(textAttrChanged, "newTextAttrChanged");
            autoCompleteTextView.setOnItemClickListener(new BagTypeItemClickListener(autoCompleteTextView, textAttrChanged));
            this.saveButton.setOnClickListener(this.saveClickListener);
            BindingAdapters.addDecimalWatcher(this.percentInput, 2);

            TextInputLayout textInputLayout = this.priceLayout;
            String displaySymbol = Converters.currencySymbol();
            Checks.checkNotNullExpressionValue(displaySymbol, "getInstance(Locale.getDefault()).symbol");
            textInputLayout.setSuffixText(displaySymbol);
            BindingAdapters.setDateClickListener(this.dateInput, this.dateListener);
            TextBindingAdapter.setTextWatcher(this.notesInput, this.notesListener);
            BindingAdapters.addDecimalWatcher(this.priceInput, 2);
            TextBindingAdapter.setTextWatcher(this.priceInput, this.priceListener);
            TextInputLayout textInputLayout2 = this.notesLayout;
            String displaySymbol2 = Converters.currencySymbol();
            Checks.checkNotNullExpressionValue(displaySymbol2, "getInstance(Locale.getDefault()).symbol");
            textInputLayout2.setSuffixText(displaySymbol2);
            BindingAdapters.addDecimalWatcher(this.amountInput, 2);
            TextBindingAdapter.setTextWatcher(this.amountInput, this.quantityListener);
        }
        if ((flags & 359) != 0) {
            BindingAdapters.setDoubleText(this.percentInput, percentValue);
        }
        if ((flags & 279) != 0) {
            BindingAdapters.setDateText(this.dateInput, date);
        }
        if ((flags & 391) != 0) {
            TextBindingAdapter.setTextIfChanged(this.notesInput, notesValue);
        }
        if ((flags & 327) != 0) {
            BindingAdapters.setDoubleText(this.priceInput, price);
        }
        if ((flags & 295) != 0) {
            BindingAdapters.setDoubleText(this.amountInput, quantity);
        }
    }

    /**
     * Returns true while any bit is set, including bits added by setters or listeners since the
     * last pass.
     */
    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 256 alone. That bit is in every view mask, so the next pass
     * refreshes every view and attaches the listeners again.
     */
    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        m();
    }

    /**
     * For localFieldId 0, the LiveData, only fieldId 0 sets bit 1. For localFieldId 1, the entity,
     * the field id goes to setDirtyFlag. Any other local id returns false.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            BagsBoughtEntity bagsBoughtEntity = (BagsBoughtEntity) object;
            return setDirtyFlag(fieldId);
        }
    }

    /**
     * Bit 8 appears only in mask 264, so a new adapter changes the bag type input's adapter and
     * nothing else.
     */
    @Override
    public final void setAdapter(BagsTypeAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        d(8);
        m();
    }

    /**
     * Bit 4 is in every data mask, so a new view model makes the next pass read all fields again
     * from its bagLiveData.
     */
    @Override
    public final void setViewModel(BagTypeViewModel bagTypeViewModel) {
        this.viewModel = bagTypeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        d(4);
        m();
    }

    /**
     * Maps entity change ids to dirty bits: 0 to 2 (all fields), 10 to 16 (date), 11 to 128
     * (notes), 12 to 64 (price) and 13 to 32 (quantity). Any other id sets nothing and returns
     * false.
     */
    public final boolean setDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        } else if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId != 11) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
                return true;
            }
        }
    }
}
