/*
 * Holds top-level helpers for app startup and for an expression evaluator. initRemoteConfig
 * applies remote config settings, loads defaults from a bundled XML resource, then chains a fetch
 * that ends in activation. applyTantoSettings, pickRandomService, storeService and the two ad
 * savers copy fields of a JsonObject into Config under fixed keys. getCustomTabsPackage picks and
 * caches a package that offers a custom tabs service. The n_2 functions convert values, check
 * argument counts, compare values, and run filter and reduce over d_2 arrays, with an instruction
 * cap kept in "runtime.counter"; the rest are number conversions and collection-to-array copies
 * that share expandedCapacity for growth.
 */
package app.tanto.util

import activation.ConfigActivator
import ads.AdsSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.emoji2.text.u_2
import appcontext.AppContext
import callbacks.ConfigCallable
import com.google.android.gms.internal.ads.la0
import com.google.android.gms.internal.ads.rq0
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.w_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bratafen.heca.grand.R
import configstore.ConfigSnapshot
import configstore.FetchHandler
import executors.InlineExecutor
import fetching.FetchStep
import helpers.Support
import java.io.IOException
import java.util.Arrays
import java.util.Random
import java.util.logging.Level
import java.util.logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import platform.PlatformApp
import platform.TaskContinuation
import remoteconfig.RemoteConfigRegistry
import scripting.EvalScope
import config.Config
import tasks.CompleteListenerEntry
import tasks.MainExecutors

/**
 * Shared zero-length array that toObjectArray returns for empty input, so no new array is made on
 * that path.
 */
val EMPTY_OBJECTS = arrayOf<Any?>()

fun initRemoteConfig() {
    val directExecutor = InlineExecutor.INSTANCE
    val app = PlatformApp.getInstance()
    // Must run before the component lookup; the remote config instance is taken from this app's
    // component registry.
    app.checkNotDeleted()
    val remoteConfig = (app.components.get(RemoteConfigRegistry::class.java) as RemoteConfigRegistry).getDefault()
    val settingsBuilder = u_2()
    settingsBuilder.b = 3600L
    val settings = u_2(settingsBuilder)
    val applySettings = ConfigCallable(remoteConfig, 1, settings)
    val executor = remoteConfig.executor
    // The settings are applied on the remote config executor, so nothing below waits for them to
    // take effect.
    Support.callAsync(applySettings, executor)

    // Read the default key/value entries from the bundled XML.
    val context = remoteConfig.context
    // Stays empty, or only partly filled, when the resources are missing or parsing fails; the
    // snapshot below is still built from whatever it holds.
    val defaults = HashMap<String, String>()
    try {
        val resources = context.resources
        if (resources == null) {
            Log.e(
                "FirebaseRemoteConfig",
                "Could not find the resources of the current context while trying to set defaults from an XML."
            )
        } else {
            val xml = resources.getXml(R.xml.tanto_settings)
            var eventType = xml.eventType
            var tagName: String? = null
            var key: String? = null
            var value: String? = null
            // Keeps a streaming state: tagName is the open tag whose text is wanted, and key and
            // value gather the children of the current entry until its closing tag.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = xml.name
                } else if (eventType == XmlPullParser.END_TAG) {
                    // An entry is stored only when both its key and value children were seen; for
                    // example, an entry with only a key logs a warning and is dropped.
                    if (xml.name == "entry") {
                        if (key != null && value != null) {
                            defaults[key] = value
                        } else {
                            Log.w(
                                "FirebaseRemoteConfig",
                                "An entry in the defaults XML has an invalid key and/or value tag."
                            )
                        }
                        // Cleared so one entry's key or value cannot carry over into the next
                        // entry.
                        key = null
                        value = null
                    }
                    // Cleared on every closing tag, so whitespace text between tags is not taken
                    // as a key or value.
                    tagName = null
                } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                    when (tagName) {
                        "key" -> key = xml.text
                        "value" -> value = xml.text
                        else -> Log.w(
                            "FirebaseRemoteConfig",
                            "Encountered an unexpected tag while parsing the defaults XML."
                        )
                    }
                }
                eventType = xml.next()
            }
        }
    } catch (e: XmlPullParserException) {
        // A malformed document stops parsing here; entries read before the error stay in defaults.
        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    } catch (e: IOException) {
        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    }

    // Without a valid snapshot, the defaults cache is left untouched rather than being
    // overwritten.
    val defaultsSnapshot = try {
        ConfigSnapshot(JSONObject(defaults), ConfigSnapshot.DEFAULT_DATE, JSONArray(), JSONObject(), 0L)
    } catch (e: JSONException) {
        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
        Support.forResult(null)
        null
    }
    if (defaultsSnapshot != null) {
        remoteConfig.defaultsCache.put(defaultsSnapshot).onSuccessTask(directExecutor, TaskContinuation(14))
    }

    // Fetch, then activate the fetched values.
    val fetchHandler = remoteConfig.fetchHandler
    val metadata = fetchHandler.metadata
    val defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL
    // Uses the interval saved in preferences if present, otherwise the handler's built-in default.
    val minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
    // Copies the custom headers, so adding the fetch-type header does not change the handler's own
    // map.
    val headers = HashMap(fetchHandler.customHeaders)
    headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
    val idTask = fetchHandler.idSource.getIdTask()
    val fetchStep = FetchStep(fetchHandler, minimumFetchInterval, headers)
    // Runs in order: wait for the id task, fetch on the fetch handler's executor, continue on the
    // calling thread, then activate on the remote config executor; any failing step skips the
    // success continuations after it.
    val fetchTask = idTask.continueWithTask(fetchHandler.executor, fetchStep)
        .onSuccessTask(directExecutor, TaskContinuation(15))
        .onSuccessTask(executor, ConfigActivator(remoteConfig))
    val activator = ConfigActivator(remoteConfig)
    val mainExecutor = MainExecutors.MAIN
    // A second activator runs on the main executor when the chained task finishes, whether or not
    // it succeeds.
    val completionEntry = CompleteListenerEntry(mainExecutor, activator)
    fetchTask.listenerQueue.add(completionEntry)
    // Needed because the task may already be finished when the listener is added; without this, a
    // listener added late might never run.
    fetchTask.flushIfComplete()
}

