/*
 * Static helpers that share no state except the ad slot fields. The largest part keeps five named
 * ad slots: loadAdInfo builds a slot's state from a stored JSON entity and passes it to fetchAd,
 * which checks eligibility, starts a request and marks the slot pending. canShow and showAd first
 * call selectCurrentAd so that currentAd points at the slot's field, then read it. Eligibility
 * needs the stored TANTO_TYPE preference to reach the slot's minType and the Config show and click
 * counters to stay under their caps. The other helpers cover shell-style quoting and splitting,
 * CPU architecture detection, MediaFormat and GL helpers, offline-signal SQLite tables, renderer
 * selection and regex mapping of ad unit ids.
 */
package app.ads.util;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import adclient.AdCallbackWrapper;
import adclient.AdRequestConfig;
import adclient.IAdCallback;
import adclient.SettingsHolder;

import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.fz0;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.ads.kh0;
import com.google.android.gms.internal.ads.la0;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.mt0;
import com.google.android.gms.internal.ads.oa1;
import com.google.android.gms.internal.ads.rr0;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.sr0;
import com.google.android.gms.internal.ads.vr0;

import adlog.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;


import org.json.JSONArray;
import org.json.JSONObject;

import appcontext.AppContext;

import kotlin.jvm.internal.Intrinsics;

import config.Config;

import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;

import kotlin.collections.CollectionsKt;

import adservices.AppContainer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import adslot.AdSlotState;

import adload.AdLoader;

import adrequest.AdRequest;

import adrequest.RequestOptions;

import adcallback.AdCallbackListener;

import kotlin.jvm.functions.Function0;

import markers.Marker;

import stringutil.StringConcat;

public abstract class AdUtils {

    /**
     * One field per slot name holds that slot's state and loaded ad; clearAd sets it back to null.
     */
    public static AdSlotState outerAd;
    public static AdSlotState interAd;
    public static AdSlotState loadingAd;
    public static AdSlotState connectAd;
    public static AdSlotState disconAd;
    /**
     * Shared pointer that selectCurrentAd overwrites on each call; an unknown name leaves it
     * unchanged, so callers read it straight after selecting.
     */
    public static AdSlotState currentAd;

    /**
     * fetchAd sets a slot's flag to true right after it starts a request, and while the flag is
     * true fetchAd starts no further request for that slot; only setPending(name, false) turns it
     * off again.
     */
    public static boolean outerPending = false;
    public static boolean interPending = false;
    public static boolean loadingPending = false;
    public static boolean connectPending = false;
    public static boolean disconPending = false;

    public static final la0 preset3 = new la0(3);

    public static final la0 preset28 = new la0(28);

    /**
     * Joins the strings with single spaces and puts a backslash before each space, backslash,
     * double quote and single quote, so splitCommandLine can split the result back into the same
     * tokens; for example ["a b", "x"] becomes a\ b x. An empty string adds nothing, not even a
     * separator, so it does not come back from a split.
     */
    public static String joinEscaped(Iterable<String> strings) {
        char ch;
        if (strings == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : strings) {
            // The separator goes in only once something has been written, so no space leads the
            // output.
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Copies the characters by index into a list of boxed chars, then escapes them one by
            // one.
            IntRange indices = kotlin.text.StringsKt.getIndices(str);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                arrayList.add(Character.valueOf(str.charAt(((IntProgressionIterator) it).nextInt())));
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                char charValue = ((Character) it2.next()).charValue();
                if ((charValue == ' ' || charValue == '\\') || charValue == '\"' || charValue == '\'') {
                    sb.append('\\');
                    ch = charValue;
                } else {
                    ch = charValue;
                }
                sb.append(ch);
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "result.toString()");
        return sb2;
    }

