/*
 * Holds the state of the form for entering one burnt-bag record. It takes the app repository from
 * the Application and exposes burn settings plus a mapped combination of two bag sources. The
 * record being edited lives in bagItemLiveData and its date in dateLiveData. reset() starts a new
 * record dated today, or the day after selectedDate, and disables saving until something changes.
 * Each error constant pairs a key string with a string resource id for its message.
 */
package app.tracker;

import runtime.Checks;

import android.app.Application;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import repository.AppRepository;
import repository.ToStringMapper;
import app.bags2.BagsBurntEntity;
import app.bags2.BagsBurntTotalizer;
import it.bralabex.zpellettracker.AppBasic;
import it.bralabex.zpellettracker.R;
import livedata.CombinedLiveData;
import livedata.Event;
import livedata.EventList;
import settings.AndroidUtils;

import java.util.Calendar;
import java.util.List;

import app.bags2.AvailableBagsEntity;
import app.bags2.BurnPeriodSettings;
import java.util.Date;
import androidx.lifecycle.AndroidViewModel;

public final class BagEntryViewModel extends AndroidViewModel {
    /**
     * Each pair holds a key string and the resource id of the message text to show.
     */
    public static final kotlin.Pair<String, Integer> ERROR_QUANTITY_ZERO;
    public static final kotlin.Pair<String, Integer> ERROR_QUANTITY_EXCEED;
    public static final kotlin.Pair<String, Integer> ERROR_FROM_TO_EXCEED;
    public static final kotlin.Pair<String, Integer> ERROR_DATE;
    public double lastQuantity;
    /**
     * When set, reset() dates the new record one day after it instead of today.
     */
    public Date selectedDate;
    public final MutableLiveData<Event<String>> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Event<EventList>> errorEvent = new MutableLiveData<>();
    public final AppRepository appContainer;
    public final LiveData<List<AvailableBagsEntity>> settingsLiveData;
    public final LiveData<BurnPeriodSettings> bagSearchResults;
    public final MutableLiveData<BagsBurntTotalizer> bagItemLiveData;
    public final MutableLiveData<Boolean> isSaveEnabled;
    public final MutableLiveData<Date> dateLiveData;

    static {
        ERROR_QUANTITY_ZERO = new kotlin.Pair<>("INPUT_QUANTITY_ZERO", Integer.valueOf(R.string.invalid_quantity));
        ERROR_QUANTITY_EXCEED = new kotlin.Pair<>("INPUT_QUANTITY_EXCEED", Integer.valueOf(R.string.quantity_exceed));
        ERROR_FROM_TO_EXCEED = new kotlin.Pair<>("INPUT_FROM_TO_EXCEED", Integer.valueOf(R.string.from_to_exceed));
        ERROR_DATE = new kotlin.Pair<>("INPUT_DATE_TO", Integer.valueOf(R.string.invalid_date));
    }

    /**
     * The Application must be an AppBasic, or the cast throws ClassCastException; the repository
     * it returns must be non-null.
     */
    public BagEntryViewModel(Application application) {
        super(application);
        Checks.checkNotNullParameter(application, "application");
        AppRepository appRepository = ((AppBasic) application).getAppRepository();
        Checks.checkNotNull(appRepository);
        this.appContainer = appRepository;
        this.settingsLiveData = appContainer.burnSettings;
        this.bagSearchResults = Transformations.map(new CombinedLiveData<>(appContainer.firstBagSource, appContainer.secondBagSource), ToStringMapper.instance);
        this.bagItemLiveData = new MutableLiveData<>();
        // Saving starts disabled; reset() sets it back to false as well.
        this.isSaveEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.dateLiveData = new MutableLiveData<>();
    }

    // Starts a new entry dated today, or the day after the last selected date
    public final void reset() {
        // The new totalizer carries no bag type, so ExpenseItemsHandler, which acts only while
        // bagType is null, can pick the first type in stock.
        BagsBurntTotalizer item = new BagsBurntTotalizer(new BagsBurntEntity(0), null);
        Date selectedDate = this.selectedDate;
        MutableLiveData<Date> dateLiveData = this.dateLiveData;
        BagsBurntEntity bagsBurnt = item.bagsBurnt;
        Date date;
        if (selectedDate == null) {
            // startOfToday() is called twice, so the entity and dateLiveData hold separate Date
            // objects.
            bagsBurnt.setEventDate(AndroidUtils.startOfToday());
            date = AndroidUtils.startOfToday();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            // Field 6 is Calendar.DAY_OF_YEAR. Adding 1 rolls over month and year ends, so the
            // last day of a year becomes the first day of the next.
            calendar.add(6, 1);
            Date time = calendar.getTime();
            Checks.checkNotNullExpressionValue(time, "cal.time");
            bagsBurnt.setEventDate(time);
            // The same next day is computed again with a fresh Calendar, so the published date is
            // a distinct object from the entity's date.
            Date lastSelected = this.selectedDate;
            Checks.checkNotNull(lastSelected);
            Calendar nextDay = Calendar.getInstance();
            nextDay.setTime(lastSelected);
            nextDay.add(6, 1);
            date = nextDay.getTime();
            Checks.checkNotNullExpressionValue(date, "cal.time");
        }
        dateLiveData.setValue(date);
        // The record starts at one bag, while lastQuantity is reset to 0.
        bagsBurnt.setQuantity(1.0);
        bagItemLiveData.setValue(item);
        isSaveEnabled.setValue(Boolean.FALSE);
        lastQuantity = 0.0;
    }
}
