/*
 * Exercises ProviderFactory, whose first argument selects what invoke builds from the captured
 * value. The cases are a DataStore file claim, a compiled Room statement, a SQLite open helper,
 * plugin lookups and configs, a saved-state view model and a required fragment argument. Room,
 * SQLite and the package-manager shadow back each case, and plugins are registered by hand through
 * resolve infos.
 */
package app.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.*;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.*;
import java.io.File;
import java.io.IOException;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import plugins.*;
import profile.Profile;
import proxy.ProxyRunner;
import query.QueryHolder;
import service.ServerHolder;
import sqlite.DatabaseConfig;
import wrappers.WrapperFactory;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static DataStoreImpl store(File file) {
        // Kind 1 wraps the file producer. The path is checked and claimed when getFile runs.
        return new DataStoreImpl(new ProviderFactory(1, (Function0<File>) () -> file));
    }

    @Test
    public void dataStoreClaimsItsFileOnceAndTakesOnlyPreferencesFiles() {
        File file = new File(app.getFilesDir(), "settings.preferences_pb");
        DataStoreImpl first = store(file);
        assertEquals(file, first.getFile());
        // While the first store holds the path, another store for the same file fails with the
        // path in its message.
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> store(file).getFile());
        assertTrue(twice.getMessage().startsWith("There are multiple DataStores active for the same file: " + file));
        // the close path (ObserverAction index 0) queues the close and releases the path
        IOException closed = new IOException("scope ended");
        new ObserverAction(0, first).invoke(closed);
        // The queued message keeps the exact IOException that was passed in.
        assertSame(closed, ((CloseMessage) first.messages.poll()).cause);
        // With the path released, a new store can claim it again.
        assertEquals(file, store(file).getFile());
        File other = new File(app.getFilesDir(), "settings.json");
        // Only files with the preferences_pb extension are accepted, so settings.json fails the
        // check.
        IllegalStateException wrong = assertThrows(IllegalStateException.class, () -> store(other).getFile());
        assertTrue(wrong.getMessage().contains("does not match required extension for Preferences file: preferences_pb"));
    }

    private static Object compile(RoomDatabase db, String sql) {
        // Kind 3 compiles the SQL returned by the overridden sqlText against the holder's
        // database.
        return new ProviderFactory(3, new QueryHolder(db) {
            public String sqlText() {
                return sql;
            }
        }).invoke();
    }

    @Test
    public void statementCompilesOnlyAfterTheDatabaseGuards() {
        StatementDb open = Room.inMemoryDatabaseBuilder(app, StatementDb.class).allowMainThreadQueries().build();
        assertEquals(42, ((SupportSQLiteStatement) compile(open, "SELECT 6 * 7")).simpleQueryForLong());
        StatementDb guarded = Room.inMemoryDatabaseBuilder(app, StatementDb.class).build();
        // Without allowMainThreadQueries, Room's main-thread check makes compiling on the test
        // thread fail.
        assertThrows(IllegalStateException.class, () -> compile(guarded, "SELECT 1"));
    }

    @Test
    public void openHelperGoesToNoBackupFolderWithWriteAheadLogging() {
        int[] created = new int[1];
        // The callback's version 3 becomes the database version, and created counts onCreate
        // calls.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(3) {
            public void onCreate(SupportSQLiteDatabase db) {
                created[0]++;
            }

            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // With flags (true, false, true), the helper's path lies under the no-backup files
        // directory and write-ahead logging is on.
        SQLiteOpenHelper helper = (SQLiteOpenHelper) new ProviderFactory(4, new DatabaseConfig(app, "kv.db", callback, true, false, true)).invoke();
        assertEquals(new File(app.getNoBackupFilesDir(), "kv.db").getAbsolutePath(), helper.getDatabaseName());
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled());
        assertEquals(3, helper.getWritableDatabase().getVersion());
        // onCreate ran exactly once across both getWritableDatabase calls.
        assertEquals(1, created[0]);
        // With all flags false, the name stays relative and write-ahead logging stays off.
        SQLiteOpenHelper plain = (SQLiteOpenHelper) new ProviderFactory(4, new DatabaseConfig(app, "plain.db", callback, false, false, false)).invoke();
        assertEquals("plain.db", plain.getDatabaseName());
        assertFalse(plain.getWritableDatabase().isWriteAheadLoggingEnabled());
    }

    private void installPlugin(String id, String defaultConfig) {
        ResolveInfo info = new ResolveInfo();
        ProviderInfo provider = info.providerInfo = new ProviderInfo();
        provider.packageName = "plugin." + id;
        provider.applicationInfo = new ApplicationInfo();
        provider.metaData = new Bundle();
        provider.metaData.putString(PluginRegistry.METADATA_KEY_ID, id);
        provider.metaData.putString("com.github.shadowsocks.plugin.default_config", defaultConfig);
        Uri uri = Uri.parse("plugin://com.github.shadowsocks/" + id);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(PluginRegistry.ACTION_NATIVE_PLUGIN), info);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(PluginRegistry.ACTION_NATIVE_PLUGIN, uri), info);
    }

    private static ProxyRunner runner(String plugin) {
        Profile profile = new Profile(1);
        profile.host = "127.0.0.1";
        profile.password = "secret";
        profile.plugin = plugin;
        return new ProxyRunner(profile, "all");
    }

    @Test
    public void pluginsLoadByIdAndReadTheirDefaultConfig() {
        installPlugin("obfs", "obfs=http");
        // A profile without a plugin gives null. The string obfs;obfs=tls splits into the id obfs
        // and the options after the semicolon.
        assertNull(new ProviderFactory(5, runner(null)).invoke());
        PluginHandle handle = (PluginHandle) new ProviderFactory(5, runner("obfs;obfs=tls")).invoke();
        assertEquals("obfs", handle.id);
        assertEquals("obfs=tls", handle.options);
        // Without options, the plugin's default_config metadata fills them in.
        assertEquals("obfs=http", ((PluginHandle) new ProviderFactory(5, runner("obfs")).invoke()).options);
        // An id with no installed provider throws PluginNotFound carrying that id.
        PluginNotFound missing = assertThrows(PluginNotFound.class, () -> new ProviderFactory(5, runner("v2ray")).invoke());
        assertEquals("v2ray", missing.plugin);

        // Kind 7 reads a default config by id, and kind 9 reads it from provider info.
        assertEquals("obfs=http", new ProviderFactory(7, "obfs").invoke());
        assertEquals("obfs=http", new ProviderFactory(9, handle.provider).invoke());
        installPlugin("v2ray", "mode=quic");
        assertNull(new ProviderFactory(7, "v2ray").invoke()); // still the cached registry
        new ProviderFactory(8, PluginRegistry.INSTANCE).invoke();
        // After kind 8, the next lookup rebuilds the registry from the package manager and sees
        // v2ray.
        assertEquals("mode=quic", new ProviderFactory(7, "v2ray").invoke());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:plugin.v2ray")));
        // Idling the main looper delivers the removal broadcast to the registry's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PluginRegistry.configCache); // a package change drops the cache as kind 8 does

        ServerHolder server = new ServerHolder();
        // Kind 6 wraps the server holder in a WrapperFactory that keeps the same instance.
        assertSame(server, ((WrapperFactory) new ProviderFactory(6, server).invoke()).source);
    }

    @Test
    public void savedStateViewModelAndRequiredArgument() {
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Kind 2 gets the SavedStateHandlesVM from the activity, and a second call returns the
        // same instance.
        Object vm = new ProviderFactory(2, owner).invoke();
        assertEquals("SavedStateHandlesVM", vm.getClass().getSimpleName());
        assertSame(vm, new ProviderFactory(2, owner).invoke());
        Fragment fragment = new Fragment();
        Bundle args = new Bundle();
        args.putParcelable("arg", Uri.EMPTY);
        fragment.setArguments(args);
        // Kind 10 returns the parcelable stored under arg and throws NullPointerException when it
        // is absent.
        assertEquals(Uri.EMPTY, new ProviderFactory(10, fragment).invoke());
        fragment.setArguments(new Bundle());
        assertThrows(NullPointerException.class, () -> new ProviderFactory(10, fragment).invoke());
    }
}
