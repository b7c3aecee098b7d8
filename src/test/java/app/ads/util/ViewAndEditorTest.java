/*
 * Checks two helpers. One stores surrounding text and the selection in an EditorInfo's extras
 * bundle. The other names the reason a view cannot be seen, or returns null when it can.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewAndEditorTest {
    @Test
    public void storesSurroundingTextUnderTheCompatKeys() {
        EditorInfo info = new EditorInfo();
        // Text, selection head and selection end go into extras under the EditorInfoCompat keys.
        // Passing null text afterwards clears the stored text.
        AdUtils.setInitialSurroundingText(info, "hello", 1, 3);
        Bundle extras = info.extras;
        String prefix = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_";
        assertEquals("hello", extras.getCharSequence(prefix + "SURROUNDING_TEXT").toString());
        assertEquals(1, extras.getInt(prefix + "SELECTION_HEAD"));
        assertEquals(3, extras.getInt(prefix + "SELECTION_END"));
        AdUtils.setInitialSurroundingText(info, null, 0, 0);
        assertNull(extras.getCharSequence(prefix + "SURROUNDING_TEXT"));
    }

    @Test
    public void reportsWhyAViewCannotBeSeen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // A detached view reports notAttached. Once attached, visible and opaque, it gives null.
        assertEquals("notAttached", AdUtils.getInvisibilityReason(view));
        activity.setContentView(view);
        assertNull(AdUtils.getInvisibilityReason(view));
        view.setAlpha(0f);
        assertEquals("viewAlphaZero", AdUtils.getInvisibilityReason(view));
        view.setVisibility(View.INVISIBLE);
        // Alpha is still 0 here, yet visibility wins, so visibility is checked before alpha.
        assertEquals("viewInvisible", AdUtils.getInvisibilityReason(view));
        view.setVisibility(View.GONE);
        assertEquals("viewGone", AdUtils.getInvisibilityReason(view));
    }
}
