/*
 * Robolectric tests of three live-data helpers: an Event that hands out its content once, a
 * CombinedLiveData that emits the pair of two sources' latest values, and preference-backed live
 * data that follows only its own key.
 */
package livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Pair;
import settings.IntPref;
import settings.StringPref;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveDataTest {

    @Test
    public void eventGivesItsContentOnce() {
        Event<String> event = new Event<>("close");
        assertEquals("close", event.getContentIfNotHandled());
        // The first read marks the event handled, so a second read gives null, while getContent
        // still returns the content.
        assertNull(event.getContentIfNotHandled());
        assertEquals("close", event.getContent());
    }

    @Test
    public void combinedLiveDataEmitsThePairWhenEitherSourceChanges() {
        MutableLiveData<Integer> first = new MutableLiveData<>();
        MutableLiveData<String> second = new MutableLiveData<>();
        List<Pair<Integer, String>> seen = new ArrayList<>();
        new CombinedLiveData<>(first, second).observeForever(seen::add);
        first.setValue(1);
        second.setValue("a");
        first.setValue(2);
        // The second source has no value yet, so setting first to 1 already emits (1, null). Each
        // later change emits the pair with the other side's latest value.
        assertEquals(List.of(new Pair<>(1, null), new Pair<>(1, "a"), new Pair<>(2, "a")), seen);
    }

    @Test
    public void preferenceLiveDataFollowsItsKey() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        StringPref unit = new StringPref(preferences);
        IntPref month = new IntPref(preferences, "startMonth", 9);
        List<Object> seen = new ArrayList<>();
        unit.observeForever(seen::add);
        month.observeForever(seen::add);
        // Each observer gets its current value at once: the unit's default "kg" and the month's
        // default 9, since nothing is stored yet.
        assertEquals(List.of("kg", 9), seen);
        unit.writeValue("lb", unit.keyValue);
        month.writeValue(10, month.keyValue);
        // A write to an unrelated key reaches neither observer, so the final list holds exactly
        // one new value per written key.
        preferences.edit().putString("other", "x").apply();
        assertEquals(List.of("kg", 9, "lb", 10), seen);
    }
}
