/*
 * Stores objects for many unrelated roles in five untyped Object slots (holder, extra, cache,
 * base, state). What each slot holds depends on which constructor ran, and the final kind code
 * records that. Kind 0 builds a crash-report directory tree under the app's files directory; the
 * path and listing methods then read those directories. Kind 7 gathers device and network signals
 * into a map and hands clicks to a delegate. Kind 9 creates and loads an ad web view, kind 12
 * starts an ad load on click, and kind 13 reads and caches a file's bytes. Each method casts the
 * slots to the types its kind's constructor stored, so using a method on an instance of another
 * kind may throw ClassCastException.
 */
package db;

import android.content.Context;
import android.media.MediaFormat;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.booster.clean.fast.master.tool.R;
import com.google.android.gms.internal.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.AdRequestInfoParcel;
import com.google.android.gms.internal.ads.AdSlot;
import com.google.android.gms.internal.ads.AdWebViewClient;
import com.google.android.gms.internal.ads.AdWebViewFactory;
import com.google.android.gms.internal.ads.MediaClippingBuilder;
import com.google.android.gms.internal.ads.WebViewState;
import com.google.android.gms.internal.ads.AdWebViewContract;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.crypto.tink.subtle.EllipticCurves.PointFormatType;

import com.google.common.base.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.interfaces.ECPrivateKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Group;
import model.Item;

import services.PauseListener;

import core.AdComponent;
import core.AdLoadException;
import core.AdLoadTask;
import core.AdLoader;
import core.AdRequestConfig;
import core.AdRequestParams;
import core.AdResponseInfo;
import core.AdSizes;
import core.AdViewFactory;
import core.AdViewResult;
import core.AdWebClient;
import core.AdWebView;
import core.AppInfo;
import core.AssetInfo;
import core.ClickDelegate;
import core.ClientSignals;
import core.ClipSettings;
import core.CodecInfo;
import core.ComponentHolder;
import core.DeviceInfo;
import core.EcSigner;
import core.EventSink;
import core.EventTracker;
import core.InfoSupplier;
import core.LiveSettings;
import core.LoadHandle;
import core.LoadListener;
import core.MediaEntry;
import core.MediaInfo;
import core.MediaLocation;
import core.NetworkState;
import core.PendingResult;
import core.RequestSource;
import core.RequestTag;
import core.SignalSources;
import core.StreamUtils;
import core.TrackFormat;
import core.UptimeInfo;
import core.VersionInfo;
import core.ViewClickListener;

public class ReportHolder implements AdViewFactory, PauseListener, ViewClickListener {
   /**
    * Set once by each constructor: 0 to 7, 9, 11 to 15, or any value passed to the int
    * constructor. onClick and getRootLayout switch on it, and it tells a reader how to interpret
    * the five slots.
    */
   public final int kind;
   public Object holder;
   public Object extra;
   public Object cache;
   public Object base;
   public Object state;

   public ReportHolder(Context context, ClientSignals signals, VersionInfo versionInfo, WebViewState webViewState, String url) {
      this.kind = 9;
      this.base = context;
      this.state = signals;
      this.holder = versionInfo;
      this.extra = webViewState;
      this.cache = url;
   }

   /**
    * Looks up the four required children of an inflated list row. On success it builds a kind 5
    * holder with the view as its LinearLayout root.
    */
   public static ReportHolder bind(View view) {
      // id always names the child being looked up. If a lookup returns null, the exception names
      // the first missing view; for example, a missing icon reports large_item_ic.
      int id = R.id.large_item_cb;
      CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(view, R.id.large_item_cb);
      if (checkBox != null) {
         id = R.id.large_item_ic;
         ImageView ic = (ImageView)ViewBindings.findChildViewById(view, R.id.large_item_ic);
         if (ic != null) {
            id = R.id.large_item_size_tv;
            TextView size = (TextView)ViewBindings.findChildViewById(view, R.id.large_item_size_tv);
            if (size != null) {
               id = R.id.large_item_title;
               TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.large_item_title);
               if (title != null) {
                  return new ReportHolder((LinearLayout)view, checkBox, ic, size, title);
               }
            }
         }
      }

