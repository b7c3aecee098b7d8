/*
 * Packs many one-argument callbacks into one class: index picks the behaviour and state holds the
 * object each callback acts on, such as an activity, a binding, a deferred holder or a base
 * profile. invoke dispatches by index. It sends throwables to onError and progress numbers to
 * onProgress, and handles the rest inline: building a launch PendingIntent, parsing a share link
 * into a Profile, filling a route list, formatting collection items, slicing text by a range and
 * recreating exceptions. Branches that use state cast it without a check, so the index must match
 * the type of object held. In onError, index 0 removes the file registration that ProviderFactory
 * kind 0 adds to DataStoreImpl.activeFiles.
 */
package app.plugin;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.activity.ActivityConnectting;
import com.bratafen.heca.grand.activity.ActivityDiscon;
import com.bratafen.heca.grand.activity.ActivityDiss;
import com.bratafen.heca.grand.activity.ActivityRoute;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import adapter.RouteAdapter;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import kotlin.Result.Failure;
import kotlin.Unit;
import databinding.ConnectingBinding;
import databinding.DisBinding;
import databinding.DissBinding;
import databinding.LoadingLayoutBinding;
import databinding.RouteBinding;
import deferred.DeferredHolder;
import errors.Failures;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.CompletableFuture;
import kotlin.jvm.internal.Lambda;
import listeners.RouteListener;
import logging.Logs;
import kotlin.ResultKt;
import profile.Profile;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlin.reflect.KClass;
import resources.CloseableHolder;
import text.GroupList;
import text.LinkMatch;
import text.LinkPattern;

