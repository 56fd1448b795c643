package app.tracker;

import runtime.Checks;

import android.app.Application;

import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;

import repository.AppRepository;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import it.bralabex.zpellettracker.AppBasic;
import it.bralabex.zpellettracker.R;
import livedata.Event;
import livedata.EventList;

import java.util.Calendar;
import java.util.Date;

public final class BagTypeViewModel extends androidx.lifecycle.b_2 {
    public static final f4.c_2<String, Integer> ERROR_BAG_TYPE;
    public static final f4.c_2<String, Integer> ERROR_QUANTITY;
    public static final f4.c_2<String, Integer> ERROR_PRICE;
    public final s_2<Event<String>> errorMessage = new s_2<>();
    public final s_2<Event<EventList>> errorEvent = new s_2<>();
    public final AppRepository appContainer;
    public final r_2 settingsLiveData;
    public final s_2<BagsBoughtTotalizer> bagLiveData;

    static {
        ERROR_BAG_TYPE = new f4.c_2<>("INPUT_BAG_TYPE", Integer.valueOf(R.string.invalid_type));
        ERROR_QUANTITY = new f4.c_2<>("INPUT_QUANTITY", Integer.valueOf(R.string.invalid_quantity));
        ERROR_PRICE = new f4.c_2<>("INPUT_PRICE", Integer.valueOf(R.string.invalid_price));
    }

    public BagTypeViewModel(Application application) {
        super(application);
        Checks.checkNotNullParameter(application, "application");
        AppRepository appRepository = ((AppBasic) application).getAppRepository();
        Checks.checkNotNull(appRepository);
        this.appContainer = appRepository;
        this.settingsLiveData = appContainer.settings;
        this.bagLiveData = new s_2<>();
    }

    // Starts a new purchase dated at the beginning of today
    public final void reset() {
        BagsBoughtTotalizer item = new BagsBoughtTotalizer(new BagsBoughtEntity(0), null);
        Calendar day = Calendar.getInstance();
        // Fields 14, 13, 12 and 11 are MILLISECOND, SECOND, MINUTE and HOUR_OF_DAY. For example,
        // 15:42:07.300 becomes 00:00:00.000.
        day.set(14, 0);
        day.set(13, 0);
        day.set(12, 0);
        day.set(11, 0);
        Date time = day.getTime();
        Checks.checkNotNullExpressionValue(time, "day.time");
        BagsBoughtEntity bagsBought = item.bagsBought;
        // Property 10 is notified only when selectedDate really changed. eventDate is set to the
        // same value without its own notification.
        boolean changed = !Checks.areEqual(time, bagsBought.selectedDate);
        bagsBought.selectedDate = time;
        bagsBought.eventDate = time;
        if (changed) {
            bagsBought.notifyPropertyChanged(10);
        }
        // The item is published only after its dates are set.
        bagLiveData.k(item);
    }
}
