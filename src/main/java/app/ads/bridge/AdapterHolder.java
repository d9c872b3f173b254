/*
 * Wraps one untyped target object and adapts it to several callback interfaces used by ads,
 * measurement, Crashlytics breadcrumbs and Lottie trim paths. Each instance method other than
 * registerBreadcrumbHandler casts target to the type it needs. A holder therefore works only with
 * the methods that match what its constructor, or a later registerBreadcrumbHandler call, stored,
 * and any other call throws ClassCastException. After registerBreadcrumbHandler, logEvent forwards
 * analytics events to the registered handler as breadcrumb strings built by buildEventJson.
 */
package app.ads.bridge;

import android.database.Cursor;
import android.graphics.Path;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.AdController;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.BooleanEventListener;
import com.google.android.gms.internal.ads.NativeAdViewDelegate;
import com.google.android.gms.internal.ads.NativeMediaContent;
import com.google.android.gms.internal.ads.AdWebViewContract;
import com.google.android.gms.internal.measurement.ConfigurationContentLoader;
import com.google.android.gms.internal.measurement.ConfigurationReader;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.NetworkCallback;
import com.google.android.gms.measurement.internal.NetworkResponseHandler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lottie.LottieDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import playservices.ServiceApi;
import playservices.ServiceClient;
import playservices.ServiceProxy;
import playservices.ServiceRequest;
import playservices.TaskCallback;

public class AdapterHolder implements BooleanEventListener, RemoteCall, ConfigurationReader, NetworkCallback, AnalyticsEventLogger, BreadcrumbSource {
    /**
     * Set once by a constructor, or replaced by registerBreadcrumbHandler. It stays null after new
     * AdapterHolder(10).
     */
    public Object target;

    /**
     * Produces {"name":..., "parameters":{...}} with one parameter per bundle key. A JSONException
     * from an unsupported value goes to the caller; logEvent catches it.
     */
    public static String buildEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public void accept(Object rawClient, Object rawTask) {
        try {
            ServiceApi remoteCall = (ServiceApi) this.target;
            BaseGmsClient client = (ServiceClient) rawClient;
            TaskCompletionSource completionSource = (TaskCompletionSource) rawTask;
            ServiceProxy service = (ServiceProxy) client.getService();
            ServiceRequest request = new ServiceRequest(null, null);
            TaskCallback callback = new TaskCallback(completionSource);
            // The write order must match what the remote side reads: interface token, then 1 to
            // mark a present request, then the request, then the callback binder.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.descriptor);
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                // readException rethrows any exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // RemoteException is passed on unchecked
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResponse(String key, int status, Throwable error, byte[] response, Map headers) {
        ((NetworkResponseHandler) this.target).handleResponse(key, status, error, response, headers);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler receiver) {
        // Replaces whatever target the constructor stored, so this holder now serves logEvent.
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        BreadcrumbHandler receiver = (BreadcrumbHandler) this.target;
        if (receiver != null) {
            try {
                receiver.handleBreadcrumb("$A$:" + buildEventJson(name, bundle));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Applies trim paths from last to first, skipping null entries and hidden ones.
     */
    public void applyTrimPaths(Path path) {
        // The target must be a List of TrimPathContent. Start and end are divided by 100 and
        // offset by 360, so start 25 gives 0.25 and offset 90 gives 0.25.
        for (int i = ((List) this.target).size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = (TrimPathContent) ((List) this.target).get(i);
            if (trimPath != null && !trimPath.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) trimPath.getStart()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) trimPath.getEnd()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) trimPath.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }

    @Override
    public void onEvent(boolean value) {
        AdWebViewContract listener = ((AdController) this.target).webViewListener;
        if (listener != null) {
            listener.onAdEvent();
        }
    }

    public void setMediaContent(MediaContent mediaContent) {
        // When the view has no delegate, the call does nothing.
        NativeAdViewDelegate delegate = ((NativeAdView) this.target).delegate;
        if (delegate != null) {
            try {
                // A NativeMediaContent and null both send null to the delegate; any other type is only
                // logged.
                if (mediaContent instanceof NativeMediaContent) {
                    delegate.setMediaContent(null);
                } else if (mediaContent == null) {
                    delegate.setMediaContent(null);
                } else {
                    AdsLogger.error("Use MediaContent provided by NativeAd.getMediaContent");
                }
            } catch (RemoteException e) {
                // A failed delegate call is logged as a warning and not rethrown.
                AdsLogger.warn("Unable to call setMediaContent on delegate", e);
            }
        }
    }

    @Override
    public Object read() {
        ConfigurationContentLoader loader = (ConfigurationContentLoader) this.target;
        Cursor cursor = loader.resolver.query(loader.uri, ConfigurationContentLoader.COLUMNS, null, null, null);
        if (cursor != null) {
            try {
                int count = cursor.getCount();
                if (count != 0) {
                    // small results use the compact map
                    boolean useArrayMap = true;
                    // Up to 256 rows use an ArrayMap sized to the count; above that a HashMap with load
                    // factor 1.0 is used, so 300 rows get capacity 512 and never rehash.
                    if (count > 256) {
                        useArrayMap = false;
                    }
                    Map values = useArrayMap ? new ArrayMap(count) : new HashMap(count, 1.0f);
                    while (cursor.moveToNext()) {
                        values.put(cursor.getString(0), cursor.getString(1));
                    }
                    return values;
                }
            } finally {
                // The cursor is closed on every path, including when put or moveToNext throws.
                cursor.close();
            }
        }
        // Reached when the query returns no cursor or zero rows.
        return Collections.emptyMap();
    }

    public AdapterHolder(NetworkResponseHandler listener) {
        this.target = listener;
    }

    public AdapterHolder(NativeAdView nativeAdView) {
        this.target = nativeAdView;
    }

    public AdapterHolder(MeasurementService measurementService) {
        this.target = measurementService;
    }

    public AdapterHolder(AdController adController) {
        this.target = adController;
    }

    public AdapterHolder(ServiceApi remoteCall) {
        this.target = remoteCall;
    }

    public AdapterHolder(ConfigurationContentLoader loader) {
        this.target = loader;
    }

    public AdapterHolder(ValueHolder holder) {
        // Stores the holder's value, not the holder itself.
        this.target = holder.value;
    }

    public AdapterHolder(LottieDelegate delegate) {
        this.target = delegate;
    }

    /**
     * 2 gives an ArrayList and 10 leaves target null; any other value gives an ArrayDeque.
     */
    public AdapterHolder(int i) {
        if (i != 2) {
            if (i != 10) {
                this.target = new ArrayDeque();
                return;
            }
            return;
        }
        this.target = new ArrayList();
    }

    /**
     * The cast to T is erased, so the original Throwable is rethrown unchanged without being
     * declared. The return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
