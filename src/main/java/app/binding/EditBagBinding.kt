/*
 * Binds the bag-entry form to a BagEntryViewModel. e() turns dirty bits into view updates, the
 * inverse listeners copy edited text back into the model, and onClick handles the quantity
 * buttons, the range toggle and saving. Changes arrive through k(), setViewModel and setAdapter,
 * which OR bits into dirtyFlags under the object's lock. e() takes and clears those bits in one
 * locked step, then reads only the model values the bits cover. In range mode (isSaveEnabled true)
 * a second date field slides into view, and saving writes one entry for each day of the chosen
 * span.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputLayout
import it.bralabex.zpellettracker.R
import it.bralabex.zpellettracker.ui.views.BagTypeAutoCompleteTextView
import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText
import app.bags2.BagTypeEntity2
import app.bags2.BagsBurntEntity
import app.bags3.BagTypeItemClickListener
import app.bags3.BagsTypeAdapter
import app.bags3.BindingAdapters
import app.binding2.TextBindingAdapter
import livedata.Event
import livedata.EventList
import app.repository.BagSaveTask
import app.tracker.BagEntryViewModel
import app.listeners.ClickListener
import app.ui.click.EndIconClickListener
import app.ui.dispatch.ClickDispatcher
import settings.CollapseAnimation
import settings.ExpandAnimation
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The primary constructor casts fixed slots of the bindings array to the form's views, so each
 * slot index must match the view it is cast to. The class answers numbered button clicks and the
 * date field's end icon through its two callback interfaces.
 */
class EditBagBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : BagFormBinding(component, view,
    bindings[5] as BagTypeAutoCompleteTextView, bindings[8] as Button, bindings[9] as Button,
    bindings[2] as ValidatedTextInputEditText, bindings[1] as TextInputLayout,
    bindings[4] as ValidatedTextInputEditText, bindings[3] as TextInputLayout,
    bindings[7] as ValidatedTextInputEditText, bindings[6] as TextInputLayout),
    ClickListener.ClickCallback, EndIconClickListener.EndIconClickCallback {

    /**
     * Public entry point. It builds the bindings array from the root view, with sViewsWithIds
     * supplying the two id-mapped slots.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.j(view, 13, sViewsWithIds))

    /**
     * There is one inverse listener per two-way field. Each is handed to its view in e() on a pass
     * with bit 0x100 set, and it copies the view's current value back into the view model when the
     * view reports a change.
     */
    val bagTypeListener: InverseBindingListener = BagTypeListener()
    val dateListener: InverseBindingListener = DateListener()
    val startDateListener: InverseBindingListener = StartDateListener()
    val amountListener: InverseBindingListener = AmountListener()
    /**
     * Starts with every bit set; init's h() then replaces it with 0x100. Bits: 0x1 isSaveEnabled,
     * 0x2 dateLiveData, 0x4 any bagsBurnt property, 0x8 bagItemLiveData, 0x10 viewModel, 0x20
     * adapter, 0x40 and 0x80 bagsBurnt fields 10 and 13, 0x100 full rebind. It is written only
     * inside synchronized(this).
     */
    var dirtyFlags = -0x1L
    /**
     * Cast from bindings[10] in init rather than by the superclass, and wired to the save click
     * with id 4.
     */
    val saveButton2: Button
    /**
     * Each ClickListener carries the id that onClick switches on: decrease 2, increase 3, save 4.
     * endIconListener is passed to the ClickDispatcher built in e() with id 5.
     */
    val increaseListener: ClickListener
    val saveListener: ClickListener
    val endIconListener: EndIconClickListener
    val decreaseListener: ClickListener

    companion object {
        /**
         * Maps two layout view ids to slots 11 and 12 of the bindings array, after slots 0 to 10,
         * which the constructor and init cast.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.lblTitle, 11)
            sViewsWithIds.put(R.id.bagTypeSelectorLayout, 12)
        }
    }

    /**
     * Takes a snapshot of dirtyFlags and clears it under the lock, so a change that arrives during
     * the pass sets fresh bits for the next pass instead of being lost. It then reads model values
     * only for the groups the bits touch, and writes only the views those groups feed.
     */
    override fun e() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        val adapter: BagsTypeAdapter? = adapter
        var viewModelDate: Date? = null
        var viewModelIsSaveEnabled = false
        var editableNotes: String? = null
        var viewModelBagItemUnusedCount = 0
        var editableQuantityLayout: String? = null
        var viewModelIsSaveEnabledEndIconDrawable: Drawable? = null
        var viewModelDateInitialEventDate: Date? = null
        var viewModelBagItemInitialQuantity = 0.0
        var safeUnbox0 = false
        var viewModelBagItemBagType: BagTypeEntity2? = null
        var viewModelBagItemUnusedCountEqualsZero = false
        var viewModelBagItemInitialQuantityGreaterThanLong1 = false
        // 0x1df is the union of every bit that needs a model read; only 0x20, the adapter, is left
        // out, since the adapter comes from a field. If none of these bits is set, the read block
        // is skipped and its locals keep their defaults.
        val isNotDirtyfalsetruefalse1 =
            dirtyFlags and 0x1dfL != 0L
        if (isNotDirtyfalsetruefalse1) {
            val isNotDirtyfalsetruefalse = dirtyFlags and 0x111L != 0L
            // 0x111 means a full rebind, a new view model or a changed isSaveEnabled. A null view
            // model or a null LiveData value reads as false, which is non-range mode.
            if (isNotDirtyfalsetruefalse) {
                val viewModelIsSaveEnabled1 = viewModel?.isSaveEnabled
                p(0, viewModelIsSaveEnabled1)
                viewModelIsSaveEnabled = viewModelIsSaveEnabled1?.value ?: false
                // These ORs change only the local snapshot; this.dirtyFlags was already cleared
                // above.
                if (dirtyFlags and 0x111L != 0L) {
                    dirtyFlags = if (viewModelIsSaveEnabled) {
                        dirtyFlags or 0x400L or 0x1000L or 0x10000L
                    } else {
                        dirtyFlags or 0x200L or 0x800L or 0x8000L
                    }
                }
                // In range mode, notesLayout asks for bags per day and quantityLayout for the
                // start date; otherwise they ask for a single count and a single date. The end
                // icon drawable switches along with them.
                val notesHintRes: Int = if (viewModelIsSaveEnabled) R.string.number_of_bags_per_day else R.string.number_of_bags
                editableNotes = this.notesLayout.resources.getString(notesHintRes)
                val dateHintRes: Int = if (viewModelIsSaveEnabled) R.string.fromDate else R.string.date
                editableQuantityLayout = this.quantityLayout.resources.getString(dateHintRes)
                viewModelIsSaveEnabledEndIconDrawable = AppCompatResources.getDrawable(this.quantityLayout.context, if (viewModelIsSaveEnabled) R.drawable.baseline_arrow_drop_up_24 else R.drawable.ic_from_to_24)
            }
            // The end date is read again on a full rebind, a new view model or a date change.
            if (dirtyFlags and 0x112L != 0L) {
                val viewModelDate1 = viewModel?.dateLiveData
                p(1, viewModelDate1)
                viewModelDate = viewModelDate1?.value
            }
            // 0x1dc covers every bit that can change the bag item or its bagsBurnt. The masks
            // below narrow it: 0x19c adds field 13 but not field 10, so a field-13 change
            // refreshes the quantity views without touching the start date.
            if (dirtyFlags and 0x1dcL != 0L) {
                val viewModelBagItemLiveData = viewModel?.bagItemLiveData
                p(3, viewModelBagItemLiveData)
                val viewModelBagItem1 = viewModelBagItemLiveData?.value
                val viewModelBagItemBagsBurnt1: BagsBurntEntity? = viewModelBagItem1?.bagsBurnt
                q(2, viewModelBagItemBagsBurnt1, ViewDataBinding.o)
                // When bagsBurnt is null the quantity stays 0.0, so cancelButton (decrease) is
                // disabled and saveButton (increase) is enabled.
                if (dirtyFlags and 0x19cL != 0L && viewModelBagItemBagsBurnt1 != null) {
                    viewModelBagItemInitialQuantity = viewModelBagItemBagsBurnt1.initialQuantity
                }
                if (dirtyFlags and 0x19cL != 0L) {
                    // These bounds match onClick, where cases 2 and 3 step only while the quantity
                    // is above 1.0 or below 999.0. For example, 1.0 disables cancelButton and
                    // 999.0 disables saveButton.
                    viewModelBagItemInitialQuantityGreaterThanLong1 = viewModelBagItemInitialQuantity > 1.0
                    safeUnbox0 = viewModelBagItemInitialQuantity < 999.0
                }
                if (dirtyFlags and 0x15cL != 0L && viewModelBagItemBagsBurnt1 != null) {
                    viewModelDateInitialEventDate = viewModelBagItemBagsBurnt1.initialEventDate
                }
                // An unusedCount of 0, or a missing bagsBurnt, makes the date input editable; any
                // other count locks it.
                if (dirtyFlags and 0x11cL != 0L) {
                    viewModelBagItemUnusedCount = viewModelBagItemBagsBurnt1?.unusedCount ?: 0
                    viewModelBagItemUnusedCountEqualsZero = viewModelBagItemUnusedCount == 0
                    if (dirtyFlags and 0x11cL != 0L) {
                        dirtyFlags = if (viewModelBagItemUnusedCountEqualsZero) {
                            dirtyFlags or 0x4000L
                        } else {
                            dirtyFlags or 0x2000L
                        }
                    }
                    // End icon mode: -1 (custom) while the entry is still editable, 0 (none) otherwise
                    viewModelBagItemUnusedCount = if (viewModelBagItemUnusedCountEqualsZero) -0x1 else 0
                }
                if (dirtyFlags and 0x118L != 0L && viewModelBagItem1 != null) {
                    viewModelBagItemBagType = viewModelBagItem1.bagType
                }
            }
        }
        // The adapter is set on a full rebind or after setAdapter marks 0x20. It never depends on
        // the view model.
        if (dirtyFlags and 0x120L != 0L) {
            this.bagTypeInput.setAdapter(adapter)
        }
        if (dirtyFlags and 0x118L != 0L) {
            this.bagTypeInput.bagsTypesEntity = viewModelBagItemBagType
        }
        // Listeners are attached only on passes with 0x100 set, which init requests through h(),
        // so ordinary model changes do not attach them again.
        if (dirtyFlags and 0x100L != 0L) {
            val bagTypeInput = this.bagTypeInput
            bagTypeInput.setOnItemClickListener(BagTypeItemClickListener(bagTypeInput, bagTypeListener))
            this.cancelButton.setOnClickListener(decreaseListener)
            saveButton.setOnClickListener(increaseListener)
            saveButton2.setOnClickListener(saveListener)
            BindingAdapters.setDateClickListener(this.quantityInput, dateListener)
            this.quantityLayout.setEndIconOnClickListener(ClickDispatcher(5, endIconListener))
            BindingAdapters.setDateClickListener(priceInput, startDateListener)
            BindingAdapters.addDecimalWatcher(notesInput, 2)
            TextBindingAdapter.setTextWatcher(notesInput, amountListener)
        }
        // Button enablement and the displayed quantity follow initialQuantity.
        if (dirtyFlags and 0x19CL != 0L) {
            this.cancelButton.setEnabled(viewModelBagItemInitialQuantityGreaterThanLong1)
            saveButton.setEnabled(safeUnbox0)
            BindingAdapters.setDoubleText(notesInput, viewModelBagItemInitialQuantity)
        }
        // The date input's enabled state and the end icon mode change together, both driven by
        // unusedCount.
        if (dirtyFlags and 0x11CL != 0L) {
            this.quantityInput.setEnabled(viewModelBagItemUnusedCountEqualsZero)
            this.quantityLayout.setEndIconMode(viewModelBagItemUnusedCount)
        }
        // The editable start date shows initialEventDate, which stays null when bagsBurnt is null.
        if (dirtyFlags and 0x15CL != 0L) {
            BindingAdapters.setDateText(this.quantityInput, viewModelDateInitialEventDate)
        }
        if (dirtyFlags and 0x111L != 0L) {
            this.quantityLayout.setHint(editableQuantityLayout)
            this.quantityLayout.setEndIconDrawable(viewModelIsSaveEnabledEndIconDrawable)
            if (viewModelIsSaveEnabled) {
                // Runs only when priceLayout is not already visible, so later rebinds don't
                // restart the animation. The layout is measured at the parent's exact width with
                // unbounded height to get its natural height. It is then shown at 1 px and grown
                // by ExpandAnimation.
                if (priceLayout.visibility != View.VISIBLE) {
                    val pa = priceLayout.parent as View
                    priceLayout!!.measure(
                        View.MeasureSpec.makeMeasureSpec(pa.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val targetHeight = priceLayout!!.measuredHeight
                    priceLayout!!.layoutParams.height = 1
                    priceLayout!!.visibility = View.VISIBLE
                    priceLayout!!.requestLayout()
                    val a: Animation = ExpandAnimation(priceLayout, targetHeight)
                    // The duration in milliseconds is twice the height in dp. For example, 97 px
                    // at density 2.0 is 48.5 dp, truncated to 48, giving 96 ms.
                    a.duration =
                        (targetHeight / priceLayout!!.context.resources.displayMetrics.density).toLong() * 2
                    priceLayout!!.startAnimation(a)
                }
            } else {
                // Collapsing starts from the last measured height and uses the same duration,
                // twice the height in dp. It is skipped if the layout is already GONE.
                if (priceLayout!!.visibility != View.GONE) {
                    val initialHeight = priceLayout!!.measuredHeight
                    val a: Animation = CollapseAnimation(priceLayout, initialHeight)
                    a.duration =
                        (initialHeight / priceLayout!!.context.resources.displayMetrics.density).toLong() * 2
                    priceLayout!!.startAnimation(a)
                }
            }
            this.notesLayout.setHint(editableNotes)
        }
        // The range end date text follows dateLiveData.
        if (dirtyFlags and 0x112L != 0L) {
            BindingAdapters.setDateText(priceInput, viewModelDate)
        }
    }

    // 2 decreases the quantity, 3 increases it, 4 validates and saves the entry
    // 5, the date's end icon, switches range mode on or off
    override fun onClick(buttonId: Int) {
        // Each case does nothing when viewModel is null.
        when (buttonId) {
            2 -> {
                val adapterButtonId2 = viewModel
                if (adapterButtonId2 != null) {
                    val viewModelBagItem =
                        adapterButtonId2.bagItemLiveData
                    val adapterButtonId2Value =
                        if (viewModel!!.bagItemLiveData.value != null) viewModel!!.bagItemLiveData.value!!
                            .bagsBurnt else null
                    val viewModelBagItemBagsBurnt =
                        adapterButtonId2Value?.quantity
                            ?: 0.0
                    // The value steps down from initialQuantity only while quantity is above 1.0.
                    // A missing bagsBurnt reads as 0.0, which blocks the step.
                    if (viewModelBagItemBagsBurnt > 1.0) {
                        val adapterButtonId2Value2 =
                            viewModelBagItem.value!!.bagsBurnt
                        adapterButtonId2Value2.setQuantity(adapterButtonId2Value2.initialQuantity - 1.0)
                    }
                }
            }
            3 -> {
                val adapterButtonId3 = viewModel
                if (adapterButtonId3 != null) {
                    val viewModelBagItem =
                        adapterButtonId3.bagItemLiveData
                    val adapterButtonId3Value =
                        if (viewModel!!.bagItemLiveData.value != null) viewModel!!.bagItemLiveData.value!!
                            .bagsBurnt else null
                    val viewModelBagItemBagsBurnt =
                        adapterButtonId3Value?.quantity
                            ?: 0.0
                    // Mirrors case 2 with an upper bound of 999.0, the same bound e() uses to
                    // enable saveButton.
                    if (viewModelBagItemBagsBurnt < 999.0) {
                        val adapterButtonId3Value1 =
                            viewModelBagItem.value!!.bagsBurnt
                        adapterButtonId3Value1.setQuantity(adapterButtonId3Value1.initialQuantity + 1.0)
                    }
                }
            }
            // Every failing rule is added to errors rather than stopping at the first one, so all
            // the messages go out together in one EventList.
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val bagItemLiveData =
                        viewModel.bagItemLiveData
                    val adapterButtonId4Value =
                        bagItemLiveData.value?.bagsBurnt
                    val errors = ArrayList<Pair<String, Int>>()
                    // A missing bagsBurnt counts as a zero quantity.
                    if (adapterButtonId4Value == null || adapterButtonId4Value.quantity <= 0.0) {
                        errors.add(BagEntryViewModel.ERROR_QUANTITY_ZERO)
                    }
                    val isSaveEnabled = viewModel.isSaveEnabled
                    val viewModelIsSaveEnabled = isSaveEnabled.value == true
                    val dateLiveData = viewModel.dateLiveData
                    // Range mode only: the start date (eventDate) must be strictly before the end
                    // date (dateLiveData), and the span must lie inside the period that
                    // bagSearchResults returns for the end date.
                    if (viewModelIsSaveEnabled) {
                        val eventDate = adapterButtonId4Value?.eventDate
                        if (eventDate != null && !eventDate.before(dateLiveData.value)) {
                            errors.add(BagEntryViewModel.ERROR_DATE)
                        }
                        val searchResults = viewModel.bagSearchResults.value?.getPeriodForDate(
                            dateLiveData.value!!
                        )
                        val deliveryDate = adapterButtonId4Value?.eventDate
                        // Only one of these three branches runs. A span that exceeds the period on
                        // either side skips the total-quantity check.
                        if (deliveryDate != null && deliveryDate.before(searchResults?.startDate)) {
                            errors.add(BagEntryViewModel.ERROR_FROM_TO_EXCEED)
                        } else if (dateLiveData.value?.after(searchResults?.endDate) == true) {
                            errors.add(BagEntryViewModel.ERROR_FROM_TO_EXCEED)
                        } else {
                            val startDate = adapterButtonId4Value?.eventDate
                            // TimeUnit truncates, so a gap just under 24 hours counts as 0 days.
                            // Both ends are burnt: 3 days apart at 2.0 a day gives 4 days, 8.0.
                            val viewModelBagItemBagsBurnt: Long =
                                if (startDate != null) {
                                    TimeUnit.DAYS.convert(
                                        (dateLiveData.value?.time ?: 0L) - startDate.time,
                                        TimeUnit.MILLISECONDS
                                    )
                                } else 0L
                            val quantity =
                                (viewModelBagItemBagsBurnt + 1).toDouble() * (adapterButtonId4Value?.quantity
                                    ?: 0.0)
                            // The total is compared with availableQuantity plus
                            // viewModel.lastQuantity for the settings entry whose bagType id
                            // matches. For example, a total of 8.0 against 5.0 available and 2.0
                            // last adds ERROR_QUANTITY_EXCEED.
                            val settingsList =
                                viewModel.settingsLiveData
                            for (bags in settingsList.value!!) {
                                if (adapterButtonId4Value != null && bags.bagType.bagTypeId == adapterButtonId4Value.bagType) {
                                    if (quantity > bags.availableQuantity + viewModel.lastQuantity) {
                                        errors.add(BagEntryViewModel.ERROR_QUANTITY_EXCEED)
                                    }
                                }
                            }
                        }
                    }
                    // Runs in both modes: the single quantity must also fit within
                    // availableQuantity plus lastQuantity of the matching bag type.
                    // settingsLiveData must hold a list here, because the !! throws on null.
                    val settingsList =
                        viewModel.settingsLiveData
                    for (available_bags in settingsList.value!!) {
                        if (adapterButtonId4Value != null && available_bags.bagType.bagTypeId == adapterButtonId4Value.bagType) {
                            if (adapterButtonId4Value.quantity > available_bags.availableQuantity + viewModel.lastQuantity) {
                                errors.add(BagEntryViewModel.ERROR_QUANTITY_EXCEED)
                            }
                        }
                    }
                    // Any error posts all of them in one Event and nothing is saved. The "close"
                    // event below is sent only when there are no errors.
                    if (errors.isNotEmpty()) {
                        val event = Event(EventList(errors))
                        viewModel.errorEvent.setValue(event)
                    } else {
                        // selectedDate becomes the entry's eventDate only if unusedCount is 0 and
                        // that date is before the start of today; otherwise it is null.
                        viewModel.selectedDate =
                            if (bagItemLiveData.value!!.bagsBurnt.unusedCount == 0) {
                                val eventDate = bagItemLiveData.value!!.bagsBurnt.eventDate
                                if (eventDate != null) {
                                    // Zeroing milliseconds, seconds, minutes and hour gives local
                                    // midnight at the start of today, so an entry dated any time
                                    // today is not before now.
                                    val customCalendar = Calendar.getInstance()
                                    customCalendar[Calendar.MILLISECOND] = 0
                                    customCalendar[Calendar.SECOND] = 0
                                    customCalendar[Calendar.MINUTE] = 0
                                    customCalendar[Calendar.HOUR_OF_DAY] = 0
                                    val now = customCalendar.time
                                    if (eventDate.before(now)) {
                                        bagItemLiveData.value?.bagsBurnt?.eventDate
                                    } else null
                                } else null
                            } else null
                        val isSaveDisabled = isSaveEnabled.value == false
                        val repository = viewModel.appContainer
                        // Outside range mode, one BagSaveTask for the edited bagsBurnt goes to the
                        // background executor.
                        if (isSaveDisabled) {
                            repository.executors.background.execute(
                                BagSaveTask(
                                    bagItemLiveData.value!!.bagsBurnt,
                                    repository
                                )
                            )
                        } else if (bagItemLiveData.value != null && dateLiveData.value != null) {
                            val date1 = dateLiveData.value!!
                            val customCalendar = Calendar.getInstance()
                            customCalendar[Calendar.MILLISECOND] = 0
                            customCalendar[Calendar.SECOND] = 0
                            customCalendar[Calendar.MINUTE] = 0
                            customCalendar[Calendar.HOUR_OF_DAY] = 0
                            val now = customCalendar.time
                            if (date1.before(now)) {
                                viewModel.selectedDate = dateLiveData.value!!
                            }
                            val availableBag = bagItemLiveData.value!!
                            val calendar = Calendar.getInstance()
                            val burnt_temp = availableBag.bagsBurnt
                            val firstDate = burnt_temp.eventDate
                            // Days from the start date to the end date, truncated in the same way
                            // as in the check above.
                            val viewModelDate1: Long =
                                if (firstDate != null) {
                                    TimeUnit.DAYS.convert(
                                        (dateLiveData.value?.time ?: 0L) - firstDate.time,
                                        TimeUnit.MILLISECONDS
                                    )
                                } else 0L
                            val diffDays = viewModelDate1.toInt()
                            // Writes one copy per day, from the start date through the end date
                            // inclusive. diffDays 3 makes four entities dated start+0 to start+3,
                            // each with the same bagType, quantity and notes. A negative span
                            // saves nothing, and burnt_temp itself is never queued in this branch.
                            if (diffDays >= 0) {
                                for (i in 0..diffDays) {
                                    val burn = BagsBurntEntity(
                                        burnt_temp.eventDate,
                                        burnt_temp.bagType,
                                        burnt_temp.quantity,
                                        burnt_temp.notes
                                    )
                                    // The shared calendar is reset from the copy's start date on
                                    // each turn, so i stays an offset from the start instead of
                                    // accumulating.
                                    calendar.time = burn.eventDate!!
                                    calendar.add(Calendar.DAY_OF_MONTH, i)
                                    burn.eventDate = calendar.time
                                    repository.executors.background.execute(
                                        BagSaveTask(
                                            burn,
                                            repository
                                        )
                                    )
                                }
                            }
                        }
                        // Sent right after the tasks are handed to the executor, without waiting
                        // for them to run.
                        viewModel.errorMessage.setValue(Event("close"))
                    }
                }
            }
            // Toggles range mode; a null value becomes true. e() sees the change through bit 0x1
            // set in k(), then swaps the hints and animates priceLayout.
            5 -> viewModel?.isSaveEnabled?.let { it.value = it.value != true }
        }
    }

    /**
     * Copies the selected BagTypeEntity2's bagType into the bag item; a null selection passes
     * null. Nothing happens when the view model or the item is absent.
     */
    private inner class BagTypeListener : InverseBindingListener {
        override fun onChange() {
            val viewModelBagTypeBagTypeId = bagTypeInput!!.bagsTypesEntity?.bagType
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelBagItem = viewModel.bagItemLiveData
                if (viewModelBagItem != null) {
                    val bags = viewModelBagItem.value
                    if (bags != null) {
                        bags.setBagType(viewModelBagTypeBagTypeId)
                    }
                }
            }
        }
    }

    /**
     * Reads quantityInput's text as a date into bagsBurnt.eventDate, the start date. e() shows
     * that input from initialEventDate.
     */
    private inner class DateListener : InverseBindingListener {
        override fun onChange() {
            val viewModelBagItemEventDate = BindingAdapters.getDateFromText(quantityInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelBagItem = viewModel.bagItemLiveData
                if (viewModelBagItem != null) {
                    val bags = viewModelBagItem.value
                    if (bags != null) {
                        val bagsBurnt = bags.bagsBurnt
                        if (bagsBurnt != null) {
                            bagsBurnt.setEventDate(viewModelBagItemEventDate)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads priceInput's text as a date into dateLiveData, the range end. e() shows it back in
     * priceInput under mask 0x112.
     */
    private inner class StartDateListener : InverseBindingListener {
        override fun onChange() {
            val viewModelDate = BindingAdapters.getDateFromText(priceInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelDateLiveData = viewModel.dateLiveData
                if (viewModelDateLiveData != null) {
                    viewModelDateLiveData.setValue(viewModelDate)
                }
            }
        }
    }

    /**
     * Parses notesInput as a double into bagsBurnt.quantity. notesInput is the same field that e()
     * fills from initialQuantity.
     */
    private inner class AmountListener : InverseBindingListener {
        override fun onChange() {
            val viewModelBagItemQuantity = BindingAdapters.getDoubleValue(
                notesInput
            )
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelBagItem = viewModel.bagItemLiveData
                if (viewModelBagItem != null) {
                    val bags = viewModelBagItem.value
                    if (bags != null) {
                        val bagsBurnt = bags.bagsBurnt
                        if (bagsBurnt != null) {
                            bagsBurnt.setQuantity(viewModelBagItemQuantity)
                        }
                    }
                }
            }
        }
    }

    // Field id 0 means that every property of the observed object changed
    override fun k(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        // Turns a change on an observed object into its dirty bit: local id 0 (isSaveEnabled) sets
        // 0x1, 1 (dateLiveData) sets 0x2, 2 (bagsBurnt) sets 0x4, 0x40 or 0x80, and 3
        // (bagItemLiveData) sets 0x8. It returns true only when a bit was set; unknown ids return
        // false.
        when (localFieldId) {
            0 -> {
                val viewModelIsSaveEnabledChanged01 = obj as MutableLiveData<*>?
                var returnValue = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        returnValue = true
                    }
                }
                return returnValue
            }
            1 -> {
                val viewModelDateChanged11 = obj as MutableLiveData<*>?
                return onChangeDate(fieldId)
            }
            2 -> {
                val viewModelBagItemBagsBurnt2 = obj as BagsBurntEntity?
                return onChangeBagsBurnt(fieldId)
            }
            3 -> {
                val viewModelBagItem3 = obj as MutableLiveData<*>?
                return onChangeBagItem(fieldId)
            }
        }
        return false
    }

    /**
     * True while any bit is waiting for e(). It is read under the same lock the writers use.
     */
    override fun g(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0.toLong()
        }
    }

    /**
     * Replaces the flags with 0x100 instead of ORing, so the next e() pass redoes every group,
     * including listener wiring, before m() is called.
     */
    override fun h() {
        synchronized(this) {
            dirtyFlags = 0x100L
        }
        m()
    }

    /**
     * Bit 0x10 makes every group that depends on the view model read again, since all the LiveData
     * objects come from the new instance.
     */
    override fun setViewModel(viewModel: BagEntryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        d(3)
        m()
    }

    /**
     * Sets only bit 0x20. e() then applies the adapter under mask 0x120 without reading the view
     * model.
     */
    override fun setAdapter(adapter: BagsTypeAdapter?) {
        this.adapter = adapter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        d(8)
        m()
    }

    /**
     * Only a whole-object change (field 0) of dateLiveData marks 0x2; other field ids are ignored
     * and return false.
     */
    fun onChangeDate(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * The bag item LiveData, like the date, reacts only to field 0, which sets 0x8.
     */
    fun onChangeBagItem(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Besides field 0, bagsBurnt reports two single properties. Field 10 marks 0x40, which
     * refreshes the start date text; field 13 marks 0x80, which refreshes the quantity text and
     * buttons. Other ids return false.
     */
    fun onChangeBagsBurnt(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        if (fieldId == 10) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        if (fieldId == 13) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Clears the tags on the bound views and registers this binding on the root view under
     * R.id.dataBinding. The click listeners are created with their onClick ids before h() requests
     * the first full rebind, because that pass attaches them to the views.
     */
    init {
        bagTypeInput!!.tag = null
        cancelButton.tag = null
        saveButton.tag = null
        (bindings[0] as ScrollView).tag = null
        saveButton2 = bindings[10] as Button
        saveButton2.tag = null
        quantityInput.tag = null
        quantityLayout.tag = null
        priceInput.tag = null
        priceLayout.tag = null
        notesInput.tag = null
        notesLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        increaseListener = ClickListener(this, 3)
        saveListener = ClickListener(this, 4)
        endIconListener = EndIconClickListener(this)
        decreaseListener = ClickListener(this, 2)
        h()
    }
}
