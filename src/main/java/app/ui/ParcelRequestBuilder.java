/*
 * A component builder that keeps its dependencies in untyped fields. build checks that four of
 * them are set, then casts them into a ParcelComponentImpl together with freshly made fixed
 * modules. The listener and metadata setters return the builder for chaining. Several constructors
 * fill the same seven fields from unrelated argument sets. A static helper records the newest
 * successful offline signal time in a database.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import ads.AdConfiguration;
import ads.AdMetadata;
import ads.AdUnitModule;
import ads.ClientInfo;
import ads.ComponentBuilder;
import ads.ContextModule;
import ads.DefaultModule;
import ads.EventModule;
import ads.OfflineSignal;
import ads.ParcelComponent;
import ads.ParcelComponentImpl;
import ads.RequestModule;
import ads.RootComponent;
import ads.WebViewHost;

import cache.CacheModule;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.internal.ads.AdRequestInfoParcel;
import com.google.android.gms.internal.ads.AdsModule;
import com.google.android.gms.internal.ads.ComponentListener;
import com.google.android.gms.internal.ads.WebViewListener;

import config.ConfigModule;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;

import reporting.ReportingModule;

import request.RequestContext;

import runtime.AdsRuntime;

public final class ParcelRequestBuilder implements ComponentBuilder {
  /**
   * build casts each field to a specific module type, so only a builder whose fields hold those
   * types can be built.
   */
  public Object config;
  public Object context;
  public Object callbacks;
  public Object extras;
  public Object adUnitId;
  public Object listener;
  public Object adMetadata ;

  @Override
  public ParcelComponent build() {
    // checkBuilderRequirement throws IllegalStateException naming the module class when its
    // argument is null, so build fails before any component is made.
    Preconditions.checkBuilderRequirement((EventModule) context, EventModule.class);
    Preconditions.checkBuilderRequirement((ContextModule) callbacks, ContextModule.class);
    Preconditions.checkBuilderRequirement((RequestModule) extras, RequestModule.class);
    Preconditions.checkBuilderRequirement((AdUnitModule) adUnitId, AdUnitModule.class);
    // config, listener and adMetadata are not checked and may be passed as null; the fixed modules
    // are created anew on every build call, with the constants shown.
    return new ParcelComponentImpl(
        (RootComponent) this.config,
        (AdUnitModule) adUnitId,
        (RequestModule) extras,
        new ConfigModule(4),
        new AdsModule(3),
        new ReportingModule(3),
        new CacheModule(3),
        (EventModule) context,
        (ContextModule) callbacks,
        new DefaultModule(1),
        null,
        (AdMetadata) adMetadata,
        (ComponentListener) listener);
  }

  @Override
  public ComponentBuilder setListener(ComponentListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public ComponentBuilder setMetadata(AdMetadata adMetadata) {
    this.adMetadata = adMetadata;
    return this;
  }

  /**
   * Only config is set here; the four checked fields must be assigned before build can succeed.
   */
  public ParcelRequestBuilder(RootComponent config) {
    this.config = config;
  }

  
  /**
   * Scans the signals for the newest timestamp among those whose result is 2 and stores it as the
   * last successful request time; for example, result 2 at 100, result 1 at 300 and result 2 at
   * 250 store 250.
   */
  public static void updateLastRequestTime(SQLiteDatabase db, ArrayList<OfflineSignal> failedSignals) {
    long lastRequestTime = 0;
    int size = failedSignals.size();
    for (int i = 0; i < size; i++) {
      OfflineSignal signal = failedSignals.get(i);
      if (signal.getResult() == 2 && signal.getTimestamp() > lastRequestTime) {
        lastRequestTime = signal.getTimestamp();
      }
    }
    // Zero doubles as "none found", so nothing is written when the list is empty, holds no
    // result-2 entries, or all of their timestamps are zero or negative.
    if (lastRequestTime != 0) {
      ContentValues cv = new ContentValues();
      cv.put("value", Long.valueOf(lastRequestTime));
      // The update changes only an existing last_successful_request_time row; if that row is
      // absent, no row changes.
      db.update("offline_signal_statistics", cv, "statistic_name = 'last_successful_request_time'", null);
    }
  }

  public ParcelRequestBuilder(@NonNull WebViewHost config, @NonNull WebView webView, @NonNull String url,
                                      @Nullable String jsonResponse, @Nullable WebViewListener listener) {
    this.callbacks = new ArrayList<>();
    this.extras = new HashMap<>();
    this.config = config;
    this.context = webView;
    this.listener = listener;
    this.adMetadata = jsonResponse;
    this.adUnitId = "";
  }

  public ParcelRequestBuilder(Context context, ClientInfo clientContext, AdRequestInfoParcel adRequestInfoParcel,
                                 RequestContext adRequester, String assetName, AdConfiguration conv) {
    this.context = context;
    this.extras = clientContext;
    this.config = adRequestInfoParcel;
    this.callbacks = adRequester;
    this.adUnitId = assetName;
    this.adMetadata = conv;
    // listener is read from the runtime settings when the builder is constructed, not when build
    // runs.
    this.listener = AdsRuntime.INSTANCE.settings.get();
  }

  public ParcelRequestBuilder(FrameLayout config, TextView extras, ImageView callbacks, LinearLayoutCompat context,
                                 ImageView listener, ImageView adUnitId, ImageView adMetadata) {
    this.config = config;
    this.context = extras;
    this.callbacks = callbacks;
    this.listener = context;
    this.extras = listener;
    this.adUnitId = adUnitId;
    this.adMetadata = adMetadata;
  }

  /**
   * config, context, callbacks, extras and adUnitId stay null, so build on this instance fails its
   * first precondition check.
   */
  public ParcelRequestBuilder() {
    this.adMetadata = new SimpleArrayMap<>();
    this.listener = new SimpleArrayMap<>();
  }
}
