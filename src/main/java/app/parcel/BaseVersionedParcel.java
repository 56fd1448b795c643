package app.parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import app.collection.CacheMap;

/**
 * A parcel of numbered fields: a value is written after writeField(id) and read back after
 * readField(id) finds it. The caches of the reflective read and write methods and of the
 * parcelizer classes are shared with the child parcels.
 */
public abstract class BaseVersionedParcel {
    public final CacheMap<String, Method> readCache;
    public final CacheMap<String, Method> writeCache;
    public final CacheMap<String, Class> parcelizerCache;

    public BaseVersionedParcel(CacheMap<String, Method> readCache, CacheMap<String, Method> writeCache,
                               CacheMap<String, Class> parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    public abstract BaseVersionedParcel createChild();

    public abstract boolean readField(int fieldId);

    public abstract void writeField(int fieldId);

    public abstract void closeField();

    public abstract boolean readBoolean();

    public abstract void writeBoolean(boolean value);

    public abstract CharSequence readCharSequence();

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeInt(int value);

    public abstract int readInt();

    public abstract void writeString(String value);

    public abstract String readString();

    public abstract void writeParcelable(Parcelable value);

    public abstract <T extends Parcelable> T readParcelable();

    public abstract void writeByteArray(byte[] bytes);

    public abstract byte[] readByteArray();
}
