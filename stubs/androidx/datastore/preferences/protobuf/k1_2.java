package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * Stand-in for protobuf's message schema (package-private in the served library): writes a
 * message's fields to a field writer.
 */
public interface k1_2 {
    void e(Object message, Object writer) throws IOException;
}
