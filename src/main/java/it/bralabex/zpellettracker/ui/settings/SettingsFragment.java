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

import androidx.activity.l_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.tracker.BagViewModel;
import app.tracker.WeightUnitConverter;

import livedata.CombinedLiveData;

import runtime.Checks;
import q4.j_2;

import settings.AndroidUtils;

/**
 * Preference screen inflated from R.xml.preferences, with a version entry filled from package
 * info.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    public final i0_2 viewModel;

    public SettingsFragment() {
        ViewModelStoreSupplier viewModelStore = new ViewModelStoreSupplier(this);
        final ActivityStoreSupplier storeProducer = new ActivityStoreSupplier(this);
        FactorySupplier factoryProducer = new FactorySupplier(this);

        viewModel = l_2.w(this,
                j_2.a(BagViewModel.class),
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

        // The view comes wholly from the superclass. This override only adds the observer below.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        BagViewModel model = (BagViewModel) viewModel.a();
        LiveData l = g0_2.a(new CombinedLiveData<>(model.bagRepository, model.settingsLiveData), new WeightUnitConverter(model));
        // BooleanNoOpAction discards every value. Any effect of WeightUnitConverter happens as
        // values are mapped while this observer is registered.
        l.observe(q(), new FunctionObserver());

        return root;
    }

    @Override
    public final void V(String rootKey) {
        PreferenceManager prefManager = Y;
        // Y is null before super.onCreate, so an earlier call fails here instead of during
        // inflation.
        if (null == prefManager) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        Context context = Q();
        prefManager.e = true;
        g1.f_2 inflater = new g1.f_2(context, prefManager);
        XmlResourceParser parser = context.getResources().getXml(it.bralabex.zpellettracker.R.xml.preferences);

        PreferenceGroup group;
        try {
            // The parser is closed even when inflation throws.
            group = inflater.c(parser);
        } finally {
            parser.close();
        }

        // The XML root must be a PreferenceScreen. Any other group type fails this cast.
        PreferenceScreen screen = (PreferenceScreen) group;
        Preference result = screen;
        result.j(prefManager);
        SharedPreferences.Editor editor = prefManager.d;
        if (editor != null) {
            editor.apply();
        }

        prefManager.e = false;
        // A null rootKey keeps the whole screen. A key that is missing, or that names a non-screen
        // preference, throws.
        if (rootKey != null) {
            result = screen.x(rootKey);
            if (!(result instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }

        PreferenceScreen newRoot = (PreferenceScreen) result;
        PreferenceManager manager = Y;
        PreferenceGroup old = manager.g;
        boolean changed;
        // The same instance counts as no change, so old.m() is not called and no message is
        // queued.
        if (newRoot != old) {
            if (old != null) {
                old.m();
            }

            manager.g = newRoot;
            changed = true;
        } else {
            changed = false;
        }

        if (changed && newRoot != null) {
            a0 = true;
            if (b0) {
                Handler handler = d0;
                // At most one message 1 is queued. A pending one is not duplicated.
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }

        Preference preference = c("version");
        // The version entry is optional. If it is absent from the XML, nothing is set.
        if (preference != null) {
            PackageManager packageManager = this.O().getPackageManager();
            Checks.checkNotNullExpressionValue(packageManager, "requireActivity().packageManager");
            String packageName = this.O().getPackageName();
            Checks.checkNotNullExpressionValue(packageName, "requireActivity().packageName");
            preference.u(AndroidUtils.getPackageInfoCompat(packageManager, packageName).versionName);
        }

    }

}
