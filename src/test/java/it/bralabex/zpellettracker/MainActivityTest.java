package it.bralabex.zpellettracker;

import static it.bralabex.zpellettracker.db.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import it.bralabex.zpellettracker.db.AppTestSupport;
import repository.AppRepository;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final AppRepository repository = AppTestSupport.repository();

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private static NavController navController(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    @Test
    public void startsOnFirstAccessWhileTheFlagIsSet() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(R.id.navigation_first_access, navController(controller.get()).getCurrentDestination().getId());
    }
}
