/*
 * Reads and writes keyed fields over an Android Parcel: each field is a header of size and key
 * followed by its body, so a reader can skip fields it does not want. Writing calls writeField for
 * each field, which back-patches the previous field's size, and the last field needs an explicit
 * closeField. Reading walks the headers from position toward endPosition until readField finds the
 * key. Children share the parcel and method caches and cover a sub-range.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import app.collection.CacheMap;

public final class ParcelVersionedParcel extends BaseVersionedParcel {
    /**
     * Maps each field id to the parcel offset of that field's size slot, which closeField uses to
     * patch it.
     */
    public final SparseIntArray positions;

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String indent;
    /**
     * The field being written, or -1 before the first.
     */
    public int currentIndex;
    public int lastKey;
    /**
     * Offset of the next unread header; readField advances it by each field's size.
     */
    public int position;

    public ParcelVersionedParcel(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new CacheMap<String, Method>(),
                new CacheMap<String, Method>(),
                new CacheMap<String, Class>());
    }

    public ParcelVersionedParcel(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            CacheMap<String, Method> readCache,
            CacheMap<String, Method> writeCache,
            CacheMap<String, Class> parcelizerCache
    ) {
        super(readCache, writeCache, parcelizerCache);
        positions = new SparseIntArray();
        currentIndex = -1;
        lastKey = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = this.startPosition;
        this.indent = prefix;
    }

    @Override
    public ParcelVersionedParcel createChild() {
        int index = parcel.dataPosition();
        // After reading, the child ends where the next header begins; if nothing has been read, it
        // keeps the parent's end.
        int end = position != startPosition ? position : endPosition;
        return new ParcelVersionedParcel(
                parcel,
                index,
                end,
                indent + "  ",
                readCache,
                writeCache,
                parcelizerCache);
    }

    @Override
    public boolean readField(int index) {
        // Checks the key before reading, so a second call for the last key read returns at once.
        // It stops early only when the last key's decimal text sorts after the wanted one: after
        // reading 3, asking for 2 stops, but after reading 10, asking for 9 goes on scanning
        // because "10" sorts before "9".
        while (position < endPosition) {
            if (lastKey == index)
                return true;
            else if (String.valueOf(lastKey).compareTo(String.valueOf(index)) > 0)
                break;

            // Each field starts with its size followed by its key
            parcel.setDataPosition(position);
            final int size = parcel.readInt();
            lastKey = parcel.readInt();
            // The size includes the 8-byte header, so this lands on the next header.
            position += size;
        }
        return lastKey == index;
    }

    @Override
    public void writeField(int fieldId) {
        closeField();
        currentIndex = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    public void closeField() {
        if (currentIndex >= 0) {
            final int position = positions.get(currentIndex);
            final int index = parcel.dataPosition();
            // The size spans header and body: a field opened at offset 100 with 12 body bytes ends
            // at 120, giving 20.
            final int size = index - position;
            parcel.setDataPosition(position);
            writeInt(size);
            parcel.setDataPosition(index);
        }
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeParcelable(Parcelable val) {
        parcel.writeParcelable(val, 0);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        ClassLoader classLoader = ParcelVersionedParcel.class.getClassLoader();
        return parcel.readParcelable(classLoader);
    }

    @Override
    public void writeByteArray(byte[] b) {
        // A length int precedes the array; -1 marks null, which readByteArray turns back into
        // null.
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public byte[] readByteArray() {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        } else {
            byte[] b = new byte[length];
            parcel.readByteArray(b);
            return b;
        }
    }
}