/**
 * Each get(...).asInt throws if its key is missing or not numeric, leaving the keys before it
 * already written.
 */
fun applyTantoSettings(entity: JsonObject) {
    Config.putInt("TANTO_SERVICE_TIME", entity.get("tanto_bg_time").asInt)
    Config.putInt("TANTO_SERVICE_MAX", entity.get("tanto_bg_max").asInt)
    Config.putInt("TOTAL_SHW_MAX", entity.get("tanto_show").asInt)
    Config.putInt("TOTAL_CLK_MAX", entity.get("tanto_click").asInt)
    // Ads settings are set up only once; after that the id and token fields in the entity are not
    // read at all.
    if (!AdsSettings.isReady()) {
        val appId = entity.get("tanto_faid").asString
        val clientToken = entity.get("tanto_fatk").asString
        // Checks the application id before it is stored, so an empty id stops the call before
        // AdsSettings changes.
        Support.requireNotEmpty(appId, "applicationId")
        AdsSettings.appId = appId
        AdsSettings.clientToken = clientToken
        AdsSettings.init(AppContext.getApplication())
    }

}

fun pickRandomService(entity: JsonObject) {
    // The whole entity is saved on every call, even when no new server is chosen.
    Config.putString("TANTO_SERVICE_ENTITY", entity.toString())
    val array = entity.get("service_list") as JsonArray
    val count = array.size()
    // nextInt throws when service_list is empty, because its bound must be positive.
    val index = Random().nextInt(count)
    // The flag defaults to true, so a server is picked only on the first call; after commit sets
    // it false, later calls leave the stored service alone.
    if (AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getBoolean("TANTO_SERVICE_RAN", true)) {
        val jo = array.get(index).asJsonObject
        storeService(jo.get("id").asInt, jo.get("type").asInt, jo.get("host").asString, jo.get("pass").asString, jo.get("pri").asString, jo.get("start").asInt, jo.get("end").asInt)
        val editor = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).edit()
        editor.putBoolean("TANTO_SERVICE_RAN", false)
        // commit writes synchronously, so the flag is on disk before the function returns.
        editor.commit()
    }

}

