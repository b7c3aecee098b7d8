package app.plugin;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A DataStore on one file: the file is claimed on first use (ProviderFactory kind 0) so that no
 * two live stores share it, and released by its close path. Its readers' states are queued in
 * {@code messages}.
 */
public final class DataStoreImpl {
    /**
     * Static, so one set of claimed files spans every store in the process.
     */
    public static final Object lock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public final Function0 fileProvider;
    public final Queue<StoreNode> messages = new ConcurrentLinkedQueue<>();
    private final Lazy<Object> file;

    public DataStoreImpl(Function0 fileProvider) {
        this.fileProvider = fileProvider;
        // Lazy: the file is resolved and claimed on the first getFile, not here.
        this.file = LazyKt.lazy(new ProviderFactory(0, this));
    }

    public File getFile() {
        // The provider must yield a File; anything else fails this cast.
        return (File) file.getValue();
    }
}
