/*
 * Connects a Flutter method channel to Android printing. Attaching to the engine creates the
 * controller and channel and makes this object the handler, detaching clears both, and the
 * activity field follows the activity bindings. Only printPdf is served: it builds a print task
 * from the call's arguments, hands it to PrintManager through the attached activity, and polls the
 * job on the main looper.
 */
package net.nfet.flutter.printing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintManager;

import unnamed.ActivityAware;
import unnamed.ActivityBindingImpl;
import unnamed.ActivityPluginBinding;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCallData;
import unnamed.MethodCallReceiver;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;
import unnamed.PrintController;
import unnamed.PrintTask;

/**
 * The printing plugin on "net.nfet.printing": "printPdf" {job, name, doc} hands the PDF bytes to
 * the print service from the activity and polls the job; its controller tells Dart how it ended.
 */
public final class PrintingPlugin implements FlutterPlugin, ActivityAware, MethodCallReceiver {
    public PrintController controller;
    public Activity activity;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        controller = new PrintController(new MethodChannelWrapper(binding.binaryMessenger, "net.nfet.printing"));
        controller.channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The handler is cleared before the controller is dropped, so the channel stops delivering
        // calls to this object.
        controller.channel.setMethodCallHandler(null);
        controller = null;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        // Any other method name gets notImplemented and nothing else.
        if (!"printPdf".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // The job number comes from the job argument; name and doc are set before print, which
        // uses the task as its document adapter.
        PrintTask task = new PrintTask(controller, (Integer) call.argument("job"));
        task.name = (String) call.argument("name");
        task.document = (byte[]) call.argument("doc");
        task.printJob = activity.getSystemService(PrintManager.class).print(task.name, task, null);
        // Dart gets its reply before polling starts; how the job ends is reported later.
        result.success(null);
        // Ten minutes of checks.
        task.poll(new Handler(Looper.getMainLooper()), new boolean[] {true}, 3000);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = ((ActivityBindingImpl) binding).activity;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }
}