/** Stores one saved server as the service to connect to; the route screen's choice stores it so too. */
fun storeService(id: Int, type: Int, host: String, pass: String, pri: String, start: Int, end: Int) {
    // Each value is written under its own Config key; later readers see the newest values for
    // every field.
    Config.putInt("TANTO_SERVICE_ID", id)
    Config.putInt("TANTO_SERVICE_TYPE", type)
    Config.putString("TANTO_SERVICE_HOST", host)
    Config.putString("TANTO_SERVICE_PASS", pass)
    Config.putString("TANTO_SERVICE_PRI", pri)
    // Picks a port in the half-open range start to end minus one; for example start 1000, end 1010
    // gives 1000 to 1009, while start 1010, end 1000 gives 1010.
    val port = if (start < end) start + Random().nextInt(end - start) else start;
    Config.putInt("TANTO_SERVICE_PORT", port)
}

/**
 * Cache for getCustomTabsPackage; only a non-null value stops later lookups, so a null result is
 * computed again on the next call.
 */
var customTabsPackage: String? = null
fun getCustomTabsPackage(context: Context): String? {
    // Returns the cached package at once; the package manager is queried only while nothing is
    // cached.
    customTabsPackage?.let {
        return customTabsPackage
    }
    val packageManager = context.packageManager
    // Get default VIEW intent handler.
    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
    val defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
    var defaultViewHandlerPackageName: String? = null
    if (defaultViewHandlerInfo != null) {
        defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
    }
    // Get all apps that can handle VIEW intents.
    val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
    // Holds every handler of a plain web VIEW intent that also answers the custom tabs service
    // action.
    val packagesSupportingCustomTabs = ArrayList<String?>()
    for (info in resolvedActivityList) {
        val serviceIntent = Intent()
        serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
        serviceIntent.setPackage(info.activityInfo.packageName)
        if (packageManager.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
    }
    // Chooses in order: none gives null, exactly one is taken, then the default handler if it
    // qualifies and no specialized handler exists, then the four fixed packages in stable, beta,
    // dev, local order.
    if (packagesSupportingCustomTabs.isEmpty()) {
        customTabsPackage = null
    } else if (packagesSupportingCustomTabs.size == 1) {
        customTabsPackage = packagesSupportingCustomTabs[0]
    } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
        && !hasSpecializedHandlerIntents(context, activityIntent)
        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
    ) {
        // The default handler is chosen only when it supports custom tabs and no installed app
        // claims specific URLs.
        customTabsPackage = defaultViewHandlerPackageName
    } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
        customTabsPackage = STABLE_PACKAGE
    } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
        customTabsPackage = BETA_PACKAGE
    } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
        customTabsPackage = DEV_PACKAGE
    } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
        customTabsPackage = LOCAL_PACKAGE
    }
    // With several candidates and no rule matching, customTabsPackage keeps the null it had on
    // entry.
    return customTabsPackage
}

/**
 * Reports whether any activity handling the intent declares a filter with both data authorities
 * and data paths, meaning it claims particular URLs rather than all web links.
 */
private fun hasSpecializedHandlerIntents(
    context: Context,
    intent: Intent
): Boolean {
    return try {
        // GET_RESOLVED_FILTER is needed so each ResolveInfo carries the filter tested below.
        val handlers = context.packageManager.queryIntentActivities(
            intent, PackageManager.GET_RESOLVED_FILTER
        )
        if (handlers == null || handlers.size == 0) {
            return false
        }
        for (resolveInfo in handlers) {
            val filter = resolveInfo.filter ?: continue
            // A filter missing either authorities or paths matches broadly, so it does not count.
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                continue
            }
            if (resolveInfo.activityInfo == null) {
                continue
            }
            return true
        }
        false
    } catch (e: RuntimeException) {
        Log.e(TAG, "Runtime exception while getting specialized handlers")
        false
    }
}

private const val ACTION_CUSTOM_TABS_CONNECTION =
    "android.support.customtabs.action.CustomTabsService"

private const val STABLE_PACKAGE = "com.android.chrome"
private const val BETA_PACKAGE = "com.chrome.beta"
private const val DEV_PACKAGE = "com.chrome.dev"
private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

private const val TAG = "CustomTabsHelper"

/**
 * Turns false after the first NoSuchMethodError, so older platforms skip the call from then on.
 */
var suppressLayoutSupported = true

/**
 * From Q the method is called directly; below Q it is tried once and then skipped for good if
 * missing, so the layout simply stays unsuppressed.
 */
fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        group.suppressLayout(suppress);
    } else if (suppressLayoutSupported) {
        try {
            group.suppressLayout(suppress);
        } catch (e: NoSuchMethodError) {
            suppressLayoutSupported = false;
        }
    }
}

