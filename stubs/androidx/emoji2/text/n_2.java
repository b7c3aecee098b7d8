package androidx.emoji2.text;

import android.content.Context;

import app.runtime.MultiplexedHandler;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for emoji2's background load task (a lambda of EmojiCompatInitializer's default loader):
 * on the worker it builds the served default font-request config for the loader's context, loads
 * the metadata with it, passes the result or the failure on, and shuts the worker down.
 */
public final class n_2 implements Runnable {
    private final MultiplexedHandler loader;
    private final EmojiCompat.MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public n_2(MultiplexedHandler loader, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create((Context) loader.target);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            config.setLoadingExecutor(executor);
            config.getMetadataRepoLoader().load(new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo metadataRepo) {
                    try {
                        callback.onLoaded(metadataRepo);
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    try {
                        callback.onFailed(throwable);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}
