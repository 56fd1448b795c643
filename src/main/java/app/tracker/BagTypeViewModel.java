/*
 * Holds the state of the bag-purchase form. It reads the repository from the Application, exposes
 * its bag types, and keeps the purchase being edited in bagLiveData. reset() builds a fresh
 * purchase whose start and event dates are both midnight today, and notifies property 10 only when
 * the start date actually changed.
 */
package app.tracker;

import runtime.Checks;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import repository.AppRepository;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import it.bralabex.zpellettracker.AppBasic;
import it.bralabex.zpellettracker.R;
import livedata.Event;
import livedata.EventList;

import java.util.Calendar;
import java.util.Date;
import androidx.lifecycle.AndroidViewModel;

public final class BagTypeViewModel extends AndroidViewModel {
    /**
     * Each pair holds an input key and the string resource id of its message.
     */
    public static final kotlin.Pair<String, Integer> ERROR_BAG_TYPE;
    public static final kotlin.Pair<String, Integer> ERROR_QUANTITY;
    public static final kotlin.Pair<String, Integer> ERROR_PRICE;
    public final MutableLiveData<Event<String>> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Event<EventList>> errorEvent = new MutableLiveData<>();
    public final AppRepository appContainer;
    public final LiveData settingsLiveData;
    public final MutableLiveData<BagsBoughtTotalizer> bagLiveData;

    static {
        ERROR_BAG_TYPE = new kotlin.Pair<>("INPUT_BAG_TYPE", Integer.valueOf(R.string.invalid_type));
        ERROR_QUANTITY = new kotlin.Pair<>("INPUT_QUANTITY", Integer.valueOf(R.string.invalid_quantity));
        ERROR_PRICE = new kotlin.Pair<>("INPUT_PRICE", Integer.valueOf(R.string.invalid_price));
    }

    /**
     * The Application must be an AppBasic, and its repository non-null, or construction fails.
     */
    public BagTypeViewModel(Application application) {
        super(application);
        Checks.checkNotNullParameter(application, "application");
        AppRepository appRepository = ((AppBasic) application).getAppRepository();
        Checks.checkNotNull(appRepository);
        this.appContainer = appRepository;
        this.settingsLiveData = appContainer.bagType;
        this.bagLiveData = new MutableLiveData<>();
    }

    // Starts a new purchase dated at the beginning of today
    public final void reset() {
        BagsBoughtTotalizer item = new BagsBoughtTotalizer(new BagsBoughtEntity(0), null);
        Calendar day = Calendar.getInstance();
        // Fields 14, 13, 12 and 11 are MILLISECOND, SECOND, MINUTE and HOUR_OF_DAY. Clearing them
        // turns 15:42:10.500 into 00:00:00.000 of the same day in the default time zone.
        day.set(14, 0);
        day.set(13, 0);
        day.set(12, 0);
        day.set(11, 0);
        Date time = day.getTime();
        Checks.checkNotNullExpressionValue(time, "day.time");
        BagsBoughtEntity bagsBought = item.bagsBought;
        // Property 10 is notified only when initialEventDate really changed. eventDate is set to the
        // same value without its own notification.
        boolean changed = !Checks.areEqual(time, bagsBought.initialEventDate);
        bagsBought.initialEventDate = time;
        bagsBought.eventDate = time;
        if (changed) {
            bagsBought.d(10);
        }
        // The item is published only after its dates are set, so observers never see it
        // half-initialised.
        bagLiveData.setValue(item);
    }
}