public final class ObserverAction extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke, onError and onProgress, and is fixed at construction.
     */
    public final int index;
    /**
     * The receiver of the chosen action, whose type depends on index. For index 3 it may be null,
     * meaning there is no base profile to copy from.
     */
    public final Object state;

    public final void onProgress(Integer num) {
        switch (this.index) {
            case 5:
                // Indexes 5, 6 and 7 do the same thing on three different activities: they put the
                // progress number into the rotate_scan_text string resource and show it as connect
                // text.
                ActivityConnectting activityConnectting = (ActivityConnectting) this.state;
                ((ConnectingBinding) activityConnectting.getBinding()).connectText.setText(activityConnectting.getString(R.string.rotate_scan_text, String.valueOf(num)));
                return;
            case 6:
                ActivityDiscon activityDiscon = (ActivityDiscon) this.state;
                ((DisBinding) activityDiscon.getBinding()).connectText.setText(activityDiscon.getString(R.string.rotate_scan_text, String.valueOf(num)));
                return;
            case 7:
                ActivityDiss activityDiss = (ActivityDiss) this.state;
                ((DissBinding) activityDiss.getBinding()).connectText.setText(activityDiss.getString(R.string.rotate_scan_text, String.valueOf(num)));
                return;
            default:
                // Index 8 and any other index here drive a loading bar. A value of 42 sets the bar
                // to 42 and the label to "42%", and a null value fails the not-null check.
                LoadingLayoutBinding loadingLayoutBinding = (LoadingLayoutBinding) this.state;
                Intrinsics.checkNotNullExpressionValue(num, "it");
                loadingLayoutBinding.loadingPb.setProgress(num.intValue());
                String str = num + "%";
                loadingLayoutBinding.loadingTxt.setText(str);
                return;
        }
    }

    public final void onError(Throwable th) {
        switch (this.index) {
            case 0:
                // The close message is offered only when there is a cause, but the path removal
                // below runs in either case.
                if (th != null) {
                    ((DataStoreImpl) this.state).messages.offer(new CloseMessage(th));
                }
                DataStoreImpl dataStoreImpl = (DataStoreImpl) this.state;
                // Removing the absolute path under the shared lock releases the registration made
                // by ProviderFactory.resolveFile, so a new store can open the same file later.
                synchronized (DataStoreImpl.lock) {
                    DataStoreImpl.activeFiles.remove(dataStoreImpl.getFile().getAbsolutePath());
                }
                return;
            case 1:
                // A null throwable requires the deferred to be done already, or else
                // IllegalArgumentException "Failed requirement." is thrown. A
                // CancellationException cancels the deferred with interruption allowed.
                if (th == null) {
                    if (!((DeferredHolder) this.state).deferred.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    return;
                } else if (th instanceof CancellationException) {
                    ((DeferredHolder) this.state).deferred.cancel(true);
                    return;
                } else {
                    // The deferred fails with the throwable's cause when it has one, otherwise the
                    // throwable itself.
                    CompletableFuture completableDeferred = ((DeferredHolder) this.state).deferred;
                    Throwable cause = th.getCause();
                    completableDeferred.completeExceptionally(cause != null ? cause : th);
                    return;
                }
            // Index 4 cancels the held CancellationSignal, and index 14 closes the held resource
            // holder.
            case 4:
                ((CancellationSignal) this.state).cancel();
                return;
            case 14:
                ((CloseableHolder) this.state).close();
                return;
            default:
                // Other indexes pass state to Failures.fail. The throw null that follows raises
                // NullPointerException, so this branch never returns normally.
                Failures.fail(this.state);
                throw null;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // This stays null unless index 3 parses a link, so every rejected link yields null.
        Profile serverProfileUserInfoPattern;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                onError((Throwable) obj);
                return unit;
            case 1:
                onError((Throwable) obj);
                return unit;
            case 2:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                // REORDER_TO_FRONT brings a running instance of the activity forward instead of
                // stacking a new one, and FLAG_IMMUTABLE stops the receiver from altering the
                // wrapped intent. The request code is 0.
                PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, JvmClassMappingKt.getJavaClass((KClass) this.state)).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(it, 0, Inten…ingIntent.FLAG_IMMUTABLE)");
                return activity;
            case 3:
                serverProfileUserInfoPattern = null;
                LinkMatch linkMatch = (LinkMatch) obj;
                Intrinsics.checkNotNullParameter(linkMatch, "it");
                // The link is parsed twice: with android Uri here for user info, host, query and
                // fragment, and later with java.net.URI for host and port in the user-info form.
                Uri uriParse = Uri.parse(linkMatch.raw());
                Intrinsics.checkNotNullExpressionValue(uriParse, "parse(this)");
                try {
                    // A link without user info carries method, password, host and port as base64
                    // in its host part. Flag 1 is NO_PADDING.
                    if (uriParse.getUserInfo() == null) {
                        LinkPattern linkPattern = Profile.legacyPattern;
                        byte[] bArrDecode = Base64.decode(uriParse.getHost(), 1);
                        Intrinsics.checkNotNullExpressionValue(bArrDecode, "decode(uri.host, Base64.NO_PADDING)");
                        Charset charset = StandardCharsets.UTF_8;
                        LinkMatch linkMatchMatch = linkPattern.match(new String(bArrDecode, charset));
                        if (linkMatchMatch != null) {
                            // The new Profile starts as a copy of the base profile in state when
                            // there is one, and the parsed fields then override it.
                            Profile serverProfile = new Profile(0);
                            Profile serverProfile2 = (Profile) this.state;
                            if (serverProfile2 != null) {
                                serverProfile.copyFrom(serverProfile2);
                            }
                            String str = (String) ((GroupList) linkMatchMatch.groups()).get(1);
                            Locale locale = Locale.ENGLISH;
                            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                            // Group 1 is lower-cased with the English locale so that the method
                            // name does not shift under locales with special casing rules. Groups
                            // 2, 3 and 4 are password, host and port.
                            String lowerCase = str.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                            serverProfile.method = lowerCase;
                            serverProfile.setPassword((String) ((GroupList) linkMatchMatch.groups()).get(2));
                            String str2 = (String) ((GroupList) linkMatchMatch.groups()).get(3);
                            Intrinsics.checkNotNullParameter(str2, "<set-?>");
                            serverProfile.host = str2;
                            // Group 4 must be a decimal number. A NumberFormatException is an
                            // IllegalArgumentException, so it is caught below and logged as
                            // invalid base64.
                            serverProfile.remotePort = Integer.parseInt((String) ((GroupList) linkMatchMatch.groups()).get(4));
                            serverProfile.plugin = uriParse.getQueryParameter("plugin");
                            // In this form the name is the raw fragment and stays null when the
                            // link has none, whereas the user-info form uses an empty string.
                            serverProfile.name = uriParse.getFragment();
                            serverProfileUserInfoPattern = serverProfile;
                        } else {
                            Logs.logger.warn("Unrecognized URI: " + linkMatch.raw());
                        }
                    } else {
                        LinkPattern linkPattern2 = Profile.userInfoPattern;
                        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING. The decoded user info
                        // gives only method and password.
                        byte[] bArrDecode2 = Base64.decode(uriParse.getUserInfo(), 11);
                        Intrinsics.checkNotNullExpressionValue(bArrDecode2, "decode(uri.userInfo,\n   …_WRAP or Base64.URL_SAFE)");
                        LinkMatch linkMatchMatch2 = linkPattern2.match(new String(bArrDecode2, StandardCharsets.UTF_8));
                        if (linkMatchMatch2 != null) {
                            Profile serverProfile3 = new Profile(0);
                            Profile serverProfile4 = (Profile) this.state;
                            if (serverProfile4 != null) {
                                serverProfile3.copyFrom(serverProfile4);
                            }
                            serverProfile3.setMethod((String) ((GroupList) linkMatchMatch2.groups()).get(1));
                            serverProfile3.setPassword((String) ((GroupList) linkMatchMatch2.groups()).get(2));
                            try {
                                URI uri = new URI(linkMatch.raw());
                                String host = uri.getHost();
                                if (host == null) {
                                    host = "";
                                }
                                serverProfile3.host = host;
                                Character chIntrinsicGet = host.length() == 0 ? null : Character.valueOf(host.charAt(0));
                                // Brackets are stripped only when both ends match: "[::1]" becomes
                                // "::1", while "[::1" is kept as it is.
                                if (chIntrinsicGet != null && chIntrinsicGet.charValue() == '[') {
                                    String str3 = serverProfile3.host;
                                    Intrinsics.checkNotNullParameter(str3, "<this>");
                                    Character chIntrinsicGet2 = str3.length() == 0 ? null : Character.valueOf(str3.charAt(str3.length() - 1));
                                    if (chIntrinsicGet2 != null && chIntrinsicGet2.charValue() == ']') {
                                        String str4 = serverProfile3.host;
                                        String strSubstring = str4.substring(1, str4.length() - 1);
                                        Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
                                        serverProfile3.host = strSubstring;
                                    }
                                }
                                // getPort returns -1 when the link names no port.
                                serverProfile3.remotePort = uri.getPort();
                                serverProfile3.plugin = uriParse.getQueryParameter("plugin");
                                String fragment = uriParse.getFragment();
                                if (fragment == null) {
                                    fragment = "";
                                }
                                serverProfile3.name = fragment;
                                serverProfileUserInfoPattern = serverProfile3;
                            } catch (URISyntaxException unused) {
                                Logs.logger.warn("Invalid URI: " + linkMatch.raw());
                            }
                        } else {
                            Logs.logger.warn("Unknown user info: " + linkMatch.raw());
                        }
                    }
                } catch (IllegalArgumentException unused2) {
                    // Base64.decode throws IllegalArgumentException on bad input, so such a link
                    // is rejected with a warning and the exception does not propagate.
                    Logs.logger.warn("Invalid base64 detected: " + linkMatch.raw());
                }
                return serverProfileUserInfoPattern;
            case 4:
                onError((Throwable) obj);
                return unit;
            case 5:
                onProgress((Integer) obj);
                return unit;
            case 6:
                onProgress((Integer) obj);
                return unit;
            case 7:
                onProgress((Integer) obj);
                return unit;
            case 8:
                onProgress((Integer) obj);
                return unit;
            case 9:
                List list = (List) obj;
                // A null or empty list leaves the current adapter and layout untouched.
                if (list != null && !list.isEmpty()) {
                    ActivityRoute activityRoute = (ActivityRoute) this.state;
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    activityRoute.routeAdapter = new RouteAdapter(list);
                    RecyclerView recyclerView = ((RouteBinding) activityRoute.getBinding()).routeList;
                    recyclerView.setAdapter(activityRoute.routeAdapter);
                    // LinearLayoutManager takes a context and lays the list out vertically by
                    // default.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activityRoute));
                    RouteAdapter routeAdapter = activityRoute.routeAdapter;
                    if (routeAdapter != null) {
                        routeAdapter.listener = new RouteListener(4, activityRoute);
                    }
                }
                return unit;
            case 10:
                // Identity is used here, not equality, to spot the collection itself, so a
                // collection that contains itself prints "(this Collection)" instead of recursing.
                return obj == ((Collection) this.state) ? "(this Collection)" : String.valueOf(obj);
            case 12:
                IntRange scanRange = (IntRange) obj;
                Intrinsics.checkNotNullParameter(scanRange, "it");
                CharSequence text = (CharSequence) this.state;
                // Both ends of an IntRange are inclusive, so the range 2..4 on "abcdef" gives
                // "cde".
                return StringsKt.substring(text, scanRange);
            case 13:
                Throwable th2 = (Throwable) obj;
                Function1 recreate = (Function1) this.state;
                try {
                    // The recreated throwable is kept only if its message equals the original
                    // message or the original's toString. Otherwise the result is null.
                    Throwable th3 = (Throwable) recreate.invoke(th2);
                    obj = !Intrinsics.areEqual(th2.getMessage(), th3.getMessage()) ? Intrinsics.areEqual(th3.getMessage(), th2.toString()) ? th3 : null : th3;
                } catch (Throwable th4) {
                    // Any throwable from the recreate function becomes a Result failure, which the
                    // return maps to null.
                    obj = ResultKt.createFailure(th4);
                }
                return (Throwable) (!(obj instanceof Failure) ? obj : null);
            default:
                // Index 11, index 14 and any other unlisted index go to onError.
                onError((Throwable) obj);
                return unit;
        }
    }

    public ObserverAction(int i, Object obj) {
        super(1);
        this.index = i;
        this.state = obj;
    }
}
