/*
 * Exercises EventLogger's static helpers, one group per test: theme and attribute colour lookups,
 * colour maths, Material shape and elevation helpers, font scale and weight, map sizing and JSON
 * parsing, Firebase library-version components, and coroutine thread-context update and restore.
 * Each test calls the helpers directly on a Robolectric context or plain values and checks the
 * results or the exceptions thrown.
 */
package ga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.TintTypedArray;
import app.runtime.LibraryVersion;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import shapes.ElevatedShapeDrawable;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.ThreadContextElementKt;

import java.io.StringReader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Indexes 0, 1 and 2 in the typed arrays below map to textColor, textColorHint and background,
     * in that order.
     */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.background};

    @Test
    public void themeColoursPreferTheResourceThenTheValueThenTheDefault() {
        // The AppCompat light theme defines colorPrimary but not the Material colorSurface
        // attribute, which is how the default and the throwing paths are reached.
        Context context = new ContextThemeWrapper(this.context, androidx.appcompat.R.style.Theme_AppCompat_Light);
        int primary = EventLogger.getColorOrDefault(context, androidx.appcompat.R.attr.colorPrimary, 7);
        assertEquals(context.getColor(androidx.appcompat.R.color.primary_material_light), primary);
        assertEquals(7, EventLogger.getColorOrDefault(context, com.google.android.material.R.attr.colorSurface, 7));
        View view = new View(context);
        assertEquals(primary, EventLogger.getColorOrThrow(view, androidx.appcompat.R.attr.colorPrimary));
        assertThrows(IllegalArgumentException.class, () -> EventLogger.getColorOrThrow(view, com.google.android.material.R.attr.colorSurface));
        // textColor is a literal colour and textColorHint a resource reference; background is left
        // out, so index 2 tests the missing case.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "#ff112233")
                .addAttribute(android.R.attr.textColorHint, "@android:color/white").build();
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        assertEquals(0xff112233, EventLogger.getColorStateList(context, array, 0).getDefaultColor());
        assertEquals(Color.WHITE, EventLogger.getColorStateList(context, array, 1).getDefaultColor());
        // A missing attribute gives null from both the colour-state-list helper and the drawable
        // helper, not a default.
        assertNull(EventLogger.getColorStateList(context, array, 2));
        assertNull(EventLogger.getDrawable(context, array, 2));
        assertEquals(Color.WHITE, ((ColorDrawable) EventLogger.getDrawable(context, array, 1)).getColor());
        TintTypedArray tint = TintTypedArray.obtainStyledAttributes(context, attrs, ATTRS);
        assertEquals(0xff112233, EventLogger.getTintColorStateList(context, tint, 0).getDefaultColor());
    }

    @Test
    public void colourMaths() {
        assertTrue(EventLogger.isLightColor(Color.WHITE));
        // Mid grey 0xff808080 already counts as not light, and fully transparent 0 is not light
        // either.
        assertFalse(EventLogger.isLightColor(0xff808080));
        assertFalse(EventLogger.isLightColor(0));
        // Halfway between black and white each channel is 255 × 0.5 = 127.5, and the expected 0x80
        // = 128 shows that the half is rounded up, not cut off.
        assertEquals(0xff808080, EventLogger.layerColor(Color.BLACK, Color.WHITE, 0.5f));
    }

    @Test
    public void shapesAndParentElevation() {
        // Argument 1 gives a cut corner and 5 a rounded one; other values are not checked here.
        assertTrue(EventLogger.createCornerTreatment(1) instanceof CutCornerTreatment);
        assertTrue(EventLogger.createCornerTreatment(5) instanceof RoundedCornerTreatment);
        assertSame(EdgeTreatment.class, EventLogger.createDefaultEdge().getClass());
        ElevatedShapeDrawable drawable = new ElevatedShapeDrawable(
                new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents));
        FrameLayout outer = new FrameLayout(context);
        FrameLayout inner = new FrameLayout(context);
        View view = new View(context);
        outer.addView(inner);
        inner.addView(view);
        outer.setElevation(2f);
        inner.setElevation(3f);
        // The parent elevation is summed over the ancestors: inner 3 + outer 2 = 5.
        EventLogger.setParentAbsoluteElevation(view, drawable);
        assertEquals(5f, drawable.getParentAbsoluteElevation(), 0f);
        drawable.setParentAbsoluteElevation(9f);
        // A drawable whose parent elevation is already 9 keeps 9 on a second call, even though the
        // ancestors still sum to 5.
        EventLogger.setParentAbsoluteElevation(view, drawable);
        assertEquals(9f, drawable.getParentAbsoluteElevation(), 0f);
    }

    @Test
    public void fontScaleAndWeight() {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = 1.3f;
        // The large-font boundary lies above 1.2 and at or below 1.3.
        assertTrue(EventLogger.isLargeFontScale(context.createConfigurationContext(config)));
        config.fontScale = 1.2f;
        assertFalse(EventLogger.isLargeFontScale(context.createConfigurationContext(config)));
        // With no weight adjustment, or with no typeface, adjustTypefaceWeight returns null; only
        // with both does it return a typeface.
        config.fontWeightAdjustment = Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED;
        assertNull(EventLogger.adjustTypefaceWeight(config, Typeface.DEFAULT));
        config.fontWeightAdjustment = 300;
        assertNull(EventLogger.adjustTypefaceWeight(config, null));
        assertNotNull(EventLogger.adjustTypefaceWeight(config, Typeface.DEFAULT));
    }

    @Test
    public void collectionsAndJson() throws Exception {
        // The expected capacities fit size / 0.75 + 1: 3 / 0.75 + 1 = 5 and 12 / 0.75 + 1 = 17; at
        // 1 << 30 the result is Integer.MAX_VALUE.
        assertEquals(5, EventLogger.mapCapacity(3));
        assertEquals(17, EventLogger.mapCapacity(12));
        assertEquals(Integer.MAX_VALUE, EventLogger.mapCapacity(1 << 30));
        // A LinkedHashMap fixes the order, which shows that toSingletonMap keeps the first
        // inserted entry and drops the rest; an empty map throws.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        assertThrows(NoSuchElementException.class, () -> EventLogger.toSingletonMap(map));
        map.put("a", 1);
        map.put("b", 2);
        assertEquals(Collections.singletonMap("a", 1), EventLogger.toSingletonMap(map));
        // Empty input parses to JsonNull.INSTANCE, while input that ends inside an object throws
        // JsonSyntaxException.
        assertSame(JsonNull.INSTANCE, EventLogger.parseJsonTree(new JsonReader(new StringReader(""))));
        assertThrows(JsonSyntaxException.class, () -> EventLogger.parseJsonTree(new JsonReader(new StringReader("{\"a\":"))));
    }

    @Test
    public void libraryVersionComponents() {
        Component<?> fixed = EventLogger.createLibraryVersionComponent("fire-core", "20.1.0");
        Component<?> fromContext = EventLogger.createVersionComponentFromContext("fire-app", c -> c.getPackageName());
        // The context-based component declares Context as a required dependency, so the runtime
        // below is given a Context component.
        assertTrue(fromContext.getDependencies().contains(Dependency.required(Context.class)));
        // Runnable::run does startup work on the calling thread, and no registrars are passed, so
        // the runtime holds only these three components.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class), fixed, fromContext);
        // setOf gathers both LibraryVersion values; the contains checks use fresh instances, so
        // they rely on value equality, and the second version is the package name the lambda
        // returns.
        Set<LibraryVersion> versions = runtime.setOf(LibraryVersion.class);
        assertEquals(2, versions.size());
        assertTrue(versions.contains(new LibraryVersion("fire-core", "20.1.0")));
        assertTrue(versions.contains(new LibraryVersion("fire-app", context.getPackageName())));
    }

    /** thread-context elements (one, one passed as the count, several) set their values and get the old ones back. */
    @Test
    public void threadContextUpdateAndRestore() {
        // An element under its own anonymous key holds no thread-local state, so update returns
        // the NO_THREAD_ELEMENTS marker and restoring with it changes nothing.
        CoroutineContext plain = new AbstractCoroutineContextElement(new CoroutineContext.Key<CoroutineContext.Element>() {
        }) {
        };
        Object marker = EventLogger.updateThreadContext(plain, null);
        assertSame(EventLogger.NO_THREAD_ELEMENTS, marker);
        EventLogger.restoreThreadContext(plain, marker);
        ThreadLocal<String> a = ThreadLocal.withInitial(() -> "outside"), b = ThreadLocal.withInitial(() -> "outside");
        ThreadContextElement<String> inA = ThreadContextElementKt.asContextElement(a, "inside");
        CoroutineContext one = plain.plus(inA), two = one.plus(ThreadContextElementKt.asContextElement(b, "inside"));
        // The one-element context is passed with null and then with its only element, and the
        // two-element context with null; b changes only in the last case, and restore needs the
        // state that update returned.
        for (Object[] call : new Object[][] {{one, null}, {one, inA}, {two, null}}) {
            CoroutineContext c = (CoroutineContext) call[0];
            Object state = EventLogger.updateThreadContext(c, call[1]);
            assertEquals(c == two ? "inside inside" : "inside outside", a.get() + " " + b.get());
            EventLogger.restoreThreadContext(c, state);
            assertEquals("outside outside", a.get() + " " + b.get());
        }
    }
}
