package store;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import keyvalue.KeyValueDao;
import profile.KeyValueEntry;

/**
 * A typed view of the key-value pairs: value type 1 is a boolean (one byte), 4 a long (8
 * big-endian bytes). Listeners hear the keys written through it.
 */
public final class KeyValueStore {
    public final KeyValueDao dao = new KeyValueDao();
    public final List<KeyChangeListener> listeners = new CopyOnWriteArrayList<>();

    public interface KeyChangeListener {
        void onKeyChanged(String key);
    }

    private KeyValueEntry entry(String key, int valueType) {
        KeyValueEntry entry = dao.get(key);
        // A value of another type reads as absent rather than being converted.
        return entry != null && entry.valueType == valueType ? entry : null;
    }

    /** The stored boolean, or null when none (or a value of another type) is stored. */
    public Boolean getBoolean(String key) {
        KeyValueEntry entry = entry(key, 1);
        // Any non-zero first byte reads as true.
        return entry == null ? null : entry.value[0] != 0;
    }

    /** The stored long, or null when none (or a value of another type) is stored. */
    public Long getLong(String key) {
        KeyValueEntry entry = entry(key, 4);
        // ByteBuffer reads big-endian by default; a value shorter than 8 bytes throws
        // BufferUnderflowException.
        return entry == null ? null : ByteBuffer.wrap(entry.value).getLong();
    }

    public void notifyChanged(String key) {
        // Copy-on-write list, so a listener may add or remove listeners during this loop.
        for (KeyChangeListener listener : listeners) {
            listener.onKeyChanged(key);
        }
    }
}
