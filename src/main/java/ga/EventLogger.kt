/*
 * Keeps the state for four native ad slots, keyed by the strings NAT_MAIN_NAME, NAT_CONNECT_NAME,
 * NAT_DISCON_NAME and NAT_RESULT_NAME, and gathers unrelated static helpers for coroutine thread
 * context, Material colours, drawables and typefaces, JSON parsing, Firebase components and
 * event-name tables. For ads, control runs from showOrQueueAd to loadConfiguredAd, which reads a
 * JSON config from SharedPreferences into an AdRecord. requestAd then checks a type gate, the
 * slot's loading flag and the show and click counters, and either refreshes a cached ad or builds
 * an AdLoader. The cached ad is shown at once when present, or a PendingAdLoader is stored. Every
 * slot field is a plain var shared across calls with no locking. currentAd is meaningful only
 * straight after selectCurrentAd has set it.
 */
package ga

import adclient.AdClientRegistry
import adclient.AdListenerWrapper
import adclient.AdLoaderBuilderClient
import adclient.AdLoaderBuilderTask
import adclient.FallbackAdLoader
import adclient.FallbackAdLoaderBuilder
import adloading.AdLoader
import adrequest.AdRequest
import adrequest.RequestOptions
import adlog.Logger2 as AdsLog
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.RemoteException
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.TintTypedArray
import androidx.core.math.MathUtils
import androidx.viewbinding.ViewBindings
import com.google.android.material.resources.MaterialAttributes
import com.google.gson.JsonParser
import appcontext.AppContext as AppContextHolder
import androidx.core.graphics.ColorUtils
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.fi
import com.google.android.gms.internal.ads.hn
import com.google.android.gms.internal.ads.ii
import com.google.android.gms.internal.ads.`in`
import com.google.android.gms.internal.ads.jl
import com.google.android.gms.internal.ads.la0
import com.google.android.gms.internal.ads.rq0
import com.google.android.gms.internal.ads.tq0
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.bratafen.heca.grand.R
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Dependency
import components.IndexedCallback
import androidx.core.content.ContextCompat
import contextfolds.ThreadContextFolds
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import markers.Marker
import com.google.android.material.shape.CornerTreatment
import features.Feature
import java.io.EOFException
import java.io.IOException
import java.util.AbstractMap
import java.util.Collections
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import app.runtime.LibraryVersion
import app.runtime.ProcessNameProvider as VersionExtractor
import app.runtime.TracedDependencyProvider
import com.google.android.gms.ads.nativead.NativeAd
import nativeads.AdRecord
import pendingads.PendingAdLoader
import config.Config
import resolveutils.ResolveUtils
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import shapes.ElevatedShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import threadstate.ThreadState
import androidx.core.view.ViewCompat

object EventLogger {

    // Set while a native ad request for the slot is in flight.
    @JvmField
    var mainLoading = false

    /**
     * Counterparts of mainLoading for the connect, disconnect and result slots; requestAd reads
     * them, and setLoading is the only writer in this object.
     */
    @JvmField
    var connectLoading = false

    @JvmField
    var disconLoading = false

    @JvmField
    var resultLoading = false

    /**
     * Cached record for NAT_MAIN_NAME; the slot counts as loaded only when both this record and
     * its nativeAd are non-null, and destroyAd is the only place this object clears it.
     */
    @JvmField
    var mainAd: AdRecord? = null

    /**
     * Cached record for NAT_CONNECT_NAME, handled exactly like mainAd.
     */
    @JvmField
    var connectAd: AdRecord? = null

    /**
     * Cached record for NAT_DISCON_NAME, handled exactly like mainAd.
     */
    @JvmField
    var disconAd: AdRecord? = null

    /**
     * Cached record for NAT_RESULT_NAME, handled exactly like mainAd.
     */
    @JvmField
    var resultAd: AdRecord? = null

