/*
 * Checks that each ExecutorFactory constant takes the executor registered under its concurrency
 * qualifier from a Firebase component container and wraps it in an ExecutorDispatcher.
 */
package app.executors;

import static org.junit.Assert.*;

import app.coroutines.ExecutorDispatcher;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Qualified;

import java.lang.annotation.Annotation;
import java.util.concurrent.Executor;

import org.junit.Test;

public class ExecutorFactoryTest {
    /**
     * Registers an existing executor instance as a component keyed by the qualifier and the
     * Executor type, which is the key the factories look up.
     */
    private static Component<Executor> of(Executor executor, Class<? extends Annotation> qualifier) {
        return Component.of(executor, Qualified.qualified(qualifier, Executor.class));
    }

    @Test
    public void looksUpEachQualifiedExecutorAndFailsOnNull() {
        // Four distinct no-op lambdas, so assertSame proves that each factory picked its own
        // qualifier.
        Executor blocking = r -> { }, lightweight = r -> { }, background = r -> { }, ui = r -> { };
        ComponentRuntime container = ComponentRuntime.builder(Runnable::run)
                .addComponent(of(blocking, Blocking.class))
                .addComponent(of(lightweight, Lightweight.class))
                .addComponent(of(background, Background.class))
                .addComponent(of(ui, UiThread.class))
                .build();
        assertSame(blocking, ((ExecutorDispatcher) ExecutorFactory.BLOCKING.create(container)).executor);
        assertSame(lightweight, ((ExecutorDispatcher) ExecutorFactory.LIGHTWEIGHT.create(container)).executor);
        assertSame(background, ((ExecutorDispatcher) ExecutorFactory.BACKGROUND.create(container)).executor);
        assertSame(ui, ((ExecutorDispatcher) ExecutorFactory.UI.create(container)).executor);
        // A factory built with index 9 also resolves the UiThread executor.
        assertSame(ui, ((ExecutorDispatcher) new ExecutorFactory(9).create(container)).executor);
        ComponentRuntime empty = ComponentRuntime.builder(Runnable::run).build();
        // When the qualified executor is not registered, creation throws NullPointerException
        // instead of returning a dispatcher around null.
        assertThrows(NullPointerException.class, () -> ExecutorFactory.BLOCKING.create(empty));
    }
}
