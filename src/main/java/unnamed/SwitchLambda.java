/*
 * Runs one of thirty small actions chosen by arity, treating receiver and argument as whatever
 * types that branch casts them to. A caller must pair the selector with matching objects, or the
 * cast throws ClassCastException. All three fields are final and set once in the constructor, so
 * one instance always repeats the same action each time invoke() runs. Cases 6, 9 and 22 return a
 * File, a SharedPreferences or a built map (or null). Every other branch returns Unit.INSTANCE
 * after its side effect, such as logging, dispatching a callback, updating a map or enqueuing
 * work.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.View;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo;
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardNativeAdDestroyInfo;
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;
import ir.tapsell.mediation.report.Report;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchLambda extends Lambda implements Function0 {

  /**
   * Second input of the selected action; most branches cast it to an exception, id, callback or
   * config object.
   */
  public final Object argument;

  /**
   * First input of the selected action. In case 7 it carries the product list while argument
   * carries the holder, the reverse of cases 4 and 8.
   */
  public final Object receiver;

  // Selects which action invoke() performs.
  public final int arity;

  /**
   * super(0) gives the Kotlin Lambda zero parameters to match Function0; it is separate from the
   * arity field, which only picks the switch branch.
   */
  public SwitchLambda(Object receiver, int arity, Object argument) {
    super(0);
    this.arity = arity;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    switch (arity) {
      case 0: {
        // Cases 0 and 3 differ only in the code passed to BillingResultCallback: 4 here and 5 there.
        MethodResult result = ((BillingResultCallback) ((ResultHolder) receiver).value).result;
        new BillingResultCallback(result, 4).invoke((RemoteException) argument);
        return Unit.INSTANCE;
      }
      // Cases 1 and 2 store the new state in the flag before running the pending action, so an
      // action that reads the flag sees the updated value.
      case 1: {
        ((Flag) receiver).value = ActiveState.INSTANCE;
        ((PendingAction) argument).invoke();
        return Unit.INSTANCE;
      }
      case 2: {
        ((Flag) receiver).value = InactiveState.INSTANCE;
        ((PendingAction) argument).invoke();
        return Unit.INSTANCE;
      }
      case 3: {
        MethodResult result = ((BillingResultCallback) ((ResultHolder) receiver).value).result;
        new BillingResultCallback(result, 5).invoke((RemoteException) argument);
        return Unit.INSTANCE;
      }
      // Each call creates a new PurchaseQueryHandlers, so handlers installed by an earlier call
      // are never reused.
      case 4: {
        PurchaseQueryHandlers holder = new PurchaseQueryHandlers();
        ((Function1) ((ResultHolder) receiver).value).invoke(holder);
        // The holder is filled by the callback's function before its onError is invoked.
        holder.onError.invoke((RemoteException) argument);
        return Unit.INSTANCE;
      }
      // A held value is delivered once to the owner's callback and then cleared, so a second
      // invoke finds null and instead clears the receiver's current value.
      case 5: {
        PendingDelivery pending = (PendingDelivery) receiver;
        Object value = pending.value;

        if (value == null) {
          ((Receiver) argument).current = null;
        } else {
          pending.owner.callback.invoke(value);
          pending.value = null;
        }

        return Unit.INSTANCE;
      }
      case 6: {
        Context context = (Context) receiver;
        // For a spec named "settings" this yields the file files/datastore/settings.preferences_pb
        // under the application's files directory.
        String dataStoreName = ((DataStoreSpec) argument).name.concat(".preferences_pb");
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(dataStoreName));
      }
      case 7: {
        ProductQueryHandlers listener = new ProductQueryHandlers();
        ((Function1) ((ResultHolder) argument).value).invoke(listener);
        // The handlers are installed by the holder's function before onSuccess is called. Case 8
        // does the same and calls onError.
        listener.onSuccess.invoke((ArrayList) receiver);
        return Unit.INSTANCE;
      }
      case 8: {
        ProductQueryHandlers listener = new ProductQueryHandlers();
        ((Function1) ((ResultHolder) receiver).value).invoke(listener);
        listener.onError.invoke((RemoteException) argument);
        return Unit.INSTANCE;
      }
      case 9: {
        // Mode 0 is Context.MODE_PRIVATE; the preferences file name is the string argument.
        SharedPreferences sharedPreferences = ((Context) receiver).getSharedPreferences((String) argument, 0);
        return sharedPreferences;
      }
      // Only messages carrying both an aggregation key and a delay are queued here; others are
      // dropped by this branch. Messages are appended per key in insertion order. The first
      // message for a key creates that key's stream, with a timed operator of the delay in
      // milliseconds and a callback built from that first event. Each later message only adds to
      // the list and emits TRUE into the existing stream.
      case 10: {
        Logger logger = (Logger) argument;
        Message event = (Message) receiver;
        String key = event.aggregationKey;
        Long delay = event.aggregationDelay;

        if (key != null && delay != null) {
          LinkedHashMap messagesByKey = logger.pendingMessages;
          LinkedHashMap streamsByKey = logger.streams;
          if (!messagesByKey.containsKey(key)) {
            messagesByKey.put(key, new ArrayList<>());
          }
          List list = (List) messagesByKey.get(key);
          if (list != null) {
            list.add(event);
          }
          if (!streamsByKey.containsKey(key)) {
            EventStream stream = new PublishStream();
            stream.addOperator(new TimedOperator(delay, TimeUnit.MILLISECONDS));
            Validator.attach(stream, new BillboardCallback(logger, 2, key, event));
            streamsByKey.put(key, stream);
          }
          EventStream stream = (PublishStream) streamsByKey.get(key);
          if (stream != null) {
            stream.emit(Boolean.TRUE);
          }
        }

        return Unit.INSTANCE;
      }
      case 11: {
        PathConsumer callback = (PathConsumer) ((PluginDispatcher) receiver).target;
        callback.attach((PathAttacher) argument);
        return Unit.INSTANCE;
      }
      // The element is marked APPEARED even when it stays hidden; its view is set to 0
      // (View.VISIBLE) only when isVisible(context) holds and the view exists.
      case 12: {
        BillboardElement e = (BillboardElement) receiver;
        Context context = (Context) argument;

        e.setAppearanceState(AppearanceState.APPEARED);
        if (e.isVisible(context)) {
          View view = e.view;
          if (view != null) {
            view.setVisibility(0);
          }
        }

        return Unit.INSTANCE;
      }
      // The stored callback runs only for the zone id it was registered with; other zones are
      // ignored.
      case 13: {
        Tag bundle = (Tag) receiver;
        String zoneId = (String) argument;

        if (Strings.areEqual((String) bundle.zoneId, zoneId)) {
          Callback c = (Callback) bundle.callback;
          if (c != null) {
            c.invoke();
          }
        }

        return Unit.INSTANCE;
      }
      case 14: {
        ((ImpressionReporter) receiver).reportClosed((AdCloseReason) argument);
        return Unit.INSTANCE;
      }
      case 15: {
        Listener listener = (Listener) receiver;
        String message = ((ErrorEvent) argument).message;
        ((Subscriber) listener).update(message);
        return Unit.INSTANCE;
      }
      case 16: {
        Context context = ((Banner) receiver).context;
        Click click = (Click) argument;
        // Forwards the click to the Tapsell banner manager with the banner's context and the
        // click's zone and ad ids.
        TapsellNativeBannerManager.click(context, click.zoneId, click.adId);
        return Unit.INSTANCE;
      }
      case 17: {
        Registry registry = (Registry) receiver;
        String skuName = (String) argument;

        registry.entries.remove(skuName);
        return Unit.INSTANCE;
      }
      case 18: {
        Tag tag = ((AdStateHolder) receiver).tag;
        String state = (String) argument;

        ((AdStateNotifier) tag.notifier).destroyAd(state);
        return Unit.INSTANCE;
      }
      // Builds an ERROR message marked urgent, carrying the exception, and stores the same
      // argument under both the "MessageName" and "Message" keys.
      case 19: {
        Logger logger = Logger.INSTANCE;
        Message message = new Message(logger, null, null, LogLevel.ERROR, null, null, null, 59);
        message.text = "Unable to send Flutter message to the bridge";
        message.addTag("Flutter");
        message.throwable = (Exception) receiver;
        message.putData(argument, "MessageName");
        message.putData(argument, "Message");
        message.urgent = true;
        message.send();
        return Unit.INSTANCE;
      }
      case 20: {
        Notifier notifier = ((NotifierHolder) receiver).notifier;
        String state = (String) argument;

        notifier.listener.dispatch(state);
        return Unit.INSTANCE;
      }
      case 21: {
        NativeAdController controller = (NativeAdController) receiver;
        FlutterBridge bridge = controller.bridge;
        // The destroy event pairs the mediation ad id from the show info with the controller's ad
        // id, which is passed as the zone id.
        String adId = ((BillboardNativeAdShowInfo) argument).mediationAdId;
        String zoneId = controller.ad.id;
        BillboardNativeAdDestroyInfo info = new BillboardNativeAdDestroyInfo(adId, zoneId);
        bridge.emitEvent("OnBillboardNativeAdDestroy", info);

        return Unit.INSTANCE;
      }
      // Maps each of six hard-coded package names to whether the inspector finds it installed. The
      // inspector is queried before the checks below, so the map is built even when it is then
      // dropped. The result is returned only when queries are not restricted and the remote flag
      // "appsQueryEnabled" is true, which is its default when unset. Because & does not
      // short-circuit, the config is read in both cases.
      case 22: {
        PackageInspector inspector = ((InstalledAppsCollector) receiver).inspector;
        MapBuilder builder = new MapBuilder();
        Iterable packages = ArraysUtil.asList(new String[]{"com.android.vending", "com.farsitel.bazaar",
            "ir.mservices.market", "ir.divar", "cab.snapp.passenger", "com.dotin.wepod"});
        ArrayList list = new ArrayList<>(IterablesUtil.collectionSizeOrDefault(packages));
        for (String packageName : (Iterable<String>) packages) {
          list.add((Boolean) builder.put(packageName, Boolean.valueOf(inspector.getInstalledPackage(packageName) != null)));
        }
        MapBuilder installed = builder.build();
        RemoteConfig config = (RemoteConfig) argument;
        boolean allowed = !PackageInspector.isQueryRestricted(inspector);

        return allowed & config.getBoolean("appsQueryEnabled", true) ? installed : null;
      }
      case 23: {
        String message = (String) argument;

        // The message is posted as a StringTask first and then handed to the sender's callback.
        Threads.post(new StringTask(message, 2));
        ((Sender) receiver).callback.invoke(message);
        return Unit.INSTANCE;
      }
      case 24: {
        // The request is built from the builder at this point and enqueued on the WorkManager of
        // the reader's context.
        WorkManager.getInstance(((SettingsReader) receiver).context).enqueue(((OneTimeWorkRequest.Builder) argument).build());
        return Unit.INSTANCE;
      }
      case 25: {
        Logger logger = Logger.INSTANCE;
        List reports = (List) receiver;

        // Count the sent reports per report type.
        Map<String, List<Object>> reportsByType = new LinkedHashMap<>();
        for (Object report : reports) {
          String type = ClassRef.forClass(((Report) report).getClass()).simpleName();
          List<Object> group = reportsByType.get(type);
          if (group == null) {
            group = new ArrayList<>();
            reportsByType.put(type, group);
          }
          group.add(report);
        }
        // With reports of types [A, B, A], counts becomes {A=2, B=1}; the LinkedHashMap keeps
        // first-seen order, and the done callback runs only after logging.
        Map<String, Integer> counts = new LinkedHashMap<>(MapSizes.capacity(reportsByType.size()));
        for (Map.Entry<String, List<Object>> entry : reportsByType.entrySet()) {
          counts.put(entry.getKey(), entry.getValue().size());
        }

        logger.info("Mediator", "Report", "Reports were successfully sent.", new Pair("Count", counts));
        ((ReportsSentCallback) argument).invoke();

        return Unit.INSTANCE;
      }
      case 26: {
        Logger logger = Logger.INSTANCE;
        List reports = (List) receiver;

        // Unlike case 25, only the total number of reports is logged, not a per-type breakdown.
        logger.info("Billboard", "Callback", "Callback reports were successfully sent.", new Pair[]{ new Pair("Count", Integer.valueOf(reports.size())) });
        ((ReportsSentCallback) argument).invoke();

        return Unit.INSTANCE;
      }
      case 27: {
        LinkedHashMap linkedHashMap = ((ProductStore) receiver).entries;
        String productId = (String) argument;

        // Sets the cached entry for this product id to TRUE.
        Cache.lookup(productId, linkedHashMap).update(Boolean.TRUE);

        return Unit.INSTANCE;
      }
      case 28: {
        Message message = Logger.INSTANCE.createMessage();
        Throwable exception = (Throwable) receiver;
        String host = (String) argument;

        // The message is marked persistent and carries both the failure and the host it was synced
        // against.
        message.text = "Synchronization was failed";
        message.addTag("Clock");
        message.throwable = exception;
        message.putData(host, "host");
        message.persistent = true;
        message.send();

        return Unit.INSTANCE;
      }
      // Any arity outside 0 to 28, negative values included, ends here and passes the name to the
      // listener.
      default: {
        NameListener listener = (NameListener) receiver;
        String name = (String) argument;

        listener.onName(name);
        return Unit.INSTANCE;
      }
    }
  }
}