      String name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }

   /**
    * Synchronized on the class, so concurrent callers cannot interleave their exists, delete and
    * mkdirs steps. Returns the same File it was given, or throws IllegalStateException if the
    * directory cannot be created.
    */
   public static synchronized File ensureDirectory(File dir) {
      if (!dir.exists()) {
         if (dir.mkdirs()) {
            return dir;
         } else {
            throw new IllegalStateException("Could not create Crashlytics-specific directory: " + dir);
         }
      } else if (dir.isDirectory()) {
         return dir;
      } else {
         String line = "Unexpected non-directory file: " + dir + "; deleting file and creating new directory.";
         if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", line, null);
         }

         // A plain file in the way is removed first, because mkdirs fails while a non-directory
         // exists at that path.
         dir.delete();
         if (dir.mkdirs()) {
            return dir;
         } else {
            throw new IllegalStateException("Could not create Crashlytics-specific directory: " + dir);
         }
      }
   }

   /**
    * Deletes children depth-first, because File.delete fails on a non-empty directory. listFiles
    * returns null for a plain file, so the loop is skipped. The result reflects only whether the
    * top-level file was deleted.
    */
   public static boolean deleteRecursively(File file) {
      File[] list = file.listFiles();
      if (list != null) {
         for (File c : list) {
            deleteRecursively(c);
         }
      }

      return file.delete();
   }

   /**
    * Turns the null that listFiles returns for an unreadable or missing directory into an empty
    * list. Neither result can grow: emptyList is immutable and Arrays.asList has a fixed size.
    */
   public static <T> List<T> toListOrEmpty(T[] array) {
      return array == null ? Collections.emptyList() : Arrays.asList(array);
   }

   @Override
   public void onClick(View view) {
      // Kind 7 forwards the click to its delegate. Every other kind is treated as kind 12, so its
      // slots are read in the layout the kind 12 constructor stores.
      switch (this.kind) {
         case 7:
            ((ClickDelegate)this.holder).onClick(view);
            break;
         default:
            AdLoadCallback callback = (AdLoadCallback)this.base;
            AdComponent component = (AdComponent)((ComponentHolder)this.cache).component;
            AdRequestConfig config = (AdRequestConfig)this.state;
            AdResponseInfo responseInfo = (AdResponseInfo)this.holder;
            AdSlot slot = (AdSlot)this.extra;
            RequestTag tag = new RequestTag(RequestSource.DEFAULT);
            // Builds request parameters from the stored config and response info, tags the request
            // with the default source, and starts the load through the component's loader.
            AdLoadTask task = ((AdLoader)component.loader).load(new AdRequestParams(config, responseInfo, null), tag);
            LoadHandle handle = new LoadHandle(task);
            // The handle is published under the slot's own lock and before the callback receives
            // the future, so code that locks the slot sees the handle for this load.
            synchronized (slot) {
               slot.loadHandle = handle;
            }

            callback.onLoadFuture(task.future());
      }
   }

   /**
    * For kind 0, base is the root directory, so the name resolves under the crash-report root. The
    * file is not created.
    */
   public File resolveFile(String fileName) {
      File dir = (File)this.base;
      return new File(dir, fileName);
   }

   /**
    * Each of these three listings reads one kind 0 directory: cache holds native-reports, extra
    * holds priority-reports and holder holds reports. The entries come back in the order listFiles
    * returns them.
    */
   public List<File> listNativeReports() {
      File[] files = ((File)this.cache).listFiles();
      return toListOrEmpty(files);
   }

   public List<File> listPriorityReports() {
      File[] files = ((File)this.extra).listFiles();
      return toListOrEmpty(files);
   }

   public List<File> listReports() {
      File[] files = ((File)this.holder).listFiles();
      return toListOrEmpty(files);
   }

   public FrameLayout getRootLayout() {
      // Every branch returns base. Only kinds 3, 4 and 6 store a FrameLayout there.
      switch (this.kind) {
         case 3:
            return (FrameLayout)this.base;
         case 4:
            return (FrameLayout)this.base;
         default:
            return (FrameLayout)this.base;
      }
   }

   /**
    * Pausing and resuming need no work.
    */
   @Override
   public void onPause() {
   }

   @Override
   public void onResume() {
   }

   /**
    * For kind 0, state is the open-sessions directory. mkdirs returns false when the directory
    * already exists, and the result is ignored, so an existing directory is simply reused.
    */
   public File ensureSubdir(String name) {
      File dir = new File((File)this.state, name);
      dir.mkdirs();
      return dir;
   }

   /**
    * Creates the subdirectory if needed but not the file itself. For example, ("s1", "log") yields
    * open-sessions/s1/log.
    */
   public File ensureFile(String subdir, String name) {
      return new File(this.ensureSubdir(subdir), name);
   }

   /**
    * Uses the kind 7 slots. It starts from collectBaseInfo's map and adds the advertising id,
    * device fields and network transport.
    */
   public Map<String, Object> collectSignals() {
      Map<String, Object> map = this.collectBaseInfo();
      SignalSources sources = (SignalSources)this.state;
      Optional override = (Optional)sources.primaryOverride;
      // The provider is queried even when an override is present; the override's value replaces
      // the provider's result.
      DeviceInfo info = ((InfoSupplier)sources.primaryProvider).get();
      if (override.isPresent()) {
         info = (DeviceInfo)override.get();
      }

      map.put("gai", ((AppInfo)this.base).getAdvertisingId());
      map.put("did", info.getDeviceId());
      // The stored status is shifted down by one, so a status of 3 is reported as 2.
      map.put("dst", info.getDeviceStatus() - 1);
      map.put("doo", info.isOptedOut());
      // When no NetworkState is held, the "nt" key is left out.
      NetworkState network = (NetworkState)this.cache;
      if (network != null) {
         long transport;
         // The capabilities are read while holding the NetworkState class lock, so the whole check
         // sees one consistent object.
         synchronized (NetworkState.class) {
            NetworkCapabilities capabilities = network.capabilities;
            if (capabilities != null) {
               // VPN is tested first, so a VPN running over Wi-Fi reports 2, not 1. Wi-Fi reports
               // 1, cellular 0, and anything else or missing capabilities reports -1.
               if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                  transport = 2L;
               } else if (network.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                  transport = 1L;
               } else if (network.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                  transport = 0L;
               } else {
                  transport = -1L;
               }
            } else {
               transport = -1L;
            }
         }

         map.put("nt", transport);
      }

      return map;
   }

   /**
    * Reads a Uri from state, two lists from extra and cache, and an id from base. With the int
    * constructor, base and state stay null, so the entry has an empty id and no location.
    */
   public MediaEntry buildRequest() {
      Uri uri = (Uri)this.state;
      MediaLocation location = uri != null ? new MediaLocation(uri, (List)this.extra, (List)this.cache) : null;
      String id = (String)this.base;
      return new MediaEntry(id == null ? "" : id, new ClipSettings(), location, new LiveSettings(), MediaInfo.EMPTY);
   }

   // Reads the file once and keeps its bytes; callers get a copy.
   public byte[] readCachedBytes() {
      // Uses the kind 13 slots: holder is the source file and cache holds the bytes once they are
      // read.
      byte[] cached = (byte[])this.cache;
      if (cached == null) {
         File file = (File)this.holder;
         FileInputStream stream = null;
         byte[] bytes;
         try {
            stream = new FileInputStream(file);
            bytes = StreamUtils.wrap(stream).readAll();
         } catch (IOException e) {
            // After an IOException the cache stays null, so this call returns null and a later
            // call tries the file again.
            bytes = null;
         } finally {
            if (stream != null) {
               try {
                  stream.close();
               } catch (IOException ignored) {
               }
            }
         }

         this.cache = bytes;
      }

      byte[] result = (byte[])this.cache;
      if (result == null) {
         return null;
      }

      return Arrays.copyOf(result, result.length);
   }

   /**
    * Fills a new map with the app version, the GMS version, the integrity value from the secondary
    * device info and the stored uptime. The secondary override wins over the provider's result.
    */
   public Map<String, Object> collectBaseInfo() {
      HashMap<String, Object> map = new HashMap<>();
      SignalSources sources = (SignalSources)this.state;
      Optional override = (Optional)sources.secondaryOverride;
      DeviceInfo fallback = ((InfoSupplier)sources.secondaryProvider).get();
      DeviceInfo info = override.isPresent() ? (DeviceInfo)override.get() : fallback;
      map.put("v", ((AppInfo)this.base).getVersion());
      map.put("gms", ((AppInfo)this.base).getGmsVersion());
      map.put("int", info.getIntegrity());
      map.put("up", ((UptimeInfo)this.extra).uptime);
      // A new Throwable records the call stack at the moment the map is built.
      map.put("t", new Throwable());
      return map;
   }

   @Override
   public PendingResult createAdView() throws AdLoadException {
      Context context = (Context)this.base;
      ClientSignals signals = (ClientSignals)this.state;
      VersionInfo versionInfo = (VersionInfo)this.holder;
      WebViewState webViewState = (WebViewState)this.extra;
      String url = (String)this.cache;
      AdWebViewContract view = AdWebViewFactory.newWebView(context, AdSizes.defaultSize(), "", false, false, signals, null, versionInfo, null, null, webViewState, new AdRequestInfoParcel(), null, null);
      AdViewResult result = new AdViewResult(view);
      AdWebView webView = (AdWebView)view;
      AdWebClient client = webView.getClient();
      // The listener wraps the same result object that is returned. It is attached to the web
      // view's client before loadUrl, so it is in place when loading starts.
      LoadListener listener = new LoadListener(result, 0);
      ((AdWebViewClient)client).loadListener = listener;
      webView.webView.loadUrl(url);
      // The result is returned right after loading starts, not after the page has finished.
      return result;
   }

   public ReportHolder(AssetInfo asset, File baseFile, File file, File stateFile) {
      this.kind = 13;
      this.extra = asset;
      this.base = baseFile;
      this.state = stateFile;
      this.holder = file;
   }

   public ReportHolder(EventTracker tracker, EventSink sink, Long value, String label) {
      this.kind = 11;
      // cache points at this instance itself, not at separate data.
      this.cache = this;
      this.holder = tracker;
      this.extra = sink;
      this.base = value;
      this.state = label;
   }

   /**
    * Supplies the fields that onClick's default branch reads: the component holder in cache,
    * callback in base, config in state, response info in holder and slot in extra.
    */
   public ReportHolder(ComponentHolder componentHolder, AdLoadCallback callback, AdRequestConfig config, AdResponseInfo responseInfo, AdSlot slot) {
      this.kind = 12;
      this.cache = componentHolder;
      this.base = callback;
      this.state = config;
      this.holder = responseInfo;
      this.extra = slot;
   }

   public ReportHolder(AppInfo appInfo, SignalSources sources, ClickDelegate delegate, UptimeInfo uptime, NetworkState network) {
      this.kind = 7;
      this.base = appInfo;
      this.state = sources;
      this.holder = delegate;
      this.extra = uptime;
      this.cache = network;
   }

   public ReportHolder(CodecInfo codec, MediaFormat format, TrackFormat trackFormat, Surface surface) {
      this.kind = 14;
      this.base = codec;
      this.state = format;
      this.holder = trackFormat;
      this.extra = surface;
      this.cache = null;
   }

   /**
    * For kind 10 every slot stays null. Any other value gets a clipping builder and two empty
    * lists, which buildRequest reads from extra and cache.
    */
   public ReportHolder(int kind) {
      this.kind = kind;
      if (kind != 10) {
         this.holder = new MediaClippingBuilder(2);
         this.extra = Collections.emptyList();
         this.cache = Collections.emptyList();
      }
   }

   public ReportHolder(ECPrivateKey key, byte[] data, String name, int mode, PointFormatType format) {
      this.kind = 15;
      this.base = key;
      // The signer is built from the same key that is kept in base.
      this.state = new EcSigner(key);
      this.extra = data;
      this.holder = name;
      this.cache = format;
   }

   public ReportHolder(Group group, Item first, Item second, Item third, Item fourth) {
      this.kind = 1;
      this.base = group;
      this.state = first;
      this.holder = second;
      this.extra = third;
      this.cache = fourth;
   }

   public ReportHolder(FrameLayout root, ImageView firstImage, FrameLayout container, ImageView secondImage, ImageView thirdImage) {
      this.kind = 6;
      this.base = root;
      this.state = firstImage;
      this.holder = container;
      this.extra = secondImage;
      this.cache = thirdImage;
   }

   public ReportHolder(FrameLayout root, ImageView image, TextView text, LottieAnimationView animation, ImageView icon) {
      this.kind = 4;
      this.base = root;
      this.state = image;
      this.holder = text;
      this.extra = animation;
      this.cache = icon;
   }

   public ReportHolder(FrameLayout root, TextView title, ImageView icon, ListView list, Button button) {
      this.kind = 3;
      this.base = root;
      this.state = title;
      this.holder = icon;
      this.extra = list;
      this.cache = button;
   }

   /**
    * Built by bind: base is the row layout, state the check box, holder the icon, extra the size
    * text and cache the title text.
    */
   public ReportHolder(LinearLayout root, CheckBox checkBox, ImageView icon, TextView sizeText, TextView titleText) {
      this.kind = 5;
      this.base = root;
      this.state = checkBox;
      this.holder = icon;
      this.extra = sizeText;
      this.cache = titleText;
   }

   public ReportHolder(LinearLayoutCompat root, AppCompatButton button, RecyclerView recycler, ImageView icon, LinearProgressIndicator progress) {
      this.kind = 2;
      this.base = root;
      this.state = button;
      this.holder = recycler;
      this.extra = icon;
      this.cache = progress;
   }

   /**
    * Creates the root first, because the other four directories are created inside it. Any
    * ensureDirectory call can throw IllegalStateException, and then construction fails.
    */
   public ReportHolder(Context context) {
      this.kind = 0;
      File root = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v1");
      ensureDirectory(root);
      this.base = root;
      File openSessions = new File((File)this.base, "open-sessions");
      ensureDirectory(openSessions);
      this.state = openSessions;
      File reports = new File((File)this.base, "reports");
      ensureDirectory(reports);
      this.holder = reports;
      File priorityReports = new File((File)this.base, "priority-reports");
      ensureDirectory(priorityReports);
      this.extra = priorityReports;
      File nativeReports = new File((File)this.base, "native-reports");
      ensureDirectory(nativeReports);
      this.cache = nativeReports;
   }
}
