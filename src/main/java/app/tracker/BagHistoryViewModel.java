/*
 * Holds the state of the bag history screen. It exposes the repository's history and totals
 * streams, one-shot event and message streams for bought, burnt and dated entries, and the current
 * filter string. The static toggle pairs tie each filter string to a toggle button id, and
 * MonthlyEntriesBuilder compares its filter input against their first halves.
 */
package app.tracker;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntTotalizer;
import app.bags2.DatedTotalizer;
import it.bralabex.zpellettracker.AppBasic;
import it.bralabex.zpellettracker.R;
import livedata.Event;
import repository.AppRepository;
import runtime.Checks;
import kotlin.Pair;

public final class BagHistoryViewModel extends AndroidViewModel {
	public static final Pair<String, Integer> boughtToggle;
	public static final Pair<String, Integer> burntToggle;
	public final MutableLiveData<Event<BagsBoughtTotalizer>> boughtEvents = new MutableLiveData<>();
	public final MutableLiveData<Event<BagsBurntTotalizer>> burntEvents = new MutableLiveData<>();
	public final MutableLiveData<Event<DatedTotalizer>> entryEvents = new MutableLiveData<>();
	public final MutableLiveData<Event<String>> boughtMessages = new MutableLiveData<>();
	public final MutableLiveData<Event<String>> burntMessages = new MutableLiveData<>();
	/**
	 * Starts with the same string as burntToggle, so the burnt list is the one selected first.
	 */
	public final MutableLiveData<String> burntFilter = new MutableLiveData<>("SHOW_BURNT");
	public final AppRepository historySource;
	public final LiveData boughtLive;
	public final LiveData burntLive;

	public BagHistoryViewModel(@NonNull Application application) {
		// The application object must be an AppBasic, since the repository is reached through it;
		// any other class fails the cast.
		super(application); AppRepository repo = ((AppBasic) application).getAppRepository(); Checks.checkNotNull(repo);
		historySource = repo;
		boughtLive = repo.history;
		burntLive = repo.totals;
	}

	static {
        Integer showAlwaysToggleId = R.id.toggleButtonAlways;
        boughtToggle = new Pair<>("SHOW_BOUGHT", showAlwaysToggleId);
        Integer showPeriodToggleId = R.id.toggleButtonPeriod;
        burntToggle = new Pair<>("SHOW_BURNT", showPeriodToggleId);
    }
}
