package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdConfiguration;
import ads.AdMetadata;
import ads.AdUnitIdModule;
import ads.AdUnitModule;
import ads.CachingProvider;
import ads.ClientInfo;
import ads.ComponentBuilder;
import ads.ConfigProviderFactory;
import ads.ContextModule;
import ads.DefaultModule;
import ads.DefaultProviders;
import ads.DeferredValue;
import ads.EmptyProvider;
import ads.EventModule;
import ads.FirstPartyInfo;
import ads.FutureResult;
import ads.InstanceProvider;
import ads.MultiProviderFactory;
import ads.ParcelAssembler;
import ads.RequestModule;
import ads.RootComponent;
import ads.SignalComponent;
import ads.SignalComponentImpl;
import ads.SignalModule;
import ads.SignalProviderFactory;
import ads.SignalSource;
import ads.TaskScheduler;
import ads.ValueProvider;

import cache.CacheModule;

import checks.CrashReporter;

import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.i4_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import config.ConfigModule;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import reporting.ReportingModule;

/**
 * Fields are untyped because each constructor fills them with different kinds of objects. build,
 * collectSignals and buildRequest cast them to the types they need and throw ClassCastException on
 * a mismatch.
 */
public final class SignalRequestBuilder implements ComponentBuilder {
  public final Object config;
  public Object owner;
  public Object contextProvider;
  public Object requestProvider;
  public Object adUnitIdProvider;
  public Object signalsProvider;
  public Object adUnitProvider;
  public Object signalsCache;
  public Object signalsSource;
  @Override
  public SignalComponent build() {
    // Six fields go through the requirement check. signalsCache and signalsSource, set through the
    // setters, are passed on unchecked.
    CrashReporter.checkRequirement((EventModule) owner, EventModule.class);
    CrashReporter.checkRequirement((ContextModule) contextProvider, ContextModule.class);
    CrashReporter.checkRequirement((SignalModule) adUnitProvider, SignalModule.class);
    CrashReporter.checkRequirement((AdUnitIdModule) adUnitIdProvider, AdUnitIdModule.class);
    CrashReporter.checkRequirement((AdUnitModule) signalsProvider, AdUnitModule.class);
    CrashReporter.checkRequirement((RequestModule) requestProvider, RequestModule.class);
    return new SignalComponentImpl(
        (RootComponent) this.config,
        (AdUnitModule) signalsProvider,
        (RequestModule) requestProvider,
        new ConfigModule(4),
        new f0_2(3),
        new ReportingModule(3),
        new CacheModule(3),
        (EventModule) owner,
        (ContextModule) contextProvider,
        new DefaultModule(1),
        (SignalModule) adUnitProvider,
        (AdUnitIdModule) adUnitIdProvider,
        null,
        (AdMetadata) signalsCache,
        (i4_2) signalsSource);
  }

  /**
   * Returns this so calls can be chained.
   */
  @Override
  public ComponentBuilder setListener(i4_2 signalsSource) {
    this.signalsSource = signalsSource;
    return this;
  }