/**
 * Replaces each "%s" in order with the next argument; for example "a %s b" with 1 and 2 gives "a 1
 * b [2]", and "%s %s" with only 1 gives "1 %s".
 */
fun lenientFormat(
    template: String,
    vararg args: Any?
): String {
    // Each argument is turned into a string first, so a throwing toString cannot abort the
    // formatting.
    run {
        var i = 0
        while (i < args.size) {
            // The caller's array is updated in place.
            (args as Array<Any?>)[i] = lenientToString(args[i])
            i++
        }
    }
    val builder: StringBuilder =
        StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart: Int = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args.get(i++))
        // Skips the two characters of the placeholder just filled.
        templateStart = placeholderStart + 2
    }
    // Appends the template's tail after the last placeholder used, including any unused "%s".
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args.get(i++))
        while (i < args.size) {
            builder.append(", ")
            builder.append(args.get(i++))
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Turns null into "null"; if toString throws, logs a warning and returns the class name and
 * identity hash instead.
 */
private fun lenientToString(o: Any?): String {
    return if (o == null) {
        "null"
    } else try {
        o.toString()
    } catch (e: java.lang.Exception) {
        val objectToString: String = o.javaClass.name + "@" + Integer.toHexString(
            System.identityHashCode(o)
        )

        Logger.getLogger("com.google.common.base.Strings")
            .logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $objectToString",
                e
            )
        "<$objectToString threw " + e.javaClass.name + ">"
    }

}

/**
 * Looks up the "google_app_id" string in the given package or, when that is null or empty, in
 * getResourcePackage; returns null when the resource is absent.
 */
fun getGoogleAppId(context: Context, resourcePackageName: String?): String? {
    val resources = context.resources
    val resourceId = resources.getIdentifier(
        "google_app_id", "string", if (TextUtils.isEmpty(resourcePackageName)) getResourcePackage(
            context
        ) else resourcePackageName
    )

    var returnedId: String? = null
    // getIdentifier returns 0 for an unknown name, so the lookup is skipped in that case.
    if (resourceId != 0) {
        try {
            returnedId = resources.getString(resourceId)
        } catch (ignored: Resources.NotFoundException) {
            // ignored
        }
    }
    return returnedId
}

/**
 * Reads which package owns a known string resource; if that resource cannot be found, falls back
 * to the app's own package name.
 */
fun getResourcePackage(context: Context): String? {
    return try {
        context.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    } catch (e: Resources.NotFoundException) {
        context.packageName
    }
}

/**
 * Converts a value recursively: n_2.m becomes null, n_2.l an empty string, k_2 a map, d_2 a list,
 * otherwise d() if it is not NaN, else e().
 */
fun toJavaObject(value: n_2?): Any? {
    if (n_2.m.equals(value)) {
        return null
    } else if (n_2.l.equals(value)) {
        return ""
    } else if (value is k_2) {
        val result: MutableMap<String, Any?> = HashMap()
        // Keys are copied before looping, and entries that convert to null are left out of the
        // map.
        for (key in ArrayList<String>(value.a.keys)) {
            val entryValue: Any? = toJavaObject(value.c(key))
            if (entryValue != null) {
                result[key] = entryValue
            }
        }
        return result
    } else if (value is d_2) {
        val result: MutableList<Any?> = ArrayList()
        val it = value.iterator()
        while (it.hasNext()) {
            val entryValue: Any? = toJavaObject(it.next())
            // Elements that convert to null are dropped, so the list can be shorter than the
            // source.
            if (entryValue != null) {
                result.add(entryValue)
            }
        }
        return result
    } else if (!value!!.d().isNaN()) {
        return value.d()
    } else {
        return value.e()
    }
}

/**
 * Parses the text as an int and looks it up in w_2.D0; null, empty or unknown ids throw
 * IllegalArgumentException, and non-numeric text throws NumberFormatException from parseInt.
 */
fun commandForId(value: String?): w_2 {
    var command: w_2? = null
    if (value != null && !value.isEmpty()) {
        val commandId: Int = Integer.parseInt(value)
        command = w_2.D0.get(commandId)
    }
    if (command == null) {
        throw IllegalArgumentException(String.format("Unsupported commandId %s", value))
    }
    return command
}

/**
 * Builds the same map as the k_2 branch of toJavaObject, but typed as a HashMap.
 */
