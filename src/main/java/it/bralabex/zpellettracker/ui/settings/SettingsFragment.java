/*
 * Shows the preference screen from R.xml.preferences, with the app's version name as the summary
 * of the "version" entry. onCreateView also combines the activity-scoped BagViewModel's weightUnit
 * and settingsLiveData, maps them through a WeightUnitConverter built from the model, and observes
 * the result for the life of the view, so the converter runs while the screen is shown.
 */
package it.bralabex.zpellettracker.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import kotlin.Lazy;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.tracker.BagViewModel;
import app.tracker.WeightUnitConverter;

import livedata.CombinedLiveData;

import runtime.Checks;
import kotlin.jvm.JvmClassMappingKt;

import settings.AndroidUtils;
import it.bralabex.zpellettracker.R;

public final class SettingsFragment extends PreferenceFragmentCompat {

    public final Lazy viewModel;

    /**
     * Store, extras and factory come from the activity, so this fragment gets the same
     * BagViewModel instance as other users on that activity.
     */
    public SettingsFragment() {
        ViewModelStoreSupplier viewModelStore = new ViewModelStoreSupplier(this);
        final ActivityStoreSupplier storeProducer = new ActivityStoreSupplier(this);
        FactorySupplier factoryProducer = new FactorySupplier(this);

        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                JvmClassMappingKt.getKotlinClass(BagViewModel.class),
                viewModelStore,
                storeProducer,
                factoryProducer);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        Checks.checkNotNullParameter(inflater, "inflater");

        // The preference library builds its list view here; onCreatePreferences has already run
        // during onCreate.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        BagViewModel model = (BagViewModel) viewModel.getValue();
        LiveData l = Transformations.map(new CombinedLiveData<>(model.weightUnit, model.settingsLiveData), new WeightUnitConverter(model));
        // The observer discards every value; it exists because a mapped LiveData only computes
        // while it has an active observer, so WeightUnitConverter runs only between view creation
        // and destruction.
        l.observe(getViewLifecycleOwner(), new FunctionObserver());

        return root;
    }

    /**
     * What setPreferencesFromResource does, through the preference library's public calls: the
     * screen inflated from R.xml.preferences, or its sub-screen rootKey, becomes this fragment's.
     */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The manager is created in super.onCreate, so a call before that fails fast here.
        PreferenceManager prefManager = getPreferenceManager();
        if (null == prefManager) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        Context context = requireContext();
        PreferenceGroup group = prefManager.inflateFromResource(context, R.xml.preferences, null);

        // The cast throws ClassCastException if the XML root is not a PreferenceScreen.
        PreferenceScreen screen = (PreferenceScreen) group;
        Preference result = screen;
        // Example: a null rootKey shows the whole screen; the key of a nested screen shows only
        // that screen; the key of a plain preference, or a key with no match, throws
        // IllegalArgumentException.
        if (rootKey != null) {
            result = screen.findPreference(rootKey);
            if (!(result instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }

        PreferenceScreen newRoot = (PreferenceScreen) result;
        setPreferenceScreen(newRoot);

        // If the entry is missing from the XML or from the chosen sub-screen, the version summary
        // is simply not set.
        Preference preference = findPreference("version");
        if (preference != null) {
            PackageManager packageManager = this.requireActivity().getPackageManager();
            Checks.checkNotNullExpressionValue(packageManager, "requireActivity().packageManager");
            String packageName = this.requireActivity().getPackageName();
            Checks.checkNotNullExpressionValue(packageName, "requireActivity().packageName");
            preference.setSummary(AndroidUtils.getPackageInfoCompat(packageManager, packageName).versionName);
        }

    }

}
