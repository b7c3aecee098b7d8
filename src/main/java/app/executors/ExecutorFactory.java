/*
 * Supplies coroutine dispatchers to a Firebase component container, with one factory instance per
 * executor kind. Each shared constant holds a kind number. When the container calls create, the
 * instance looks up the Executor registered under the matching qualifier annotation and wraps it
 * in an ExecutorDispatcher. The mapping is 0 to Blocking, 1 to Lightweight, 2 to Background, and
 * any other value to UiThread.
 */
package app.executors;

import com.google.firebase.components.ComponentContainer;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import app.coroutines.ExecutorDispatcher;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

public final class ExecutorFactory implements ComponentFactory {
    /**
     * Shared instances meant for component registration; the number passed in is the only thing
     * that distinguishes them.
     */
    public static final ExecutorFactory BLOCKING = new ExecutorFactory(0);
    public static final ExecutorFactory LIGHTWEIGHT = new ExecutorFactory(1);
    public static final ExecutorFactory BACKGROUND = new ExecutorFactory(2);
    public static final ExecutorFactory UI = new ExecutorFactory(3);
    /**
     * Selects the qualifier. Only 0 to 2 are matched explicitly, so any other number, not just 3,
     * resolves to the UiThread executor.
     */
    public final int kind;

    public ExecutorFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * Looks up the qualified executor on every call, so each call builds a new dispatcher around
     * whatever the container returns.
     */
    public final ExecutorDispatcher createExecutor(final ComponentContainer container) {
        switch (this.kind) {
            default: {
                final Object e = container.get(Qualified.qualified(UiThread.class, Executor.class));
                // Throws if the container returned null, so a dispatcher is never built around a
                // null executor.
                Intrinsics.checkNotNullExpressionValue(e, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor)e);
            }
            case 2: {
                final Object e2 = container.get(Qualified.qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(e2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor)e2);
            }
            case 1: {
                final Object e3 = container.get(Qualified.qualified(Lightweight.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(e3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor)e3);
            }
            case 0: {
                final Object e4 = container.get(Qualified.qualified(Blocking.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(e4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor)e4);
            }
        }
    }

    @Override
    public final Object create(final ComponentContainer container) {
        // Every branch delegates to createExecutor, so the result is an ExecutorDispatcher for any
        // kind.
        switch (this.kind) {
            default: {
                return createExecutor(container);
            }
            case 2: {
                return createExecutor(container);
            }
            case 1: {
                return createExecutor(container);
            }
            case 0: {
                return createExecutor(container);
            }
        }
    }
}
