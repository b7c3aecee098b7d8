package text;

import java.util.ArrayList;

/**
 * The group values of a match, in group order.
 */
public final class GroupList extends ArrayList<String> {
}