  /**
   * config must be a TaskScheduler and signalsSource a RequestModule here. Collection starts from
   * a new empty Bundle and is started before the future is returned.
   */
  public FutureResult<Bundle> collectSignals() {
    TaskScheduler scheduler = (TaskScheduler) this.config;
    return com.google.android.gms.internal.ads.e_2.a(
        ((RequestModule) this.signalsSource).collectSignals(new Bundle()),
        b5_2.SIGNALS,
            scheduler).start();
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public FutureResult<f1_2> buildRequest() {


    // collectSignals is called once, and the same future goes both to the scheduler and to
    // ParcelAssembler. A second call would start a separate collection.
    final FutureResult<Bundle> signalsPromise = this.collectSignals();
    // requestProvider must be a DeferredValue whose get returns a FutureResult.
    return ((TaskScheduler) this.config).schedule(
        b5_2.REQUEST_PARCEL, signalsPromise, (FutureResult) ((DeferredValue) this.requestProvider).get())
        .transform(new ParcelAssembler(this, signalsPromise))
        .start();
  }

  /**
   * Returns this so calls can be chained.
   */
  @Override
  public ComponentBuilder setMetadata(AdMetadata signalsCache) {
    this.signalsCache = signalsCache;
    return this;
  }


  /**
   * Sets only config. Every other field must be assigned before build.
   */
  public SignalRequestBuilder(RootComponent config) {
    this.config = config;
  }

  /**
   * Parameter names do not describe the fields they land in. For example, executor goes to owner,
   * languages to signalsProvider and queue to signalsSource.
   */
  public SignalRequestBuilder(TaskScheduler scheduler, ClientInfo executor, ApplicationInfo view,
                                 String sPackageName, List usedImages, PackageInfo languages, DeferredValue paramsSender
      , String jsId, RequestModule queue) {
    this.config = scheduler;
    this.owner = executor;
    this.contextProvider = view;
    this.adUnitProvider = sPackageName ;
    this.adUnitIdProvider = usedImages;
    this.signalsProvider = languages ;
    this.requestProvider = paramsSender ;
    this.signalsCache = jsId ;
    this.signalsSource = queue ;


  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public SignalRequestBuilder(@NonNull RootComponent builder, @NonNull Context context,
                              @NonNull String adFormat, @NonNull FirstPartyInfo firstParty) {
    this.owner = this;
    this.config = builder;
    // A null argument throws NullPointerException here with this message, before anything is
    // wrapped.
    Objects.requireNonNull(context, "instance cannot be null");
    this.contextProvider = new InstanceProvider<>(context);
    Objects.requireNonNull(firstParty, "instance cannot be null");
    this.adUnitProvider = new InstanceProvider<>(firstParty);
    Objects.requireNonNull(adFormat, "instance cannot be null");
    this.adUnitIdProvider = new InstanceProvider<>(adFormat);
    // Each factory is wrapped in a CachingProvider unless it already is one.
    ValueProvider<AdConfiguration> configurationProvider = builder.configurationProvider;
    ValueProvider configProvider = new ConfigProviderFactory(configurationProvider, 25);
    Object unset = CachingProvider.UNSET;
    this.signalsProvider = !(configProvider instanceof CachingProvider) ? new CachingProvider<>(configProvider) : configProvider;
    ValueProvider<SignalSource> signalSourceProvider = builder.signalSourceProvider;
    SignalProviderFactory signalFactory = new SignalProviderFactory(signalSourceProvider, 2);
    ValueProvider paramsSenderProvider;
    if ((Object) signalFactory instanceof CachingProvider) {
      paramsSenderProvider = signalFactory;
    } else {
      paramsSenderProvider = new CachingProvider<>(signalFactory);
    }
    this.requestProvider = paramsSenderProvider;
    ValueProvider contextValueProvider = (ValueProvider) this.contextProvider;
    ValueProvider<Executor> executorProvider = builder.executorProvider;
    ValueProvider<e2_2> serviceProvider = builder.serviceProvider;
    // signalsProvider is read back from its field, so it must be assigned above this point.
    ValueProvider signalGeneratorProvider = (ValueProvider) this.signalsProvider;
    EmptyProvider emptyProvider = DefaultProviders.EMPTY;
    MultiProviderFactory cacheFactory = new MultiProviderFactory(contextValueProvider, executorProvider,
        serviceProvider, signalGeneratorProvider, paramsSenderProvider, emptyProvider, 9);
    ValueProvider cacheProvider;
    if ((Object) cacheFactory instanceof CachingProvider) {
      cacheProvider = cacheFactory;
    } else {
      cacheProvider = new CachingProvider<>(cacheFactory);
    }
    // The same provider object is stored here and passed into the source factory below.
    signalsCache = cacheProvider;
    // These reads take the fields as wrapped above, so all the earlier assignments must come
    // first.
    ValueProvider contextValue = (ValueProvider) this.contextProvider;
    ValueProvider firstPartyValue = (ValueProvider) this.adUnitProvider;
    ValueProvider adFormatValue = (ValueProvider) this.adUnitIdProvider;
    ValueProvider signalsValue = (ValueProvider) this.signalsProvider;
    ValueProvider requestValue = (ValueProvider) this.requestProvider;
    ValueProvider sourceFactory = new MultiProviderFactory(contextValue, firstPartyValue, adFormatValue,
        cacheProvider, signalsValue, requestValue, 3);
    signalsSource = !(sourceFactory instanceof CachingProvider) ? new CachingProvider<>(sourceFactory) : sourceFactory;
  }

  /**
   * Stores the views into fields by position only, and the names do not correspond. For example,
   * boosterIc goes to signalsSource and homeMainTitle to owner.
   */
  public SignalRequestBuilder(ConstraintLayout rootView,
                                 View cardV,
                                 ImageView homeSlogan, FrameLayout homeNativeAdContainer,
                                 TextView boosterTitle,
                                 ImageView uninstallTitle, LinearProgressIndicator boosterIc,
                                 FrameLayout homeMainSubtitle,
                                 ConstraintLayout homeMainTitle)
  {
    this.config = rootView;
    this.contextProvider = cardV;
    this.adUnitProvider = homeSlogan;
    this.signalsProvider = homeNativeAdContainer;
    this.signalsCache = boosterTitle;
    this.adUnitIdProvider = uninstallTitle;
    this.signalsSource = boosterIc;
    this.requestProvider = homeMainSubtitle;
    this.owner = homeMainTitle;
  }
}
