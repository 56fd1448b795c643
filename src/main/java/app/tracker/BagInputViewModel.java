/*
 * Backs the bag input screen by exposing the repository's bag preferences and bag-type stream,
 * plus one-shot event and message streams. The two bag labels are derived from the same bag-type
 * list, from its first and second element, so they update together whenever that list changes.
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
import livedata.Event;
import livedata.EventList;
import repository.AppRepository;
import runtime.Checks;
import settings.BooleanPref;
import settings.IntPref;
import settings.StringPref;
import kotlin.Pair;

public final class BagInputViewModel extends AndroidViewModel {
	public static final Pair<String, Integer> inputTypeOne;
	public static final Pair<String, Integer> inputTypeTwo;
	public final MutableLiveData<Event<EventList>> inputEvents = new MutableLiveData<>();
	public final MutableLiveData<Event<String>> inputMessages = new MutableLiveData<>();
	public final AppRepository settingsSource;
	public final BooleanPref firstBagLive;
	public final StringPref secondBagLive;
	public final IntPref firstBagSource;
	public final IntPref secondBagSource;
	public final LiveData bagTypeLive;
	public final LiveData firstBagLabel;
	public final LiveData secondBagLabel;

	public BagInputViewModel(@NonNull Application application) {
		super(application); AppRepository repo = ((AppBasic) application).getAppRepository(); Checks.checkNotNull(repo);
		settingsSource = repo;
		firstBagLive = repo.firstBagLive;
		secondBagLive = repo.secondBagLive;
		firstBagSource = repo.firstBagSource;
		secondBagSource = repo.secondBagSource;
		bagTypeLive = repo.bagType;
		firstBagLabel = Transformations.map(bagTypeLive, FirstBagGetter.instance);
		// Both mappings index into the list. An emitted list with fewer than two entries makes the
		// second label throw IndexOutOfBoundsException, and an empty one makes both throw.
		secondBagLabel = Transformations.map(bagTypeLive, SecondBagGetter.instance);
	}

	static {
        // Both input kinds share the same error string resource; only their keys differ.
        Integer invalidQuantity = R.string.invalid_quantity;
        inputTypeOne = new Pair<>("INPUT_BAG_TYPE_ONE", invalidQuantity);
        inputTypeTwo = new Pair<>("INPUT_BAG_TYPE_TWO", invalidQuantity);
    }
}
