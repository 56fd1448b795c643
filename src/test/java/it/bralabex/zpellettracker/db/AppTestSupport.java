package it.bralabex.zpellettracker.db;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import it.bralabex.zpellettracker.AppBasic;
import repository.AppRepository;

/** Test helpers: the app's repository, waiting for its executor, and a fresh database per test. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static AppRepository repository() {
        return ((AppBasic) RuntimeEnvironment.getApplication()).getAppRepository();
    }

    /** Runs the background executor and the main looper until both are idle. */
    public static void settle() {
        AppRepository repository = AppRepository.instance;
        for (int i = 0; i < 5; i++) {
            if (repository != null) {
                try {
                    ((ExecutorService) repository.executors.background).submit(() -> { }).get(10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A started activity that hosts a bound layout, as the app's fragments do. */
    public static <T extends ViewDataBinding> T bind(int layoutId) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        T binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false);
        activity.setContentView(binding.e);
        binding.setLifecycleOwner(activity);
        return binding;
    }

    /** Observes the live data for the rest of the test and returns its settled value. */
    public static <T> T observe(LiveData<T> liveData) {
        liveData.observeForever(value -> { });
        settle();
        return liveData.getValue();
    }

    public static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }

    /** Midnight, the given number of days before today. */
    public static Date daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, -days);
        return day.getTime();
    }

    /** Closes the process-wide database and repository, so that the next test starts anew. */
    public static void reset() {
        settle();
        if (AppDatabase.AppDatabaseCompanion.instance != null) {
            AppDatabase.AppDatabaseCompanion.instance.close();
        }
        AppDatabase.AppDatabaseCompanion.instance = null;
        AppRepository.instance = null;
    }
}
