/*
 * Wraps one Closeable so close() can be called where checked exceptions are not allowed: an
 * IOException from it is rethrown as UncheckedIOException with the original as cause.
 */
package resources;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A resource to close when its owner ends.
 */
public final class CloseableHolder {
    private final Closeable closeable;

    public CloseableHolder(Closeable closeable) {
        this.closeable = closeable;
    }

    public void close() {
        try {
            closeable.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
