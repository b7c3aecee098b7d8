package n9;

/**
 * One saved server of TANTO_SERVICE_ENTITY's service_list.
 */
public final class ServerEntry {
    public int id;
    public int type;
    public String host;
    public String pass;
    public String method;
    /**
     * start and end are passed on with the other fields when the entry is stored.
     */
    public int start;
    public int end;
}
