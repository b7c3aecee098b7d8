package text;

/**
 * A matched text and its groups (group 0 is the whole match).
 */
public final class LinkMatch {
    private final String raw;
    private final GroupList groups;

    public LinkMatch(String raw, GroupList groups) {
        this.raw = raw;
        this.groups = groups;
    }

    public String raw() {
        return raw;
    }

    /**
     * Returns the held list itself, so a caller's changes show in the match.
     */
    public GroupList groups() {
        return groups;
    }
}
