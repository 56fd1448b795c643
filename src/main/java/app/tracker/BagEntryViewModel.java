package app.tracker;

import runtime.Checks;

import android.app.Application;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;

import repository.AppRepository;
import data.BagListMapper;
import app.bags2.BagsBurntEntity;
import app.bags2.BagsBurntTotalizer;
import it.bralabex.zpellettracker.AppBasic;
import it.bralabex.zpellettracker.R;
import livedata.CombinedLiveData;
import livedata.Event;
import livedata.EventList;
import util.Dates;

import java.util.Calendar;
import java.util.Date;

public final class BagEntryViewModel extends androidx.lifecycle.b_2 {
    /**
     * Each constant pairs an error key with its message string resource.
     */
    public static final f4.c_2<String, Integer> ERROR_QUANTITY_ZERO;
    public static final f4.c_2<String, Integer> ERROR_QUANTITY_EXCEED;
    public static final f4.c_2<String, Integer> ERROR_FROM_TO_EXCEED;
    public static final f4.c_2<String, Integer> ERROR_DATE;
    public double lastQuantity;
    public Date selectedDate;
    public final s_2<Event<String>> errorMessage = new s_2<>();
    public final s_2<Event<EventList>> errorEvent = new s_2<>();
    public final AppRepository appContainer;
    public final r_2 settingsLiveData;
    public final r_2 bagSearchResults;
    public final s_2<BagsBurntTotalizer> bagItemLiveData;
    public final s_2<Boolean> isSaveEnabled;
    public final s_2<Date> dateLiveData;

    static {
        ERROR_QUANTITY_ZERO = new f4.c_2<>("INPUT_QUANTITY_ZERO", Integer.valueOf(R.string.invalid_quantity));
        ERROR_QUANTITY_EXCEED = new f4.c_2<>("INPUT_QUANTITY_EXCEED", Integer.valueOf(R.string.quantity_exceed));
        ERROR_FROM_TO_EXCEED = new f4.c_2<>("INPUT_FROM_TO_EXCEED", Integer.valueOf(R.string.from_to_exceed));
        ERROR_DATE = new f4.c_2<>("INPUT_DATE_TO", Integer.valueOf(R.string.invalid_date));
    }

    public BagEntryViewModel(Application application) {
        super(application);
        Checks.checkNotNullParameter(application, "application");
        AppRepository appRepository = ((AppBasic) application).getAppRepository();
        Checks.checkNotNull(appRepository);
        this.appContainer = appRepository;
        this.settingsLiveData = appContainer.burnSettings;
        // Search results are derived from both the bought and the burnt sources.
        this.bagSearchResults = g0_2.a(new CombinedLiveData<>(appContainer.bagsBought, appContainer.bagsBurnt), BagListMapper.INSTANCE);
        this.bagItemLiveData = new s_2<>();
        // Saving starts disabled, and reset() disables it again.
        this.isSaveEnabled = new s_2<>(Boolean.FALSE);
        this.dateLiveData = new s_2<>();
    }

    // Starts a new entry dated today, or the day after the last selected date
    public final void reset() {
        // A fresh entry has no bag type, quantity 1.0, and lastQuantity 0.
        BagsBurntTotalizer item = new BagsBurntTotalizer(new BagsBurntEntity(0), null);
        Date selectedDate = this.selectedDate;
        s_2<Date> dateLiveData = this.dateLiveData;
        BagsBurntEntity bagsBurnt = item.bagsBurnt;
        Date date;
        // Without a previous selection the entry is dated today.
        if (selectedDate == null) {
            bagsBurnt.setEventDate(Dates.today());
            date = Dates.today();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            // Field 6 is DAY_OF_YEAR. Adding 1 rolls over the year end, so 31 December gives 1
            // January of the next year.
            calendar.add(6, 1);
            Date time = calendar.getTime();
            Checks.checkNotNullExpressionValue(time, "cal.time");
            bagsBurnt.setEventDate(time);
            // The entity and dateLiveData get separate but equal Date objects, so editing one
            // leaves the other alone.
            Date lastSelected = this.selectedDate;
            Checks.checkNotNull(lastSelected);
            Calendar nextDay = Calendar.getInstance();
            nextDay.setTime(lastSelected);
            nextDay.add(6, 1);
            date = nextDay.getTime();
            Checks.checkNotNullExpressionValue(date, "cal.time");
        }
        dateLiveData.k(date);
        bagsBurnt.setQuantity(1.0);
        bagItemLiveData.k(item);
        isSaveEnabled.k(Boolean.FALSE);
        // selectedDate is not advanced here, so repeated resets give the same date.
        lastQuantity = 0.0;
    }
}