fun toJavaMap(value: k_2): HashMap<String, Any?> {
    val result: HashMap<String, Any?> =
        HashMap()
    for (key in ArrayList<String>(value.a.keys)) {
        val entryValue: Any? = toJavaObject(value.c(key))
        if (entryValue != null) {
            result.put(
                key, entryValue
            )
        }
    }
    return result
}

/**
 * Throws when more than numParams arguments were given; for example reduce with three arguments
 * fails here.
 */
fun checkAtMostParams(
    method: String?,
    numParams: Int,
    params: ArrayList<n_2?>
) {
    if (params.size > numParams) {
        throw IllegalArgumentException(
            String.format(
                "%s operation requires at most %s parameters found %s",
                method,
                numParams,
                params.size
            )
        )
    }
}

/**
 * Requires exactly numParams arguments; both too few and too many throw.
 */
fun checkExactParams(
    method: String?,
    numParams: Int,
    params: List<n_2>
) {
    if (params.size != numParams) {
        throw IllegalArgumentException(
            String.format(
                "%s operation requires %s parameters found %s", method, numParams, params.size
            )
        )
    }
}

/**
 * Throws when fewer than numParams arguments were given; a null list throws NullPointerException
 * at the !! check.
 */
fun checkMinParams(
    method: String?,
    numParams: Int,
    params: List<n_2?>?
) {
    if (params!!.size < numParams) {
        throw IllegalArgumentException(
            String.format(
                "%s operation requires at least %s parameters found %s",
                method,
                numParams,
                params.size
            )
        )
    }
}

/**
 * True only for a non-NaN, non-negative whole number from d(); for example 3.0 passes while 3.5
 * and -1.0 fail.
 */
fun isNonNegativeInteger(value: n_2?): Boolean {
    if (value == null) {
        return false
    }
    val number: Double = value.d()
    return !number.isNaN() && !(number < 0.0) && number == Math.floor(number)
}

/**
 * Values of different runtime classes are never equal; r_2 and l_2 of the same class always match,
 * and other types fall back to identity.
 */
fun isSameValue(lhs: n_2, rhs: n_2): Boolean {
    if (lhs.javaClass != rhs.javaClass) {
        return false
    }
    return if (lhs is r_2 || lhs is l_2) {
        true
    } else if (lhs is g_2) {
        // NaN never equals anything here, itself included.
        if (lhs.d().isNaN() || rhs.d().isNaN()) {
            false
        } else lhs.d().equals(rhs.d())
    } else if (lhs is q_2) {
        lhs.e().equals(rhs.e())
    } else if (lhs is com.google.android.gms.internal.measurement.e) {
        lhs.f().equals(rhs.f())
    } else lhs === rhs
}

/**
 * Stores each of the five named objects as a JSON string; a missing key throws, leaving earlier
 * keys already written.
 */
fun  saveInterAds(entity: JsonObject) {
    var jo = entity.get("loading_inter").asJsonObject
    Config.putString("LOADING_ENTITY", jo.toString())
    jo = entity.get("connect_inter").asJsonObject
    Config.putString("CONNECT_ENTITY", jo.toString())
    jo = entity.get("discon_inter").asJsonObject
    Config.putString("DISCON_ENTITY", jo.toString())
    jo = entity.get("inter_inter").asJsonObject
    Config.putString("INTER_ENTITY", jo.toString())
    jo = entity.get("outer_inter").asJsonObject
    Config.putString("OUTER_ENTITY", jo.toString())
}


/**
 * Same pattern as saveInterAds for the four native entries.
 */
fun saveNativeAds(entity: JsonObject) {
    var jo: JsonObject = entity.get("main_nat").asJsonObject
    Config.putString("NAT_MAIN_ENTITY", jo.toString())
    jo = entity.get("result_nat").asJsonObject
    Config.putString("NAT_RESULT_ENTITY", jo.toString())
    jo = entity.get("connect_nat").asJsonObject
    Config.putString("NAT_CONNECT_ENTITY", jo.toString())
    jo = entity.get("discon_nat").asJsonObject
    Config.putString("NAT_DISCON_ENTITY", jo.toString())
}


/**
 * Truncates toward zero: NaN becomes 0.0, infinities and zero are kept, and -2.7 becomes -2.0.
 */
