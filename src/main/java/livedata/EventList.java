package livedata;

import java.util.List;

import kotlin.Pair;

/**
 * The errors of a form: each the key of the field in error and the string id of its message.
 */
public final class EventList {
    public final List<Pair<String, Integer>> errors;

    public EventList(List<Pair<String, Integer>> errors) {
        this.errors = errors;
    }
}
