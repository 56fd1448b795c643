/*
 * Exposes the repository's bag types and the weight-unit preference, which WeightUnitConverter
 * compares against each bag type before saving through appContainer.
 */
package app.tracker;

import runtime.Checks;

import android.app.Application;

import repository.AppRepository;
import it.bralabex.zpellettracker.AppBasic;
import settings.StringPref;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public final class BagViewModel extends AndroidViewModel {
    public final AppRepository appContainer;
    public final LiveData settingsLiveData;
    public final StringPref weightUnit;

    /**
     * The Application must be an AppBasic with a non-null repository.
     */
    public BagViewModel(Application application) {
        super(application);
        Checks.checkNotNullParameter(application, "application");
        AppRepository appRepository = ((AppBasic) application).getAppRepository();
        Checks.checkNotNull(appRepository);
        this.appContainer = appRepository;
        this.settingsLiveData = appContainer.bagType;
        this.weightUnit = appContainer.secondBagLive;
    }
}
