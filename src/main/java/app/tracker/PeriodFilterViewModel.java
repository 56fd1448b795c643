/*
 * Supplies the period filter used by the statistics screens. It exposes the repository's history,
 * totals and preference streams, and combines the two bag sources into filterLive.
 * buildPeriodFilter joins the toggle string in periodFilter with that stream to emit either a
 * BurnPeriod or null. The static pairs link the toggle strings to toggle button ids.
 */
package app.tracker;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import it.bralabex.zpellettracker.AppBasic;
import it.bralabex.zpellettracker.R;
import livedata.CombinedLiveData;
import livedata.Event;
import repository.AppRepository;
import repository.ToStringMapper;
import runtime.Checks;
import settings.BooleanPref;
import settings.StringPref;
import kotlin.Pair;

public final class PeriodFilterViewModel extends AndroidViewModel {
	public static final Pair<String, Integer> showAlwaysToggle;
	public static final Pair<String, Integer> showPeriodToggle;
	public final MutableLiveData<Event<String>> errorMessage = new MutableLiveData<>();
	public final MutableLiveData<Event<String>> infoMessage = new MutableLiveData<>();
	public final MutableLiveData<Event<String>> showChartsEvent = new MutableLiveData<>();
	/**
	 * Starts on showPeriodToggle's key, so the current period filters the data until the always
	 * toggle is picked.
	 */
	public final MutableLiveData<String> periodFilter = new MutableLiveData<>("SHOW_CURRENT_PERIOD");
	public final LiveData itemsLive;
	public final LiveData countLive;
	public final BooleanPref settingsLive;
	public final LiveData filterLive;
	public final StringPref listLive;
	public final BooleanPref detailsLive;

	public PeriodFilterViewModel(@NonNull Application application) {
		super(application); AppRepository repo = ((AppBasic) application).getAppRepository(); Checks.checkNotNull(repo);
		itemsLive = repo.history;
		countLive = repo.totals;
		settingsLive = repo.settings;
		LiveData allBags = new CombinedLiveData(repo.firstBagSource, repo.secondBagSource);
		filterLive = Transformations.map(allBags, ToStringMapper.instance);
		listLive = repo.secondBagLive;
		detailsLive = repo.firstBagLive;
	}

	@NonNull
	public final LiveData buildPeriodFilter() {
		// Each call builds a fresh chain, independent of earlier calls. ShowAlwaysFilterMapper
		// reads the combined value as a Pair of toggle string and BurnPeriod.
		CombinedLiveData liveObservables = new CombinedLiveData(periodFilter, Transformations.map(filterLive, BagListMapper.INSTANCE));
		// Null is emitted for the always toggle, and the sum and cost mappers treat a null period
		// as no filter.
		return Transformations.map(liveObservables, ShowAlwaysFilterMapper.instance);
	}

	static {
        Integer showAlwaysToggleId = R.id.toggleButtonAlways;
        showAlwaysToggle = new Pair<>("SHOW_ALWAYS", showAlwaysToggleId);
        Integer showPeriodToggleId = R.id.toggleButtonPeriod;
        showPeriodToggle = new Pair<>("SHOW_CURRENT_PERIOD", showPeriodToggleId);
    }
}
