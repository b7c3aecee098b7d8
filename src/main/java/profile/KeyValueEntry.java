package profile;

/** One row of the key-value store: a key, the type of the value and its bytes. */
public class KeyValueEntry {
    public String key;
    /**
     * valueType tells how to read the value bytes. The table's NOT NULL rule means a stored value
     * is never null.
     */
    public int valueType;
    public byte[] value;
}
