/*
 * A component builder for signal collection. build checks that six dependency fields are set and
 * casts them, along with freshly made fixed modules, into a SignalComponentImpl. collectSignals
 * runs the source's signal collection as a SIGNALS task on the scheduler held in config.
 * buildRequest then feeds that result and the deferred request future into a REQUEST_PARCEL task,
 * whose output ParcelAssembler turns into a request parcel. The constructor taking a
 * RootComponent, Context, format and first-party info wires a Dagger provider graph into the
 * fields; the other constructors store their arguments directly.
 */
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
import ads.ClientInfo;
import ads.ComponentBuilder;
import ads.ConfigProviderFactory;
import ads.ContextModule;
import ads.DefaultModule;
import ads.EventModule;
import ads.FirstPartyInfo;
import ads.FutureResult;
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

import cache.CacheModule;

import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdsModule;
import com.google.android.gms.internal.ads.ComponentListener;
import com.google.android.gms.internal.ads.PipelineTask;
import com.google.android.gms.internal.ads.SignalService;
import com.google.android.gms.internal.ads.TaskRunner;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import config.ConfigModule;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import reporting.ReportingModule;

public final class SignalRequestBuilder implements ComponentBuilder {
  /**
   * config is the only final field; build reads it as a RootComponent while collectSignals and
   * buildRequest read it as a TaskScheduler, so which methods can run depends on the constructor
   * used.
   */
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
    // A null in any of the six checked fields makes build throw IllegalStateException naming the
    // missing module; signalsCache and signalsSource are passed through without a check.
    Preconditions.checkBuilderRequirement((EventModule) owner, EventModule.class);
    Preconditions.checkBuilderRequirement((ContextModule) contextProvider, ContextModule.class);
    Preconditions.checkBuilderRequirement((SignalModule) adUnitProvider, SignalModule.class);
    Preconditions.checkBuilderRequirement((AdUnitIdModule) adUnitIdProvider, AdUnitIdModule.class);
    Preconditions.checkBuilderRequirement((AdUnitModule) signalsProvider, AdUnitModule.class);
    Preconditions.checkBuilderRequirement((RequestModule) requestProvider, RequestModule.class);
    return new SignalComponentImpl(
        (RootComponent) this.config,
        (AdUnitModule) signalsProvider,
        (RequestModule) requestProvider,
        new ConfigModule(4),
        new AdsModule(3),
        new ReportingModule(3),
        new CacheModule(3),
        (EventModule) owner,
        (ContextModule) contextProvider,
        new DefaultModule(1),
        (SignalModule) adUnitProvider,
        (AdUnitIdModule) adUnitIdProvider,
        null,
        (AdMetadata) signalsCache,
        (ComponentListener) signalsSource);
  }

  @Override
  public ComponentBuilder setListener(ComponentListener signalsSource) {
    this.signalsSource = signalsSource;
    return this;
  }


  /**
   * signalsSource must hold a RequestModule here; collection starts from an empty Bundle, and
   * start is called on the task before its future is returned.
   */
  public FutureResult<Bundle> collectSignals() {
    TaskScheduler scheduler = (TaskScheduler) this.config;
    return TaskRunner.run(
        ((RequestModule) this.signalsSource).collectSignals(new Bundle()),
        PipelineTask.SIGNALS,
            scheduler).start();
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public FutureResult<AdRequestParcel> buildRequest() {


    // Signals are collected first so that one future serves both as an input to the scheduled task
    // and as a constructor argument to ParcelAssembler.
    final FutureResult<Bundle> signalsPromise = this.collectSignals();
    // requestProvider must be a Lazy whose get returns a FutureResult.
    return ((TaskScheduler) this.config).schedule(
        PipelineTask.REQUEST_PARCEL, signalsPromise, (FutureResult) ((Lazy) this.requestProvider).get())
        .transform(new ParcelAssembler(this, signalsPromise))
        .start();
  }

  @Override
  public ComponentBuilder setMetadata(AdMetadata signalsCache) {
    this.signalsCache = signalsCache;
    return this;
  }


  /**
   * Only config is set; build needs the six checked fields assigned afterwards.
   */
  public SignalRequestBuilder(RootComponent config) {
    this.config = config;
  }

  /**
   * Stores each argument as given, one per field, with the scheduler in config; paramsSender goes
   * to requestProvider and queue to signalsSource, the two fields that buildRequest and
   * collectSignals read.
   */
  public SignalRequestBuilder(TaskScheduler scheduler, ClientInfo executor, ApplicationInfo view,
                                 String sPackageName, List usedImages, PackageInfo languages, Lazy paramsSender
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
    // owner is the builder itself, which satisfies the first null check in build.
    this.owner = this;
    this.config = builder;
    // A null argument throws NullPointerException("instance cannot be null") in InstanceFactory.create,
    // before anything is wrapped.
    this.contextProvider = InstanceFactory.create(context);
    this.adUnitProvider = InstanceFactory.create(firstParty);
    this.adUnitIdProvider = InstanceFactory.create(adFormat);
    // Each factory is wrapped in a DoubleCheck unless it already is one.
    Provider<AdConfiguration> configurationProvider = builder.configurationProvider;
    // Wrapping makes every get on these providers return one shared instance, so signalsProvider
    // and requestProvider both hand out a single object each.
    Provider configProvider = new ConfigProviderFactory(configurationProvider, 25);
    this.signalsProvider = DoubleCheck.provider(configProvider);
    Provider<SignalSource> signalSourceProvider = builder.signalSourceProvider;
    SignalProviderFactory signalFactory = new SignalProviderFactory(signalSourceProvider, 2);
    Provider paramsSenderProvider = DoubleCheck.provider(signalFactory);
    this.requestProvider = paramsSenderProvider;
    Provider contextValueProvider = (Provider) this.contextProvider;
    Provider<Executor> executorProvider = builder.executorProvider;
    Provider<SignalService> serviceProvider = builder.serviceProvider;
    Provider signalGeneratorProvider = (Provider) this.signalsProvider;
    Provider emptyProvider = SetFactory.empty();
    // The cache factory takes the context, executor, service, config and request providers plus an
    // empty set provider, so it must be created after the memoized providers above.
    MultiProviderFactory cacheFactory = new MultiProviderFactory(contextValueProvider, executorProvider,
        serviceProvider, signalGeneratorProvider, paramsSenderProvider, emptyProvider, 9);
    Provider cacheProvider = DoubleCheck.provider(cacheFactory);
    signalsCache = cacheProvider;
    // The fields are read back as Provider so the source factory below receives the same instances
    // stored in them, including the memoized ones.
    Provider contextValue = (Provider) this.contextProvider;
    Provider firstPartyValue = (Provider) this.adUnitProvider;
    Provider adFormatValue = (Provider) this.adUnitIdProvider;
    Provider signalsValue = (Provider) this.signalsProvider;
    Provider requestValue = (Provider) this.requestProvider;
    Provider sourceFactory = new MultiProviderFactory(contextValue, firstPartyValue, adFormatValue,
        cacheProvider, signalsValue, requestValue, 3);
    // signalsSource is built last because its factory needs the cache provider and every earlier
    // provider field.
    signalsSource = DoubleCheck.provider(sourceFactory);
  }

  public SignalRequestBuilder(ConstraintLayout rootView,
                                 View cardV,
                                 ImageView homeSlogan, FrameLayout homeNativeAdContainer,
                                 TextView boosterTitle,
                                 ImageView uninstallTitle, LinearProgressIndicator boosterIc,
                                 FrameLayout homeMainSubtitle,
                                 ConstraintLayout homeMainTitle)
  {
    // Stores the nine layout views in the nine fields, with the root ConstraintLayout going to the
    // final config field.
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
