package schema;

/**
 * Holds the wrapped database of an open helper ({@code kind} 10), so every callback of that
 * helper sees one wrapper for one open database.
 */
public final class SchemaSpec {
    public final int kind;
    /**
     * Mutable: DatabaseHelper replaces it when a different database is opened.
     */
    public Object value;

    public SchemaSpec(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
