package livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Triple;

/**
 * The triple of the latest values of three sources, set again whenever any of them changes.
 */
public class TripleLiveData<A, B, C> extends MediatorLiveData<Triple<A, B, C>> {

    public TripleLiveData(LiveData<A> first, LiveData<B> second, LiveData<C> third) {
        addSource(first, value -> setValue(new Triple<>(value, second.getValue(), third.getValue())));
        addSource(second, value -> setValue(new Triple<>(first.getValue(), value, third.getValue())));
        addSource(third, value -> setValue(new Triple<>(first.getValue(), second.getValue(), value)));
    }
}