fun truncateDouble(value: Double): Double {
    if (value.isNaN()) {
        return 0.0
    }
    if (value.isInfinite() || value == 0.0) {
        return value
    }
    val f: Double = if (value > 0.0) 1.0 else -1.0
    return f * Math.floor(Math.abs(value))
}

/**
 * Calls the callback as (element, index, array) for each index where A is true; a result whose f()
 * equals expectedResult ends the loop and returns the entries gathered so far.
 */
fun filterArrayElements(
    source: d_2,
    handler: EvalScope,
    callback: m_2,
    expectedResult: Boolean?,
    alternateExpectedResult: Boolean?
): d_2 {
    val result = d_2()
    // Walks the indices that w() returns, not a dense 0 to t() range.
    val it: Iterator<Int> = source.w()
    while (it.hasNext()) {
        val index: Int = it.next()
        if (source.A(index)) {
            val entryValue: n_2 = source.u(index)
            val callbackResult: n_2 = callback.a(
                handler,
                Arrays.asList(entryValue, g_2(index.toDouble()), source)
            )
            if (callbackResult.f().equals(expectedResult)) {
                return result
            }
            // With no alternate value, every callback result is kept at its source index.
            if (alternateExpectedResult == null || callbackResult.f()
                    .equals(alternateExpectedResult)
            ) {
                result.z(index, callbackResult)
            }
        }
    }
    return result
}

/**
 * Folds the array through a callback taking (accumulator, element, index, array), from the front
 * or the back depending on forwardDirection.
 */
fun reduceArray(
    target: d_2,
    handler: EvalScope,
    args: ArrayList<n_2?>,
    forwardDirection: Boolean
): n_2? {
    // Accepts one argument, the callback, plus an optional initial value.
    checkMinParams("reduce", 1, args)
    checkAtMostParams("reduce", 2, args)
    val callback: n_2 = handler.evaluate(args.get(0))
    if (callback !is h_2) {
        throw IllegalArgumentException("Callback should be a method")
    }
    var accumulator: n_2? = null
    // For example, with t() of 3, forward runs k from 0 to end 2 and backward runs from 2 down to
    // end 0.
    var k = if (forwardDirection) 0 else target.t() - 1
    val end = if (forwardDirection) target.t() - 1 else 0
    val step = if (forwardDirection) 1 else -1
    if (args.size == 2) {
        accumulator = handler.evaluate(args.get(1))
        if (accumulator is f_2) {
            throw IllegalArgumentException("Failed to parse initial value")
        }
    } else {
        // With no initial value, an empty array cannot supply a seed.
        if (target.t() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        }
    }
    // Without an initial value the first visited element seeds the accumulator.
    if (accumulator == null) {
        // Seeding does not check A(k), so the first index in the walk is read even if A would skip
        // it.
        accumulator = target.u(k)
        k += step
    }
    // The product is negative once k passes end in the step direction; for example forward with
    // end 2 stops when k reaches 3.
    while (step * (end - k) >= 0) {
        if (target.A(k)) {
            val entryValue: n_2 = target.u(k)
            accumulator = callback.a(
                handler,
                Arrays.asList(accumulator, entryValue, g_2(k.toDouble()), target)
            )
            // A callback result of type f_2 stops the reduce with an error.
            if (accumulator is f_2) {
                throw IllegalStateException("Reduce operation failed")
            }
        }
        k += step
    }
    return accumulator
}

/**
 * Returns value plus one for 0 to 13; for example 5 gives 6, while any other input, 14 or -1
 * included, gives 0.
 */
fun plusOne(value: Int): Int {
    when (value) {
        0 -> return 1
        1 -> return 2
        2 -> return 3
        3 -> return 4
        4 -> return 5
        5 -> return 6
        6 -> return 7
        7 -> return 8
        8 -> return 9
        9 -> return 10
        10 -> return 11
        11 -> return 12
        12 -> return 13
        13 -> return 14
    }
    return 0
}

/**
 * Returns the entry in newValues paired with the first equal entry in oldValues; for example value
 * "b" with old ["a","b"] and new ["x","y"] gives "y".
 */
fun mapStringValue(
    value: String?,
    oldValues: Array<String?>,
    newValues: Array<String?>
): String? {
    // Only pairs present in both arrays are checked, so extra entries in the longer array are
    // ignored.
    val end = Math.min(oldValues.size, newValues.size)
    for (i in 0 until end) {
        val oldValue: String? = oldValues[i]
        // A null value matches a null old entry; otherwise equals decides.
        if (value == null && oldValue == null || value != null && value.equals(oldValue)) {
            return newValues[i]
        }
    }
    // No match, including empty arrays, gives null.
    return null
}