    /**
     * Creates the extras bundle when absent, then stores a SpannableStringBuilder copy of the text
     * (or null) and the selection head and end under the androidx EditorInfoCompat keys.
     */
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }

    /**
     * An empty line gives an empty array rather than one empty token.
     */
    public static String[] splitCommandLine(String line) {
        if (line.length() == 0) {
            return new String[0];
        }
        // The tokenizer returns the delimiters backslash, double quote, single quote and space as
        // tokens of their own, so the state machine sees every quote and escape separately.
        StringTokenizer stringTokenizer = new StringTokenizer(line, "\\\"' ", true);
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        // Lets a quoted empty argument survive: '' sets this when the closing quote arrives, so
        // the next space or the end of input adds an empty string even though sb is empty.
        boolean lastTokenQuoted = false;
        // 0 = outside quotes, 1 = inside single quotes, 2 = inside double quotes
        int state = 0;
        // A pending backslash. Outside quotes it makes the next token literal. Inside double
        // quotes it escapes only a double quote or a backslash and is kept as a literal backslash
        // before any other token.
        boolean escaped = false;
        while (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            // Inside single quotes every token except the closing quote falls through to the
            // literal append below, including backslashes and double quotes.
            if (state == 1) {
                if (Intrinsics.areEqual("'", nextToken)) {
                    lastTokenQuoted = true;
                    state = 0;
                    continue;
                }
            } else if (state == 2) {
                if (Intrinsics.areEqual(nextToken, "\"")) {
                    if (escaped) {
                        sb.append(nextToken);
                        escaped = false;
                        continue;
                    }
                    lastTokenQuoted = true;
                    state = 0;
                    continue;
                }
                if (Intrinsics.areEqual(nextToken, "\\")) {
                    if (!escaped) {
                        escaped = true;
                        continue;
                    }
                    sb.append(nextToken);
                    escaped = false;
                    continue;
                }
                // A backslash before an ordinary token stays in the text: "a\b" gives a\b, because
                // the backslash is appended here and the token b after it.
                if (escaped) {
                    sb.append("\\");
                    escaped = false;
                }
            } else {
                // Outside quotes any token resets lastTokenQuoted at the end of this branch, so
                // only a quote closed just before a space or the end of input produces an empty
                // argument.
                if (escaped) {
                    sb.append(nextToken);
                    escaped = false;
                } else if (Intrinsics.areEqual("\\", nextToken)) {
                    escaped = true;
                } else if (Intrinsics.areEqual("'", nextToken)) {
                    state = 1;
                } else if (Intrinsics.areEqual("\"", nextToken)) {
                    state = 2;
                } else if (Intrinsics.areEqual(" ", nextToken)) {
                    // Runs of spaces add nothing, because an empty, unquoted buffer is skipped.
                    if (lastTokenQuoted || sb.length() > 0) {
                        arrayList.add(sb.toString());
                        sb.setLength(0);
                    }
                } else {
                    sb.append(nextToken);
                }
                lastTokenQuoted = false;
                continue;
            }
            // Literal text inside quotes joins the current argument, so a"b c"d yields the single
            // token ab cd.
            sb.append(nextToken);
        }
        // The last argument is added before the checks below, but both throws discard the list.
        if (lastTokenQuoted || sb.length() > 0) {
            arrayList.add(sb.toString());
        }
        // An unclosed quote is reported before a dangling escape, so an unclosed double quote that
        // ends in a backslash reports unbalanced quotes.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException("unbalanced quotes in ".concat(line).toString());
        }
        if (escaped) {
            throw new IllegalArgumentException("escape character following nothing in ".concat(line).toString());
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Detects the CPU architecture from the ELF header of the first bundled .so file,
     * falling back to the system properties. Returns 1 when unsupported.
     */
    public static final int detectCpuArch(Context context, mt0 log) {
        // Result codes: 1 UNSUPPORTED, 3 ARM7, 5 X86, 6 ARM64, 7 X86_64. The value 1000 only marks
        // that the property fallback must run, and every fallback branch replaces it, so one of
        // the five codes is always returned.
        int arch;
        String property;
        File file = new File(new File(context.getApplicationInfo().dataDir), "lib");
        if (file.exists()) {
            // Only the first file listed is examined, and File.listFiles gives no ordering
            // guarantee.
            File[] listFiles = file.listFiles(new fz0(Pattern.compile(".*\\.so$", Pattern.CASE_INSENSITIVE)));
            if (listFiles == null || listFiles.length == 0) {
                log.b("No .so", 5017);
                arch = 1000;
            } else {
                // Starts as unsupported, so a short read, a big-endian header or an unknown
                // machine number all end up as 1.
                arch = 1;
                try (FileInputStream stream = new FileInputStream(listFiles[0])) {
                    // Twenty bytes reach the ELF e_machine field at offsets 18 and 19; byte 5 is
                    // EI_DATA.
                    byte[] header = new byte[20];
                    if (stream.read(header) == 20) {
                        // e_machine is read as little-endian unless EI_DATA marks a big-endian file
                        if (header[5] != 2) {
                            // Puts byte 19 first so the big-endian ByteBuffer reads a
                            // little-endian value; bytes 0xB7 at 18 and 0x00 at 19 give 183, which
                            // maps to 6 (ARM64).
                            short machine = ByteBuffer.wrap(new byte[]{header[19], header[18]}).getShort();
                            // ELF machine numbers: 3 is i386, 40 is ARM, 62 is x86-64 and 183 is
                            // AArch64.
                            if (machine == 3) {
                                arch = 5;
                            } else if (machine == 40) {
                                arch = 3;
                            } else if (machine == 62) {
                                arch = 7;
                            } else if (machine == 183) {
                                arch = 6;
                            }
                        }
                        // The raw header is logged only when 20 bytes were read but no known
                        // machine was found; a shorter read logs nothing.
                        if (arch == 1) {
                            logArchDebugInfo(header, null, log);
                        }
                    }
                } catch (IOException e) {
                    logArchDebugInfo(null, e.toString(), log);
                    arch = 1;
                }
            }
        } else {
            log.b("No lib/", 5017);
            arch = 1000;
        }
        if (arch == 1000) {
            HashSet hashSet = new HashSet(Arrays.asList("i686", "armv71"));
            // The property name comes from d_2.f(21). Its value is used directly only when it is
            // i686 or armv71; otherwise the ABI lists are used.
            String systemProperty = androidx.activity.d_2.f(21);
            String property2 = System.getProperty(systemProperty);
            if (TextUtils.isEmpty(property2) || !hashSet.contains(property2)) {
                try {
                    // Reads SUPPORTED_ABIS by reflection and takes its first entry; a reflection
                    // failure is logged with code 2024 and treated as no entry.
                    String[] abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
                    property = (abis == null || abis.length == 0) ? null : abis[0];
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    log.c(2024, 0L, e);
                    property = null;
                }
                if (property == null) {
                    property = Build.CPU_ABI;
                }
                // CPU_ABI2 is used only when CPU_ABI is also null.
                property2 = property == null ? Build.CPU_ABI2 : property;
            }
            if (TextUtils.isEmpty(property2)) {
                logArchDebugInfo(null, "Empty dev arch", log);
                arch = 1;
            } else if (property2.equalsIgnoreCase("i686") || property2.equalsIgnoreCase("x86")) {
                arch = 5;
            } else if (property2.equalsIgnoreCase("x86_64")) {
                arch = 7;
            } else if (property2.equalsIgnoreCase("arm64-v8a")) {
                arch = 6;
            } else if (property2.equalsIgnoreCase("armeabi-v7a") || property2.equalsIgnoreCase("armv71")) {
                arch = 3;
            } else {
                // An unrecognised ABI string is logged as debug text before falling back to 1.
                logArchDebugInfo(null, property2, log);
                arch = 1;
            }
        }
        String str;
        switch (arch) {
            case 1:
                str = "UNSUPPORTED";
                break;
            case 3:
                str = "ARM7";
                break;
            case 5:
                str = "X86";
                break;
            case 6:
                str = "ARM64";
                break;
            case 7:
                str = "X86_64";
                break;
            default:
                str = "null";
                break;
        }
        // Every call ends by logging the chosen label with code 5018.
        log.b(str, 5018);
        return arch;
    }

    /**
     * Builds one semicolon-separated line of the form
     * os.arch:…;supported_abis:[…];CPU_ABI:…;CPU_ABI2:…; and adds the ELF bytes and the debug text
     * only when they are non-null, then logs it with code 4007.
     */
    public static final void logArchDebugInfo(byte[] bArr, String str, mt0 log) {
        StringBuilder sb = new StringBuilder();
        sb.append("os.arch:");
        sb.append(System.getProperty(androidx.activity.d_2.f(21)));
        sb.append(";");
        try {
            String[] abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
            if (abis != null) {
                sb.append("supported_abis:");
                sb.append(Arrays.toString(abis));
                sb.append(";");
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        sb.append("CPU_ABI:");
        sb.append(Build.CPU_ABI);
        sb.append(";CPU_ABI2:");
        sb.append(Build.CPU_ABI2);
        sb.append(";");
        if (bArr != null) {
            sb.append("ELF:");
            sb.append(Arrays.toString(bArr));
            sb.append(";");
        }
        if (str != null) {
            sb.append("dbg:");
            sb.append(str);
            sb.append(";");
        }
        log.b(sb.toString(), 4007);
    }

    /**
     * True only when the slot holds a loaded ad, the stored TANTO_TYPE (50 when unset) is at least
     * the slot's minType, and every show and click counter is under its cap. With no stored type,
     * CONNECT and DISCON (minType 50) qualify, while LOADING, INTER and OUTER (minType 52) do not.
     */
    public static boolean canShow(String k) {
        selectCurrentAd(k);
        if (currentAd != null && currentAd.loadedAd != null) {
            int requiredType = currentAd.minType;
            if (AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getInt("TANTO_TYPE", 50) >= requiredType) {
                Intrinsics.checkNotNull(currentAd);
                int i = currentAd.showLimit;
                Intrinsics.checkNotNull(currentAd);
                return isWithinLimits(k, i, currentAd.clickLimit);
            }
        }
        return false;
    }

    public static void loadAdInfo(String k) {
        Intrinsics.checkNotNullParameter(k, "name");
        // The creation time set here is what the 3,000,000 ms age check in fetchAd and showAd is
        // measured against.
        AdSlotState ad = new AdSlotState(k, System.currentTimeMillis());
        String str = "";
        switch (k) {
            // The loading slot reads its own entity, which saveInterAds stores from loading_inter.
            case "LOADING_NAME":
                ad.minType = 52;
                str = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getString("LOADING_ENTITY", "");
                break;
            case "INTER_NAME":
                ad.minType = 52;
                str = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getString("INTER_ENTITY", "");
                break;
            case "OUTER_NAME":
                ad.minType = 52;
                str = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getString("OUTER_ENTITY", "");
                break;
            case "CONNECT_NAME":
                ad.minType = 50;
                str = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getString("CONNECT_ENTITY", "");
                break;
            case "DISCON_NAME":
                ad.minType = 50;
                str = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getString("DISCON_ENTITY", "");
                break;
        }
        // A missing or empty entity keeps the AdSlotState defaults; fetchAd then skips the request
        // unless adUnitId is non-empty.
        if (!(str == null || str.length() == 0)) {
            // Expects keys tanto_id, tanto_click and tanto_show; Gson returns null for a missing
            // member, so the accessor call after it throws.
            JsonObject asJsonObject = JsonParser.parseString(str).getAsJsonObject();
            String adUnitId = asJsonObject.get("tanto_id").getAsString();
            Intrinsics.checkNotNullExpressionValue(adUnitId, "jsonObject.get(\"tanto_id\").asString");
            ad.adUnitId = adUnitId;
            ad.clickLimit = asJsonObject.get("tanto_click").getAsInt();
            ad.showLimit = asJsonObject.get("tanto_show").getAsInt();
        }
        // The new state goes only to fetchAd; it is not stored in a slot field here.
        fetchAd(ad);
    }

    /**
     * Nothing happens unless the stored type reaches minType, the slot has no request pending, its
     * counters are under their caps and it has an ad unit id.
     */
    public static void fetchAd(AdSlotState adState) {
        boolean pending;
        boolean hasLoadedAd;
        int i = adState.minType;
        if (AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getInt("TANTO_TYPE", 50) >= i) {
            String str = adState.name;
            switch (str) {
                case "LOADING_NAME":
                    pending = loadingPending;
                    break;
                case "INTER_NAME":
                    pending = interPending;
                    break;
                case "OUTER_NAME":
                    pending = outerPending;
                    break;
                case "CONNECT_NAME":
                    pending = connectPending;
                    break;
                case "DISCON_NAME":
                    pending = disconPending;
                    break;
                default:
                    pending = false;
                    break;
            }
            if (!pending && isWithinLimits(str, adState.showLimit, adState.clickLimit) && adState.adUnitId.length() > 0) {
                switch (str) {
                    case "LOADING_NAME":
                        if (loadingAd != null && loadingAd.loadedAd != null) {
                            hasLoadedAd = true;
                            break;
                        } else {
                            hasLoadedAd = false;
                            break;
                        }
                    case "INTER_NAME":
                        if (interAd != null && interAd.loadedAd != null) {
                            hasLoadedAd = true;
                            break;
                        } else {
                            hasLoadedAd = false;
                            break;
                        }
                    case "OUTER_NAME":
                        if (outerAd != null && outerAd.loadedAd != null) {
                            hasLoadedAd = true;
                            break;
                        } else {
                            hasLoadedAd = false;
                            break;
                        }
                    case "CONNECT_NAME":
                        if (connectAd != null && connectAd.loadedAd != null) {
                            hasLoadedAd = true;
                            break;
                        } else {
                            hasLoadedAd = false;
                            break;
                        }
                    case "DISCON_NAME":
                        if (disconAd != null && disconAd.loadedAd != null) {
                            hasLoadedAd = true;
                            break;
                        } else {
                            hasLoadedAd = false;
                            break;
                        }
                    default:
                        hasLoadedAd = false;
                        break;
                }
                // A slot that already holds an ad is left alone unless that ad is older than
                // 3,000,000 ms (50 minutes). In that case it is cleared and fetchAd runs again;
                // the cleared slot then has no loaded ad, so the second pass goes on to request
                // one and recurses no further.
                if (hasLoadedAd) {
                    selectCurrentAd(str);
                    if (currentAd != null && currentAd.loadedAd != null && System.currentTimeMillis() - currentAd.createdAt > 3000000) {
                        clearAd(str);
                        fetchAd(adState);
                        return;
                    }
                    return;
                }
                Application application = AppContext.getApplication();
                String adUnitId = adState.adUnitId;
                RequestOptions options = new RequestOptions(8);
                // The listener receives this adState; the slot field is not assigned in this
                // method.
                AdLoader.load(application, adUnitId, new AdRequest(options), new AdCallbackListener(adState));
                // Marking the slot pending blocks further requests for this slot until
                // setPending(name, false) is called.
                setPending(str, true);
            }
        }
    }

    /**
     * Each path that cannot show an ad invokes the listener at once, so the caller always
     * continues. On the path that shows an ad the listener goes into the show callback instead.
     */
    public static void showAd(String k, Activity activity, Function0 listener) {
        AdLoader ad;
        Intrinsics.checkNotNullParameter(activity, "activity");
        selectCurrentAd(k);
        if (currentAd == null || currentAd.loadedAd == null) {
            listener.invoke();
            return;
        }
        int i = currentAd.minType;
        if (AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getInt("TANTO_TYPE", 50) < i) {
            listener.invoke();
            return;
        }
        Intrinsics.checkNotNull(currentAd);
        int i2 = currentAd.showLimit;
        Intrinsics.checkNotNull(currentAd);
        if (!isWithinLimits(k, i2, currentAd.clickLimit)) {
            listener.invoke();
            return;
        }
        Intrinsics.checkNotNull(currentAd);
        // An ad older than 3,000,000 ms is dropped instead of shown, and the caller continues
        // through the listener.
        if (System.currentTimeMillis() - currentAd.createdAt > 3000000) {
            clearAd(k);
            listener.invoke();
            return;
        }
        if (currentAd != null) {
            ad = currentAd.loadedAd;
        } else {
            ad = null;
        }
        if (ad != null) {
            // The show callback gets the slot name and the listener and is set on the loaded ad's
            // remote callback field when that field is non-null.
            com.google.ads.mediation.InterstitialShowCallback mediationCallback = new com.google.ads.mediation.InterstitialShowCallback(k, listener);
            ck interstitial = (ck) ad;
            try {
                IAdCallback remote = interstitial.c;
                if (remote != null) {
                    remote.setCallback(new AdCallbackWrapper(mediationCallback));
                }
            } catch (RemoteException e) {
                Logger2.logWarning("#007 Could not call remote method.", e);
            }
        }
        if (currentAd != null) {
            AdLoader ad2 = currentAd.loadedAd;
            if (ad2 != null) {
                ad2.show(activity);
            }
        }
    }

    public static void selectCurrentAd(String k) {
        switch (k) {
            case "LOADING_NAME":
                currentAd = loadingAd;
                return;
            case "INTER_NAME":
                currentAd = interAd;
                return;
            case "OUTER_NAME":
                currentAd = outerAd;
                return;
            case "CONNECT_NAME":
                currentAd = connectAd;
                return;
            case "DISCON_NAME":
                currentAd = disconAd;
                return;
            default:
                return;
        }
    }

    /**
     * Also clears currentAd, even for an unknown name, but does not reset the slot's pending flag.
     */
    public static void clearAd(String k) {
        switch (k) {
            case "LOADING_NAME":
                loadingAd = null;
                break;
            case "INTER_NAME":
                interAd = null;
                break;
            case "OUTER_NAME":
                outerAd = null;
                break;
            case "CONNECT_NAME":
                connectAd = null;
                break;
            case "DISCON_NAME":
                disconAd = null;
                break;
        }
        currentAd = null;
    }

    /**
     * Reads per-slot counters under tanto_<name>_show and tanto_<name>_click, plus global totals
     * capped at 60 shows and 15 clicks by default. Reaching any cap fails: with showMax 5 and a
     * stored show count of 5 the result is false, and a showMax of 0 always fails.
     */
    public static boolean isWithinLimits(String str, int showMax, int clickMax) {
        boolean within;
        int showCount = Config.getInt("tanto_" + str + "_show", 0);
        int clickCount = Config.getInt("tanto_" + str + "_click", 0);
        int totalShows = Config.getInt("TOTAL_SHW_COUNT", 0);
        int totalClicks = Config.getInt("TOTAL_CLK_COUNT", 0);
        int totalShowMax = Config.getInt("TOTAL_SHW_MAX", 60);
        int totalClickMax = Config.getInt("TOTAL_CLK_MAX", 15);
        if (showCount >= showMax || clickCount >= clickMax || totalShows >= totalShowMax || totalClicks >= totalClickMax) {
            within = false;
        } else {
            within = true;
        }
        return within;
    }

    public static void setPending(String k, boolean pending) {
        switch (k) {
            case "LOADING_NAME":
                loadingPending = pending;
                return;
            case "INTER_NAME":
                interPending = pending;
                return;
            case "OUTER_NAME":
                outerPending = pending;
                return;
            case "CONNECT_NAME":
                connectPending = pending;
                return;
            case "DISCON_NAME":
                disconPending = pending;
                return;
            default:
                return;
        }
    }

    /**
     * Shared empty array, so callers need not allocate a new zero-length array.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    public static final Marker conditionFalse = new Marker("CONDITION_FALSE");

    public static final int[] nameTagAttrs = {android.R.attr.name, android.R.attr.tag};

    public static final int[] nameIdTagAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    /**
     * Keys follow list order (csd-0, csd-1, …); ByteBuffer.wrap shares each array instead of
     * copying it, so later changes to an array show through.
     */
    public static void setCodecSpecificData(MediaFormat format, List<byte[]> list) {
        for (int i = 0; i < list.size(); i++) {
            format.setByteBuffer(StringConcat.concat("csd-", i), ByteBuffer.wrap(list.get(i)));
        }
    }

    /**
     * glGetError returns one queued error per call and clears it, so the loop drains the queue and
     * reports every pending error in one exception, one line each.
     */
    public static void checkGlError() throws kh0 {
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            StringBuilder sb = new StringBuilder();
            boolean appended = false;
            while (true) {
                if (glGetError == 0) {
                    break;
                }
                String gluErrorString = GLU.gluErrorString(glGetError);
                if (gluErrorString == null) {
                    // Codes that GLU cannot name are shown in hex, for example 1282 as error code:
                    // 0x502.
                    gluErrorString = "error code: 0x" + Integer.toHexString(glGetError);
                }
                if (appended) {
                    sb.append('\n');
                }
                sb.append("glError: ");
                sb.append(gluErrorString);
                glGetError = GLES20.glGetError();
                appended = true;
            }
            throw new kh0(sb.toString());
        }
    }

    /**
     * -1 means "not set", and the key is then left out of the format entirely.
     */
    public static void putOptionalInteger(MediaFormat format, String str, int value) {
        if (value != -1) {
            format.setInteger(str, value);
        }
    }

    /**
     * Statistic codes: 0 failed_requests, 1 total_requests, 2 last_successful_request_time, any
     * other value completed_requests. Code 2 holds a timestamp read as a long through
     * getLastSuccessfulRequestTime, so this method returns 0 for it; a missing row also gives 0.
     */
    public static int getStatisticValue(SQLiteDatabase db, int statistic) {
        if (statistic == 2) {
            return 0;
        }
        Cursor query = queryStatistic(db, statistic);
        int i = 0;
        if (query.getCount() > 0) {
            query.moveToNext();
            i = query.getInt(query.getColumnIndexOrThrow("value"));
        }
        query.close();
        return i;
    }

    /**
     * Returns 0 when no row exists, for example before insertStatistic has created it.
     */
    public static long getLastSuccessfulRequestTime(SQLiteDatabase db) {
        Cursor query = queryStatistic(db, 2);
        long value;
        if (query.getCount() > 0) {
            query.moveToNext();
            value = query.getLong(query.getColumnIndexOrThrow("value"));
        } else {
            value = 0L;
        }
        query.close();
        return value;
    }

    /**
     * Creates the named row with value 0; the UPDATE statements in incrementStatistic change only
     * rows that already exist.
     */
    public static void insertStatistic(SQLiteDatabase db, String statisticName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("statistic_name", statisticName);
        contentValues.put("value", 0);
        db.insert("offline_signal_statistics", null, contentValues);
    }

    public static void resetStatistic(SQLiteDatabase db, String statisticName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", 0);
        db.update("offline_signal_statistics", contentValues, "statistic_name = ?", new String[]{statisticName});
    }

    /**
     * A request that has not completed counts only toward total_requests. A completed one adds to
     * completed_requests, and a failed completed one adds to failed_requests as well; for example
     * success=false, completed=true raises completed and failed by one each and leaves total
     * unchanged.
     */
    public static void incrementStatistic(SQLiteDatabase db, boolean success, boolean completed) {
        if (!completed) {
            db.execSQL(String.format("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'", "total_requests"));
            return;
        }
        db.execSQL(String.format("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'", new Object[]{"completed_requests"}));
        if (!success) {
            db.execSQL(String.format("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'", new Object[]{"failed_requests"}));
        }
    }

    /**
     * Rows whose blob fails to deserialize are logged and skipped, so the list can be shorter than
     * the number of rows.
     */
    public static ArrayList loadOfflineSignals(SQLiteDatabase db) {
        ArrayList arrayList = new ArrayList();
        Cursor query = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                arrayList.add(kd.F(blob));
            } catch (oa1 e) {
                Logger2.error("Unable to deserialize proto from offline signals database:");
                Logger2.error(e.getMessage());
            }
        }
        query.close();
        return arrayList;
    }

    public static void saveOfflineSignal(SQLiteDatabase db, long timestamp, byte[] bArr) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(timestamp));
        contentValues.put("serialized_proto_data", bArr);
        // Upsert keyed on the timestamp: an existing row is overwritten, and an insert happens
        // only when no row matched.
        if (db.update("offline_signal_contents", contentValues, "timestamp = ?", new String[]{String.valueOf(timestamp)}) == 0) {
            db.insert("offline_signal_contents", null, contentValues);
        }
    }

    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        String str;
        if (statistic != 0) {
            if (statistic != 1) {
                str = statistic != 2 ? "completed_requests" : "last_successful_request_time";
            } else {
                str = "total_requests";
            }
        } else {
            str = "failed_requests";
        }
        return db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{str}, null, null, null);
    }

    /**
     * Builds sr0 only when vr0.a() is true and the flag chosen for the format reads true; every
     * other case, including formats with no case below, yields ds0.
     */
    public static rr0 selectRenderer(Context context, int format) {
        if (vr0.a()) {
            ff flag = null;
            // Cases are offset by 2 from the format value: format 7 hits case 5 and uses mf.b,
            // while formats 22 and 23 use mf.e.
            switch (format - 2) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    flag = mf.c;
                    break;
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    flag = mf.d;
                    break;
                case 5:
                    flag = mf.b;
                    break;
                case 20:
                case 21:
                    flag = mf.e;
                    break;
                default:
                    break;
            }
            if (flag != null && (Boolean) flag.k()) {
                return new sr0(context, format);
            }
        }
        return new ds0();
    }

    /**
     * Any result that is not sr0 is returned without setup. An sr0 gets d(), then a(i2), then H
     * with the request tag.
     */
    public static rr0 createAdView(Context context, int i, int i2, AdRequestConfig adRequestConfig) {
        rr0 selectRenderer = selectRenderer(context, i);
        if (!(selectRenderer instanceof sr0)) {
            return selectRenderer;
        }
        selectRenderer.d();
        selectRenderer.a(i2);
        String str = adRequestConfig.requestTag;
        // Pattern.matches needs the whole tag to match the configured regex, unlike the prefix
        // match in hasMatchingRegex; an empty or null tag is never passed on.
        boolean matches = !TextUtils.isEmpty(str) && Pattern.matches((String) SettingsHolder.instance.flags.get(se.A7), str);
        if (matches) {
            selectRenderer.H(adRequestConfig.requestTag);
        }
        return selectRenderer;
    }

    /**
     * Rules are tried in array order and the first match wins. A rule matches when its including
     * list matches and its excluding list does not. A rule without including never matches, and a
     * missing excluding list excludes nothing. Returns an empty string when nothing matches or the
     * winning rule has no effective_ad_unit_id.
     */
    public static String findEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
        if (config == null) {
            return "";
        }
        JSONArray optJSONArray = config.optJSONArray(key);
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                if (optJSONObject != null) {
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("including");
                    JSONArray optJSONArray3 = optJSONObject.optJSONArray("excluding");
                    if (hasMatchingRegex(optJSONArray2, adUnitId) && !hasMatchingRegex(optJSONArray3, adUnitId)) {
                        return optJSONObject.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    /**
     * A null array or a null input never matches.
     */
    public static boolean hasMatchingRegex(JSONArray regarray, String str) {
        Pattern compile;
        if (regarray == null || str == null) {
            return false;
        }
        for (int i = 0; i < regarray.length(); i++) {
            String optString = regarray.optString(i);
            try {
                if (((Boolean) SettingsHolder.instance.flags.get(se.U8)).booleanValue()) {
                    // Case-insensitive matching applies only when the U8 flag reads true; patterns
                    // are compiled again on every call.
                    compile = Pattern.compile(optString, Pattern.CASE_INSENSITIVE);
                } else {
                    compile = Pattern.compile(optString);
                }
                // lookingAt anchors only at the start, so the pattern abc matches abcdef but not
                // xabc.
                if (compile.matcher(str).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                AppContainer.instance.exceptionReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e);
            }
        }
        return false;
    }

    /** Returns why the view cannot be seen, or null when it is visible. */
    public static String getInvisibilityReason(View view) {
        // Checks run in this order, so a detached view reports notAttached even when it is also
        // gone or transparent. Only this view is checked, not its parents.
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == View.GONE) {
            return "viewGone";
        }
        if (visibility == View.INVISIBLE) {
            return "viewInvisible";
        }
        // Catches visibility values other than the three View constants.
        if (visibility != View.VISIBLE) {
            return "viewNotVisible";
        }
        // Only alpha exactly 0 counts; a nearly transparent view is reported as visible.
        if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero";
        }
        return null;
    }

    /**
     * Throws kh0 with the given message when the condition is false; otherwise it does nothing.
     */
    public static void checkCondition(String errorMessage, boolean condition) throws kh0 {
        if (!condition) {
            throw new kh0(errorMessage);
        }
    }
}
