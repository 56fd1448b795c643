package livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Pair;

/**
 * The pair of the latest values of two sources, set again whenever either changes.
 */
public class CombinedLiveData<A, B> extends MediatorLiveData<Pair<A, B>> {

    public CombinedLiveData(LiveData<A> first, LiveData<B> second) {
        addSource(first, value -> setValue(new Pair<>(value, second.getValue())));
        addSource(second, value -> setValue(new Pair<>(first.getValue(), value)));
    }
}