    /**
     * Shared pointer to one slot's record, which may be null; showNativeAd and requestAd read it
     * right after selectCurrentAd, so any code reading it later may see another slot's record.
     */
    @JvmField
    var currentAd: AdRecord? = null

    /**
     * Written by showOrQueueAd when the slot has no ad yet; each queued request replaces the
     * previous one, so only the latest survives.
     */
    @JvmField
    var pendingLoader: PendingAdLoader? = null

    @JvmField
    val clientTelemetry = Feature("CLIENT_TELEMETRY")

    /**
     * Contains the single clientTelemetry feature.
     */
    @JvmField
    val telemetryFeatures = arrayOf(clientTelemetry)

    @JvmField
    val sharedAdsConfig = rq0(8)

    @JvmField
    val sharedAdsCache = la0(4)

    @JvmField
    val sharedAdsState = tq0(0)

    /**
     * 33 names. eventShortNames below has the same count, and the entries line up by index, e.g.
     * index 0 pairs ad_activeview with _aa and index 13 pairs app_upgrade with _ug.
     */
    @JvmField
    val eventNames = arrayOf(
        "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
        "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
        "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
        "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
        "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
        "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
        "ga_extra_parameter", "app_background", "firebase_campaign"
    )

    @JvmField
    val adImpressionEvents = arrayOf("ad_impression")

    /**
     * Four app_store_* names appear unchanged, and _cmp sits at both index 15 (ga_campaign) and
     * index 32 (firebase_campaign), so mapping a short name back to a full name is not one-to-one.
     */
    @JvmField
    val eventShortNames = arrayOf(
        "_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund",
        "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug",
        "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai",
        "_vs", "_ep", "_ab", "_cmp"
    )

    @JvmField
    val ecommerceEventNames = arrayOf(
        "purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
        "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
        "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
        "set_checkout_option", "checkout_progress", "select_content", "view_search_results"
    )

    /**
     * Returned by updateThreadContext for a context with no thread elements; restoreThreadContext
     * tests it by identity and then does nothing, so this exact instance must be handed back.
     */
    @JvmField
    val NO_THREAD_ELEMENTS = Marker("NO_THREAD_ELEMENTS")

    // The per-thread scratch array isLightColor reuses.
    private val tempArray = ThreadLocal<DoubleArray>()

