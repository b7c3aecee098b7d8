/*
 * Checks TracedDependencyProvider's two modes, chosen by its first argument. With 0, it builds a
 * LibraryVersion from the given name and the value a ProcessNameProvider derives from the context.
 * With 1, it runs a component's factory inside a trace section named after the library. Both a
 * returning and a throwing factory must close their section, which the empty current-section list
 * confirms.
 */
package app.runtime;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracedDependencyProviderTest {
    @Test
    public void buildsVersionOrTracesTheDelegateFactory() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentRuntime container = ComponentRuntime.builder(Runnable::run).addComponent(Component.of(context, Context.class)).build();
        // Derives the value from the package name, e.g. pkg becomes pkg:main, and that string
        // becomes the version.
        ProcessNameProvider processName = c -> c.getPackageName() + ":main";
        assertEquals(new LibraryVersion("fire-app", context.getPackageName() + ":main"),
                new TracedDependencyProvider(0, processName, "fire-app").create(container));

        Component<String> built = Component.builder(String.class).factory(c -> "built").build();
        assertEquals("built", new TracedDependencyProvider(1, built, "fire-ok").create(container));
        Component<String> failing = Component.builder(String.class).factory(c -> {
            throw new IllegalStateException("boom");
        }).build();
        assertThrows(IllegalStateException.class, () -> new TracedDependencyProvider(1, failing, "fire-fail").create(container));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("fire-ok"));
        assertTrue(ShadowTrace.getPreviousSections().contains("fire-fail"));
    }
}
