/*
 * Sets up the process on launch. It keeps itself in a static field, initialises the ad bootstrap,
 * starts the service through ServiceController with ActivityMain's class, configures the Adjust
 * SDK with a per-install user id, and registers lifecycle callbacks. The id comes from
 * getCustomerUserId, which reads a UUID from shared preferences and creates and stores one on
 * first run, so every later launch reports the same id.
 */
package com.bratafen.heca.grand;

import android.app.Application;
import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.bratafen.heca.grand.activity.ActivityMain;

import app.ads.util.AppBootstrap;

import kotlin.jvm.JvmClassMappingKt;

import java.util.UUID;

import core.ServiceController;

import appcontext.AppContext;

import z2.LifecycleCallbacks;

public final class TantoApplication extends Application {
    public static Application instance;

    private final String getCustomerUserId() {
        String string = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getString("TANTO_UUID_ADJ", "");
        // A missing key and an empty string both count as no id yet. The new UUID is saved with
        // commit(), which blocks until written, so the id is stored before onCreate hands it to
        // Adjust.
        if (string == null || string.length() == 0) {
            string = UUID.randomUUID().toString();
            SharedPreferences.Editor edit = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).edit();
            edit.putString("TANTO_UUID_ADJ", string);
            edit.commit();
        }
        return string;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppBootstrap.init(this);
        ServiceController.startService(this, JvmClassMappingKt.getKotlinClass(ActivityMain.class));
        String customerUserId = getCustomerUserId();
        AdjustConfig adjustConfig = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        adjustConfig.setLogLevel(LogLevel.SUPRESS);
        // Added before Adjust.onCreate so the parameter is already set when the SDK starts.
        Adjust.addSessionCallbackParameter("customer_user_id", customerUserId);
        adjustConfig.setDelayStart(5.5d);
        Adjust.onCreate(adjustConfig);
        registerActivityLifecycleCallbacks(new LifecycleCallbacks(2));
    }
}
