/*
 * Checks that each run of ShowMessageDialog builds and shows a new alert whose title and buttons
 * depend on its two boolean flags.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowMessageDialogTest {
    @Test
    public void showsTitleAndButtonsEachRun() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With both flags true, the dialog is titled Error and offers only a neutral Dismiss
        // button, with the positive button hidden.
        new ShowMessageDialog(activity, "No ad config", true, true).run();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertEquals("Dismiss", error.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals(View.GONE, error.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        // With both flags false, it is titled Info, with Learn More as positive, Dismiss as
        // negative and the neutral button hidden. Both dialogs stay in the shown list.
        new ShowMessageDialog(activity, "Test device", false, false).run();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(error, info);
        assertEquals("Info", shadowOf(info).getTitle().toString());
        assertEquals("Learn More", info.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Dismiss", info.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.GONE, info.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
