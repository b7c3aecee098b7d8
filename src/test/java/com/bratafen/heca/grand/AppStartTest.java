/*
 * Checks what application start-up leaves in place under Robolectric: the static instance, the
 * target activity class set on ServiceController, and an Adjust setup whose customer_user_id is a
 * stored 36-character id that a second onCreate keeps.
 */
package com.bratafen.heca.grand;

import static org.junit.Assert.*;

import com.adjust.sdk.Adjust;
import com.bratafen.heca.grand.activity.ActivityMain;

import core.ServiceController;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** the app keeps its instance, points the service at ActivityMain and starts attribution with one stable id. */
    @Test
    public void startKeepsInstanceServiceTargetAndStableCustomerId() {
        TantoApplication app = (TantoApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TantoApplication.instance);
        assertEquals(JvmClassMappingKt.getKotlinClass(ActivityMain.class), ServiceController.configureClass);
        // An empty default makes a missing id fail the 36-character check below instead of
        // throwing.
        String id = app.getSharedPreferences("TantoShareUtilsName", 0).getString("TANTO_UUID_ADJ", "");
        assertEquals(36, id.length());
        assertEquals(id, Adjust.sessionCallbackParameters.get("customer_user_id"));
        assertEquals(5.5d, Adjust.config.delayStart, 0d);
        // Running onCreate again must reuse the stored id rather than replace it with a new one.
        app.onCreate();
        assertEquals(id, Adjust.sessionCallbackParameters.get("customer_user_id"));
    }
}