/**
 * Truncates toward zero and wraps modulo 2^32 into a signed int; for example 4294967297.0 gives 1
 * and 3000000000.0 gives -1294967296.
 */
fun toInt32(value: Double): Int {
    if (value.isNaN() || value.isInfinite() || value == 0.0) {
        return 0
    }
    val f: Double = if (value > 0.0) 1.0 else -1.0
    // The remainder keeps the sign of the input, and the Long to Int cast wraps values beyond the
    // int range.
    return (f * Math.floor(Math.abs(value)) % 4.294967296E9).toLong().toInt()
}

/**
 * Masks to the low 32 bits, so -1 becomes 4294967295.
 */
fun toUint32(value: Double): Long {
    return toInt32(value).toLong() and 4294967295L
}

/**
 * True for every byte except UTF-8 continuation bytes 0x80 to 0xBF, which as signed bytes are -128
 * to -65.
 */
fun isUtf8LeadByte(b: Byte): Boolean {
    return b > -65
}

/**
 * Adds one to the evaluator's "runtime.counter" on each call and throws once the count goes above
 * 1,000,000.
 */
fun checkInstructionLimit(handler: EvalScope) {
    val instructionCount = toInt32(handler.lookup("runtime.counter").d() + 1.0)
    if (instructionCount > 1000000) {
        throw IllegalStateException("Instructions allowed exceeded")
    }
    // The new count is stored only when under the limit, so the value that tripped the limit is
    // not saved.
    handler.assign("runtime.counter", g_2(instructionCount.toDouble()))
}

/**
 * Copies whatever the iterator actually yields, even when that differs from size: extra elements
 * grow the array and missing ones trim it.
 */
fun toObjectArray(c: Collection<*>): Array<Any?> {
    val size = c.size
    if (size == 0) {
        return EMPTY_OBJECTS
    }
    val it: Iterator<*> = c.iterator()
    if (!it.hasNext()) {
        return EMPTY_OBJECTS
    }
    // Sized from size first; for example size 3 with only two elements returns copyOf(2).
    var array: Array<Any?> = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        array[i++] = it.next()
        if (i == array.size) {
            if (!it.hasNext()) {
                return array
            }
            // Grows only when the iterator still has elements after the array fills.
            array = array.copyOf(expandedCapacity(i))
        } else if (!it.hasNext()) {
            return array.copyOf(i)
        }
    }
}

val TIMING_FUNCTIONS = arrayOf(
    "standard",
    "accelerate",
    "decelerate",
    "linear"
)

val lockHolder = rq0(21)

val listenerHolder = la0(17)

// Grows by about half; near the int limit the size is capped.
private fun expandedCapacity(currentSize: Int): Int {
    // Grows by about half; for example 10 gives 15.
    var newCapacity: Int = (currentSize * 3 + 1) ushr 1
    // Only true when the multiplication overflows; the capacity is then capped, and a size already
    // at the cap throws.
    if (newCapacity <= currentSize) {
        newCapacity = 2147483645
        if (currentSize >= 2147483645) {
            throw OutOfMemoryError()
        }
    }
    return newCapacity
}

/**
 * Fills the given array when it is large enough, otherwise a new array of the same component type;
 * leftover elements are handled as in toObjectArray.
 */
fun toTypedArray(
    c: Collection<*>,
    array: Array<Any?>
): Array<Any?> {
    val size = c.size
    if (size == 0) {
        // An empty collection leaves the array unchanged apart from a null at index 0.
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    val it: Iterator<*> = c.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    var uncheckedArray: Array<Any?> = if (size <= array.size) array else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        uncheckedArray[i++] = it.next()
        if (i == uncheckedArray.size) {
            if (!it.hasNext()) {
                return uncheckedArray
            }
            uncheckedArray = uncheckedArray.copyOf(expandedCapacity(i))
        } else if (!it.hasNext()) {
            if (uncheckedArray === array) {
                // The null marks where the copied elements end when the caller's array is longer
                // than the data.
                array[i] = null
                return array
            }
            return Arrays.copyOf(uncheckedArray, i)
        }
    }
}
