/*
 * Gathers the streams a statistics screen observes from the application's repository: totals,
 * history, the settings preference, and costLabel. costLabel combines the two bag sources, maps
 * them through ToStringMapper and updates when either source changes.
 */
package app.tracker;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import it.bralabex.zpellettracker.AppBasic;
import livedata.CombinedLiveData;
import repository.AppRepository;
import repository.ToStringMapper;
import runtime.Checks;
import settings.BooleanPref;
import app.bags2.BurnPeriodSettings;

public final class StatsViewModel extends AndroidViewModel {
	public final LiveData totals;
	public final LiveData history;
	public final LiveData<BurnPeriodSettings> costLabel;
	public final BooleanPref settings;

	public StatsViewModel(@NonNull Application application) {
		// The application must be an AppBasic for the cast to succeed.
		super(application); AppRepository repo = ((AppBasic) application).getAppRepository(); Checks.checkNotNull(repo);
		totals = repo.totals;
		history = repo.history;
		costLabel = Transformations.map(new CombinedLiveData(repo.firstBagSource, repo.secondBagSource), ToStringMapper.instance);
		settings = repo.settings;
	}
}
