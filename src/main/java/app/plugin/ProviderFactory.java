/*
 * Supplies values on demand from one no-argument function class. The kind decides what is built
 * from source: store files, saved-state view models, compiled SQL statements, database helpers,
 * loaded plugins, wrapper factories, plugin config strings, fragment arguments or view bindings.
 * Kind 0 registers the resolved file path in DataStoreImpl.activeFiles under DataStoreImpl.lock so
 * that two stores cannot share a file, and ObserverAction index 0 removes that path again. Kind 7
 * fills PluginRegistry's cached fields under the registry's monitor, and the kind 8 instance it
 * creates clears them.
 */
package app.plugin;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;
import java.util.Set;

import j9.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import core.ServiceController;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import lazy.Lazies;
import plugins.ConfigCache;
import plugins.ConfigEntry;
import plugins.PluginHandle;
import plugins.PluginId;
import plugins.PluginNotFound;
import plugins.PluginRegistry;
import query.QueryHolder;
import androidx.room.RoomDatabase;
import schema.SchemaSpec;
import proxy.ProxyRunner;
import service.ServerHolder;
import sqlite.DatabaseConfig;
import sqlite.DatabaseHelper;
import androidx.viewbinding.ViewBinding;
import wrappers.WrapperFactory;

public final class ProviderFactory extends Lambda implements Function0 {
    public final int kind;
    public final Object source;

    public final File resolveFile() {
        switch (this.kind) {
            case 0:
                File file2 = (File) ((DataStoreImpl) this.source).fileProvider.invoke();
                String absolutePath = file2.getAbsolutePath();
                synchronized (DataStoreImpl.lock) {
                    Set activeFiles = DataStoreImpl.activeFiles;
                    // A path already in the set means another store still uses this file.
                    // Resolution then fails with IllegalStateException and the set is left
                    // unchanged.
                    if (!(!activeFiles.contains(absolutePath))) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file2 + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                    activeFiles.add(absolutePath);
                }
                return file2;
            default:
                // Kind 1 and any other kind only check the extension: "user.preferences_pb"
                // passes, while "user.pb" throws, as does "user", whose extension is empty.
                File file = (File) ((Function0) this.source).invoke();
                Intrinsics.checkNotNullParameter(file, "<this>");
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                if (!Intrinsics.areEqual(StringsKt.substringAfterLast(name, '.', ""), "preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
                }
                return file;
        }
    }

    public final String readConfig() {
        switch (this.kind) {
            case 7:
                PluginRegistry pluginRegistry = PluginRegistry.INSTANCE;
                ConfigCache configCache;
                synchronized (pluginRegistry) {
                    // Both cache fields are created on first use inside the lock, and the lazy
                    // receives a kind 8 factory that clears them again.
                    if (PluginRegistry.cachedLazy == null) {
                        PluginRegistry.cachedLazy = Lazies.lazyOf(ServiceController.scope(), new ProviderFactory(8, pluginRegistry));
                    }
                    if (PluginRegistry.configCache == null) {
                        PluginRegistry.configCache = new ConfigCache();
                    }
                    configCache = PluginRegistry.configCache;
                    Intrinsics.checkNotNull(configCache);
                }
                // The lookup runs outside the lock with source as the key, and a missing key gives
                // null.
                ConfigEntry configEntry = (ConfigEntry) configCache.entries.get((String) this.source);
                return configEntry != null ? configEntry.value() : null;
            default:
                ProviderInfo providerInfo = (ProviderInfo) this.source;
                Intrinsics.checkNotNullExpressionValue(providerInfo, "provider");
                // Kind 9 and other kinds read the default-config metadata string from the
                // provider's declaration.
                return PluginRegistry.readMetaString(providerInfo, "com.github.shadowsocks.plugin.default_config");
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return resolveFile();
            case 1:
                return resolveFile();
            case 2:
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.source);
            case 3:
                QueryHolder queryHolder = (QueryHolder) this.source;
                String strSqlText = queryHolder.sqlText();
                RoomDatabase roomDb = queryHolder.db;
                roomDb.getClass();
                Intrinsics.checkNotNullParameter(strSqlText, "sql");
                // Compiling needs the writable database, so it is refused on the main thread and
                // inside a suspending transaction before the open helper is touched.
                roomDb.assertNotMainThread();
                roomDb.assertNotSuspendingTransaction();
                return roomDb.getOpenHelper().getWritableDatabase().compileStatement(strSqlText);
            case 4:
                DatabaseConfig databaseConfig = (DatabaseConfig) this.source;
                SQLiteOpenHelper helper;
                // Only a named database with noBackup set goes under the no-backup directory, by
                // absolute path. Otherwise the name is passed through unchanged.
                if (databaseConfig.name != null && databaseConfig.noBackup) {
                    Context context = databaseConfig.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                    File databaseFile = new File(noBackupFilesDir, databaseConfig.name);
                    helper = new DatabaseHelper(databaseConfig.context, databaseFile.getAbsolutePath(), new SchemaSpec(10, null), databaseConfig.callback, databaseConfig.multiInstance);
                } else {
                    helper = new DatabaseHelper(databaseConfig.context, databaseConfig.name, new SchemaSpec(10, null), databaseConfig.callback, databaseConfig.multiInstance);
                }
                helper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                return helper;
            case 5:
                String plugin = ((ProxyRunner) this.source).profile.plugin;
                // A missing plugin setting becomes an empty id, and an empty id means there is no
                // plugin, so null is returned.
                PluginId pluginId = new PluginId(plugin == null ? "" : plugin, 0);
                String id = pluginId.id;
                if (id.length() == 0) {
                    return null;
                }
                Throwable failure = null;
                try {
                    PluginHandle pluginHandle = PluginRegistry.load(pluginId);
                    if (pluginHandle != null) {
                        return pluginHandle;
                    }
                } catch (Throwable th) {
                    failure = th;
                }
                // A loading failure surfaces as its original throwable. A null result without a
                // throwable becomes PluginNotFound for the id.
                if (failure == null) {
                    failure = new PluginNotFound(id);
                }
                // sneakyThrow rethrows checked throwables without wrapping them, and the throw
                // keyword here only satisfies the compiler.
                throw sneakyThrow(failure);
            case 6:
                ServerHolder serverHolder = (ServerHolder) this.source;
                return new WrapperFactory(1, serverHolder);
            case 7:
                return readConfig();
            case 8:
                synchronized ((PluginRegistry) this.source) {
                    PluginRegistry.cachedLazy = null;
                    PluginRegistry.configCache = null;
                }
                return Unit.INSTANCE;
            case 9:
                return readConfig();
            case 10:
                Parcelable parcelable = ((Fragment) this.source).requireArguments().getParcelable("arg");
                // requireArguments throws when the fragment has no arguments, and the not-null
                // check fails when "arg" is absent.
                Intrinsics.checkNotNull(parcelable);
                return parcelable;
            default:
                // Remaining kinds build the activity's view binding by passing its LayoutInflater
                // to bindingFactory.
                BaseActivity baseActivity = (BaseActivity) this.source;
                Function1 bindingFactory = baseActivity.bindingFactory;
                LayoutInflater layoutInflater = baseActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                return (ViewBinding) bindingFactory.invoke(layoutInflater);
        }
    }

    public ProviderFactory(int i, Object obj) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
