package app.collection;

import androidx.collection.ArrayMap;

/**
 * A small map from names to what was looked up for them (methods, classes), kept so that the
 * reflection runs once per name.
 */
public final class CacheMap<K, V> extends ArrayMap<K, V> {
}
