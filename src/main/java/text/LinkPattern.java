package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A pattern a whole text must match (a server link's parts).
 */
public final class LinkPattern {
    private final Pattern pattern;

    public LinkPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** The match of the whole text, or null. */
    public LinkMatch match(String text) {
        Matcher m = pattern.matcher(text);
        // matches() needs the whole text to match, not just a part of it.
        if (!m.matches()) {
            return null;
        }
        GroupList groups = new GroupList();
        for (int i = 0; i <= m.groupCount(); i++) {
            // An optional group that took no part in the match is added as null.
            groups.add(m.group(i));
        }
        return new LinkMatch(m.group(), groups);
    }
}