    // A zero count maps to the shared marker; a larger count builds a ThreadState.
    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        // The argument may be null (count unknown), an Int count, or a single
        // ThreadContextElement; null is resolved by folding the context with COUNT_ALL.
        var value = countOrElement
        // Boxed once so the check below is an identity test; a zero count that the fold returns as
        // its untouched start value is this same object.
        val zero: Any = 0
        if (value == null) {
            value = context.fold(zero, ThreadContextFolds.COUNT_ALL)!!
        }
        val result: Any?
        if (value === zero) {
            result = NO_THREAD_ELEMENTS
        } else {
            // A non-Int value is a single element: it updates the thread itself, and what it
            // returns is the old state that restoreThreadContext later passes back to it.
            if (value !is Int) {
                return (value as ThreadContextElement<Any?>).updateThreadContext(context)
            }
            // An Int count builds a ThreadState of that size, and the UPDATE_STATE fold runs over
            // the context with it; the fold's result is the saved state.
            result = context.fold(ThreadState(context, value), ThreadContextFolds.UPDATE_STATE)
        }
        return result
    }

    @JvmStatic
    fun showNativeAd(activity: Activity, layout: FrameLayout?, name: String) {
        // With a name outside the four slots, currentAd keeps whatever an earlier call left there,
        // and that record is shown.
        selectCurrentAd(name)
        val current = currentAd
        var callToAction: String? = null
        // Without a loaded native ad the method returns and leaves the layout untouched.
        val nativeAd: NativeAd? = current?.nativeAd
        if (nativeAd != null) {
            // Inflated with no parent; the root is cast to NativeAdView below, so the layout's
            // root view must be of that type or a ClassCastException follows.
            val view = activity.layoutInflater.inflate(R.layout.tanto_native_layout, null, false)
            var visibility = View.VISIBLE
            // missingId is advanced before each lookup, so when a lookup fails it names the first
            // absent view, and the nested ifs fall through to the throw at the end.
            var missingId = R.id.ad_app_icon
            val iconView = ViewBindings.findChildViewById(view, R.id.ad_app_icon) as ImageView?
            if (iconView != null) {
                missingId = R.id.ad_body
                val bodyView = ViewBindings.findChildViewById(view, R.id.ad_body) as TextView?
                if (bodyView != null) {
                    missingId = R.id.ad_call_to_action
                    val callToActionView: TextView? =
                        ViewBindings.findChildViewById(view, R.id.ad_call_to_action) as AppCompatButton?
                    if (callToActionView != null) {
                        missingId = R.id.ad_headline
                        val headlineView = ViewBindings.findChildViewById(view, R.id.ad_headline) as TextView?
                        if (headlineView != null) {
                            missingId = R.id.ad_icon
                            // ad_icon must exist but is never assigned to the ad view; the image
                            // goes to the ad_app_icon view.
                            if (ViewBindings.findChildViewById(view, R.id.ad_icon) as ImageView? != null) {
                                val adView = view as NativeAdView
                                adView.headlineView = headlineView
                                adView.bodyView = bodyView
                                adView.iconView = iconView
                                adView.callToActionView = callToActionView
                                val internalAd = nativeAd as `in`
                                // Each read from adSource can throw RemoteException; the error is
                                // logged and the value becomes null, so one failed field does not
                                // stop the rest of the view being filled.
                                val adSource: fi = internalAd.a
                                val headline: String? = try {
                                    adSource.t()
                                } catch (e: RemoteException) {
                                    AdsLog.logError("", e)
                                    null
                                }
                                headlineView.text = headline
                                val body: String? = try {
                                    adSource.a()
                                } catch (e: RemoteException) {
                                    AdsLog.logError("", e)
                                    null
                                }
                                // A missing body uses INVISIBLE, which keeps the view's space,
                                // while a missing image later uses GONE for the icon, which frees
                                // it.
                                if (body == null) {
                                    bodyView.visibility = View.INVISIBLE
                                } else {
                                    bodyView.visibility = View.VISIBLE
                                    val bodyText: String? = try {
                                        adSource.a()
                                    } catch (e: RemoteException) {
                                        AdsLog.logError("", e)
                                        null
                                    }
                                    bodyView.text = bodyText
                                }
                                // visibility starts as VISIBLE and turns GONE only when no
                                // drawable is available.
                                val image: hn? = internalAd.c
                                val imageDrawable: Drawable? = image?.b
                                if (imageDrawable != null) {
                                    iconView.setImageDrawable(imageDrawable)
                                } else {
                                    visibility = View.GONE
                                }
                                iconView.visibility = visibility
                                try {
                                    // On failure callToAction stays null, so the button gets empty
                                    // text.
                                    callToAction = internalAd.a.q()
                                } catch (e: RemoteException) {
                                    AdsLog.logError("", e)
                                }
                                callToActionView.text = callToAction
                                // Registered only after all asset views are set on the ad view,
                                // the order NativeAdView expects.
                                adView.setNativeAd(nativeAd)
                                // layout must be non-null here or !! throws; any earlier content
                                // of the container is replaced by the ad view.
                                layout!!.removeAllViews()
                                layout.addView(adView)
                                return
                            }
                        }
                    }
                }
            }
            // Reached only when one of the five required child views is absent.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Builds a Firebase set component, so several of these can each add a LibraryVersion to one
     * shared set; it declares no dependencies and wraps the fixed name and version.
     */
    @JvmStatic
    fun createLibraryVersionComponent(name: String, version: String) = run {
        val libraryVersion = LibraryVersion(name, version)
        val builder = Component.intoSetBuilder(LibraryVersion::class.java)
        builder.factory(IndexedCallback(0, libraryVersion) as ComponentFactory<LibraryVersion>)
        builder.build()
    }

    /**
     * cornerFamily 1 gives a cut corner; 0 and every other value give a rounded one, e.g. 2 yields
     * RoundedCornerTreatment.
     */
    @JvmStatic
    fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
        if (cornerFamily != 0) {
            if (cornerFamily != 1) {
                return RoundedCornerTreatment()
            }
            return CutCornerTreatment()
        }
        return RoundedCornerTreatment()
    }

    /**
     * Unlike createLibraryVersionComponent, this declares Context as a required dependency, so the
     * component runtime must supply one; extractor and name are passed to the factory.
     */
    @JvmStatic
    fun createVersionComponentFromContext(name: String, extractor: VersionExtractor) = run {
        val builder = Component.intoSetBuilder(LibraryVersion::class.java)
        builder.add(Dependency.required(Context::class.java))
        builder.factory(TracedDependencyProvider(0, extractor, name) as ComponentFactory<LibraryVersion>)
        builder.build()
    }

    /**
     * A theme value that points to a resource (resourceId not 0) is looked up through
     * ContextCompat, while a literal colour is read from data; an attribute that does not resolve
     * returns defaultColor.
     */
    @JvmStatic
    fun getColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
        val value: TypedValue? = MaterialAttributes.resolve(context, attr)
        if (value != null) {
            val resourceId = value.resourceId
            val color: Int
            if (resourceId != 0) {
                color = ContextCompat.getColor(context, resourceId)
            } else {
                color = value.data
            }
            return color
        }
        return defaultColor
    }

    /**
     * Resolves like getColorOrDefault but has no default: resolution goes through
     * ResolveUtils.resolveOrThrow, which receives the view class's canonical name.
     */
    @JvmStatic
    fun getColorOrThrow(view: View, attr: Int): Int {
        val context = view.context
        val value: TypedValue = ResolveUtils.resolveOrThrow(attr, view.context, view.javaClass.canonicalName)
        val resourceId = value.resourceId
        val color: Int
        if (resourceId != 0) {
            color = ContextCompat.getColor(context, resourceId)
        } else {
            color = value.data
        }
        return color
    }

    /**
     * Prefers AppCompatResources for a resource reference, which can load colour selectors that
     * use theme attributes on older platforms; an unset index, a reference of 0 or a null result
     * falls back to the array's own getColorStateList, which may itself return null.
     */
    @JvmStatic
    fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = AppCompatResources.getColorStateList(context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    /**
     * Same lookup order as getColorStateList, for a TintTypedArray.
     */
    @JvmStatic
    fun getTintColorStateList(context: Context, array: TintTypedArray, index: Int): ColorStateList? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = AppCompatResources.getColorStateList(context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    /**
     * Builds a fresh AdRecord stamped with the current time, fills its required type and limits
     * from the slot's stored JSON, then always hands it to requestAd.
     */
    @JvmStatic
    fun loadConfiguredAd(name: String, layout: FrameLayout?) {
        val record = AdRecord(name, System.currentTimeMillis())
        // Stays empty for an unknown name, so the record keeps the values its constructor gave it.
        var config: String? = ""
        when (name) {
            "NAT_MAIN_NAME" -> {
                // The MAIN and RESULT slots require type 50 and CONNECT and DISCON require 52;
                // requestAd compares these with the stored TANTO_TYPE.
                record.requiredType = 50
                val preferences: SharedPreferences =
                    AppContextHolder.getApplication().getSharedPreferences("TantoShareUtilsName", 0)
                val key = "NAT_MAIN_ENTITY"
                config = preferences.getString(key, "")
            }
            "NAT_CONNECT_NAME" -> {
                record.requiredType = 52
                val preferences: SharedPreferences =
                    AppContextHolder.getApplication().getSharedPreferences("TantoShareUtilsName", 0)
                val key = "NAT_CONNECT_ENTITY"
                config = preferences.getString(key, "")
            }
            "NAT_DISCON_NAME" -> {
                record.requiredType = 52
                val preferences: SharedPreferences =
                    AppContextHolder.getApplication().getSharedPreferences("TantoShareUtilsName", 0)
                val key = "NAT_DISCON_ENTITY"
                config = preferences.getString(key, "")
            }
            "NAT_RESULT_NAME" -> {
                record.requiredType = 50
                val preferences: SharedPreferences =
                    AppContextHolder.getApplication().getSharedPreferences("TantoShareUtilsName", 0)
                val key = "NAT_RESULT_ENTITY"
                config = preferences.getString(key, "")
            }
            else -> {
            }
        }
        // Assumes an object holding tanto_id, tanto_click and tanto_show. A missing key makes get
        // return null and the following access throws, and malformed text throws from parseString.
        if (!config.isNullOrEmpty()) {
            val jsonObject = JsonParser.parseString(config).asJsonObject
            val adUnitId = jsonObject.get("tanto_id").asString
            record.adUnitId = adUnitId
            record.clickLimit = jsonObject.get("tanto_click").asInt
            record.showLimit = jsonObject.get("tanto_show").asInt
        }
        requestAd(record, layout)
    }

    // Relative luminance of the colour (sRGB to XYZ), above half counts as light.
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        // Colour 0 returns false without any computation; alpha is ignored for every other colour.
        if (color != 0) {
            val threadLocal = tempArray
            // One array is kept per thread and reused, so repeated calls do not allocate.
            var xyz = threadLocal.get()
            if (xyz == null) {
                xyz = DoubleArray(3)
                threadLocal.set(xyz)
            }
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            if (xyz.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            // Each channel is linearised with the sRGB curve: values below 0.04045 are divided by
            // 12.92, the rest go through ((v + 0.055) / 1.055)^2.4.
            val redValue = red / 255.0
            val redLinear: Double
            if (redValue < 0.04045) {
                redLinear = redValue / 12.92
            } else {
                redLinear = Math.pow((redValue + 0.055) / 1.055, 2.4)
            }
            val greenValue = green / 255.0
            val greenLinear: Double
            if (greenValue < 0.04045) {
                greenLinear = greenValue / 12.92
            } else {
                greenLinear = Math.pow((greenValue + 0.055) / 1.055, 2.4)
            }
            val blueValue = blue / 255.0
            val blueLinear: Double
            if (blueValue < 0.04045) {
                blueLinear = blueValue / 12.92
            } else {
                blueLinear = Math.pow((blueValue + 0.055) / 1.055, 2.4)
            }
            // Only the Y row, luminance, decides the result; X and Z are written into the scratch
            // array but not returned.
            xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
            val luminance = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
            xyz[1] = luminance
            xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
            // Example: white gives Y = 100, and 1.0 > 0.5, so it is light. Grey 0x808080: 128/255
            // ≈ 0.502, linear ≈ 0.216, Y ≈ 21.6, so it is dark. Pure green gives Y = 71.52, light;
            // pure red gives 21.26, dark.
            if (luminance / 100.0 > 0.5) {
                return true
            }
        }
        return false
    }

    /**
     * True only for one of the four names whose record and nativeAd are both present; any other
     * name gives false.
     */
    @JvmStatic
    fun hasLoadedAd(name: String): Boolean {
        when (name) {
            "NAT_MAIN_NAME" -> {
                val ad = mainAd
                if (ad == null || ad.nativeAd == null) {
                    return false
                }
            }
            "NAT_CONNECT_NAME" -> {
                val ad = connectAd
                if (ad == null || ad.nativeAd == null) {
                    return false
                }
            }
            "NAT_DISCON_NAME" -> {
                val ad = disconAd
                if (ad == null || ad.nativeAd == null) {
                    return false
                }
            }
            "NAT_RESULT_NAME" -> {
                val ad = resultAd
                if (ad == null || ad.nativeAd == null) {
                    return false
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Scales the overlay's own alpha by overlayAlpha before compositing it over the background;
     * e.g. an opaque overlay with 0.5 gets alpha Math.round(127.5) = 128. The product must fall
     * within 0..255, the range setAlphaComponent accepts.
     */
    @JvmStatic
    fun layerColor(backgroundColor: Int, overlayColor: Int, overlayAlpha: Float): Int {
        return ColorUtils.compositeColors(
            ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
            backgroundColor
        )
    }

    @JvmStatic
    fun requestAd(record: AdRecord, layout: FrameLayout?) {
        val requiredType = record.requiredType
        val context: Context = AppContextHolder.getApplication()
        // The stored TANTO_TYPE (default 50) must reach the slot's requiredType. With the default,
        // the 50 slots pass, while the 52 slots fail and their layout is hidden with GONE.
        if (context.getSharedPreferences("TantoShareUtilsName", 0).getInt("TANTO_TYPE", 50) >= requiredType) {
            val name = record.name
            val loading: Boolean = when (name) {
                "NAT_MAIN_NAME" -> mainLoading
                "NAT_CONNECT_NAME" -> connectLoading
                "NAT_DISCON_NAME" -> disconLoading
                "NAT_RESULT_NAME" -> resultLoading
                else -> false
            }
            // An in-flight request for the slot makes the call a no-op, so one slot never has two
            // loads at once.
            if (!loading) {
                val showLimit = record.showLimit
                val clickLimit = record.clickLimit
                // Per-slot counters use keys of the form tanto_<name>_show and tanto_<name>_click,
                // e.g. tanto_NAT_MAIN_NAME_show. The global caps default to 60 shows and 15
                // clicks.
                val shows = Config.getInt("tanto_" + name + "_show", 0)
                val clicks = Config.getInt("tanto_" + name + "_click", 0)
                val totalShows = Config.getInt("TOTAL_SHW_COUNT", 0)
                val totalClicks = Config.getInt("TOTAL_CLK_COUNT", 0)
                val maxTotalShows = Config.getInt("TOTAL_SHW_MAX", 60)
                val maxTotalClicks = Config.getInt("TOTAL_CLK_MAX", 15)
                // Every limit is strict: with showLimit 3, a slot that has shown 3 times stops
                // requesting. An empty adUnitId also stops it. When any check fails nothing
                // happens, and the layout keeps its visibility.
                if (shows < showLimit && clicks < clickLimit && totalShows < maxTotalShows &&
                    totalClicks < maxTotalClicks && record.adUnitId.length > 0
                ) {
                    // A cached ad is kept while it is fresh. Once it is too old it is destroyed
                    // and requestAd calls itself; hasLoadedAd is then false, so the second pass
                    // takes the load branch.
                    if (hasLoadedAd(name)) {
                        selectCurrentAd(name)
                        val current = currentAd
                        if (current != null && current.nativeAd != null) {
                            // Ads older than 50 minutes are dropped and requested again.
                            if (System.currentTimeMillis() - current.loadTime > 3000000L) {
                                destroyAd(name)
                                requestAd(record, layout)
                            }
                        }
                    } else {
                        // Raised before the load starts, and this method never clears it, so
                        // setLoading(name, false) must run before the slot can load again.
                        setLoading(name, true)
                        val application = AppContextHolder.getApplication()
                        val adUnitId = record.adUnitId
                        val clientManager = AdClientRegistry.instance.clientManager
                        val adapterFactory = jl()
                        val builder = AdLoaderBuilderTask(clientManager, application, adUnitId, adapterFactory)
                            .execute(application, false) as AdLoaderBuilderClient
                        // The native-ad callback and the NativeAdSlotListener both receive this
                        // record; only the listener also gets the layout, which lets it act on the
                        // container.
                        val loadedCallback = IndexedCallback(23, record)
                        try {
                            // A failure to register a listener is only logged, and the load still
                            // goes ahead.
                            builder.setNativeAdListener(ii(1, loadedCallback))
                        } catch (e: RemoteException) {
                            AdsLog.logWarning("Failed to add google native ad listener", e)
                        }
                        val adListener = com.google.ads.mediation.NativeAdSlotListener(record, layout)
                        try {
                            builder.setAdListener(AdListenerWrapper(adListener))
                        } catch (e: RemoteException) {
                            AdsLog.logWarning("Failed to set AdListener.", e)
                        }
                        var adLoader: AdLoader
                        // When build fails, adLoader is still assigned through FallbackAdLoader,
                        // so loadAd below always has a loader to call.
                        try {
                            adLoader = AdLoader(application, builder.build())
                        } catch (e: RemoteException) {
                            AdsLog.logError("Failed to build AdLoader.", e)
                            val fallbackBuilder = FallbackAdLoaderBuilder()
                            adLoader = AdLoader(application, FallbackAdLoader(fallbackBuilder))
                        }
                        val options = RequestOptions(8)
                        adLoader.loadAd(AdRequest(options))
                    }
                }
            }
        } else if (layout != null) {
            layout.visibility = View.GONE
        }
    }

    /**
     * Destroys the slot's native ad, if any, and clears the slot so hasLoadedAd becomes false;
     * unknown names are ignored. currentAd is not cleared and may still refer to the destroyed
     * record.
     */
    @JvmStatic
    fun destroyAd(name: String) {
        when (name) {
            "NAT_MAIN_NAME" -> {
                mainAd?.nativeAd?.destroy()
                mainAd = null
            }
            "NAT_CONNECT_NAME" -> {
                connectAd?.nativeAd?.destroy()
                connectAd = null
            }
            "NAT_DISCON_NAME" -> {
                disconAd?.nativeAd?.destroy()
                disconAd = null
            }
            "NAT_RESULT_NAME" -> {
                resultAd?.nativeAd?.destroy()
                resultAd = null
            }
            else -> {
            }
        }
    }

    /**
     * Undoes updateThreadContext and takes the value it returned as oldState.
     */
    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) {
            return
        }
        // Any state other than a ThreadState came from a single element; FIND_ONE locates that
        // element in the context and hands the state back to it.
        if (oldState !is ThreadState) {
            val element = context.fold(null, ThreadContextFolds.FIND_ONE)!!
            return (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
        }
        val elements = oldState.elements
        // An empty elements array leaves nothing to restore.
        val lastIndex = elements.size - 1
        if (lastIndex >= 0) {
            oldState.restore(context)
        }
    }

    // Sums the elevation of every ancestor view into the drawable's state.
    @JvmStatic
    fun setParentAbsoluteElevation(view: View, drawable: ElevatedShapeDrawable) {
        // Runs only when the theme elevation overlay is enabled; otherwise the stored parent
        // elevation is left unchanged.
        val overlay = drawable.state.elevationOverlay
        if (overlay != null && overlay.isThemeElevationOverlayEnabled) {
            var parent: ViewParent? = view.parent
            var elevation = 0.0f
            // The walk stops at the first parent that is not a View, such as the view root, or at
            // null. For example, ancestors with elevations 2 and 4 sum to 6.
            while (parent is View) {
                elevation += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            val state = drawable.state
            // updateZ is skipped when the sum has not changed.
            if (state.parentAbsoluteElevation != elevation) {
                state.parentAbsoluteElevation = elevation
                drawable.updateZ()
            }
        }
    }

    @JvmStatic
    fun createDefaultEdge(): EdgeTreatment {
        return EdgeTreatment()
    }

    /**
     * Same lookup order as getColorStateList, for drawables: AppCompatResources first for a
     * non-zero reference, then the array's own getDrawable.
     */
    @JvmStatic
    fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawable = AppCompatResources.getDrawable(context, resourceId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return array.getDrawable(index)
    }

    /**
     * The 1.3 threshold is inclusive: a scale of 1.3 counts as large, 1.15 does not.
     */
    @JvmStatic
    fun isLargeFontScale(context: Context): Boolean {
        return context.resources.configuration.fontScale >= 1.3f
    }

    /**
     * Starts or refreshes a load first, then shows at once if a cached ad exists, otherwise queues
     * a PendingAdLoader. The check sees the cache after requestAd, so an ad found stale there is
     * destroyed and the request is queued.
     */
    @JvmStatic
    fun showOrQueueAd(activity: Activity, layout: FrameLayout?, name: String) {
        loadConfiguredAd(name, layout)
        if (hasLoadedAd(name)) {
            showNativeAd(activity, layout, name)
        } else {
            pendingLoader = PendingAdLoader(activity, layout, name)
        }
    }

    /**
     * Sizes a hash map so expectedSize entries fit under a 0.75 load factor. Below 3, add one (2
     * gives 3); below 2^30, divide by 0.75 and add 1 (12 gives 17); above that, use Int.MAX_VALUE.
     * Negative values come back unchanged.
     */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int {
        var size = expectedSize
        if (size >= 0) {
            if (size < 3) {
                size++
            } else if (size < 1073741824) {
                size = (size / 0.75f + 1.0f).toInt()
            } else {
                size = Int.MAX_VALUE
            }
        }
        return size
    }

    /**
     * On API 31 and later, adds the system font-weight adjustment to the typeface weight, clamps
     * it to 1..1000 and keeps italic, e.g. 400 plus 300 gives 700. Returns null when no adjustment
     * applies: older API, undefined (Int.MAX_VALUE), zero, or a null typeface.
     */
    @JvmStatic
    fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
            configuration.fontWeightAdjustment != 0 && typeface != null
        ) {
            val weight = typeface.weight
            return Typeface.create(
                typeface,
                MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
                typeface.isItalic
            )
        }
        return null
    }

    // An end of input before the first token yields JSON null; later it is a syntax error.
    @JvmStatic
    fun parseJsonTree(reader: JsonReader): JsonElement {
        // Cleared only after peek returns, and that order lets an empty document be told apart
        // from one that is cut short.
        var isEmpty = true
        try {
            reader.peek()
            isEmpty = false
            return TypeAdapters.JSON_ELEMENT.read(reader) as JsonElement
        } catch (e: EOFException) {
            if (!isEmpty) {
                throw JsonSyntaxException(e)
            }
            return JsonNull.INSTANCE
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    /**
     * Copies the named slot's record, which may be null, into currentAd; an unknown name returns
     * early and leaves currentAd unchanged.
     */
    @JvmStatic
    fun selectCurrentAd(name: String) {
        val ad: AdRecord?
        when (name) {
            "NAT_MAIN_NAME" -> ad = mainAd
            "NAT_CONNECT_NAME" -> ad = connectAd
            "NAT_DISCON_NAME" -> ad = disconAd
            "NAT_RESULT_NAME" -> ad = resultAd
            else -> return
        }
        currentAd = ad
    }

    /**
     * Sets the in-flight flag for one of the four slots; unknown names are ignored.
     */
    @JvmStatic
    fun setLoading(name: String, loading: Boolean) {
        when (name) {
            "NAT_MAIN_NAME" -> mainLoading = loading
            "NAT_CONNECT_NAME" -> connectLoading = loading
            "NAT_DISCON_NAME" -> disconLoading = loading
            "NAT_RESULT_NAME" -> resultLoading = loading
            else -> {
            }
        }
    }

    /**
     * Keeps only the first entry the iterator yields, in an immutable one-entry map, and drops any
     * further entries; an empty map makes next() throw NoSuchElementException.
     */
    @JvmStatic
    fun <K, V> toSingletonMap(map: AbstractMap<K, V>): Map<K, V> {
        val entry = map.entries.iterator().next()
        val singleton = Collections.singletonMap(entry.key, entry.value)
        return singleton
    }
}
