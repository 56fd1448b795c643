package app.tracker;

import runtime.Checks;

import android.app.Application;

import repository.AppRepository;
import it.bralabex.zpellettracker.AppBasic;
import util.BagRepository;

public final class BagViewModel extends androidx.lifecycle.b_2 {
    public final AppRepository appContainer;
    public final androidx.lifecycle.r_2 settingsLiveData;
    public final BagRepository bagRepository;

    /**
     * The application must be an AppBasic, otherwise the cast throws ClassCastException.
     */
    public BagViewModel(Application application) {
        super(application);
        Checks.checkNotNullParameter(application, "application");
        AppRepository appRepository = ((AppBasic) application).getAppRepository();
        Checks.checkNotNull(appRepository);
        this.appContainer = appRepository;
        this.settingsLiveData = appContainer.settings;
        this.bagRepository = appContainer.bagRepository;
    }
}
