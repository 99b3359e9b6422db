/*
 * Routes Dart's string key/value calls into SharedPreferences, but holds every call until a
 * storage cipher built on a separate HandlerThread is ready. The first onMethodCall builds the
 * SecureStorage and an AdapterUpdateHelper that listens to the cipher task; while store is null,
 * calls are queued in waiting. onSuccess then sets store and runs the queue in arrival order, and
 * handle does the reads and writes. The legacy store built in onAttachedToEngine is handed to that
 * helper together with a flag kept under "migrated".
 */
package com.it_nomads.fluttersecurestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.tasks.Tasks;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdapterUpdateHelper;
import unnamed.EncryptedPreferences;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCallData;
import unnamed.MethodCallReceiver;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;
import unnamed.MigrationCallback;
import unnamed.MigrationFlag;
import unnamed.SecureStorage;
import unnamed.StorageCipher;

/**
 * The secure-storage plugin on "plugins.it_nomads.com/flutter_secure_storage": "read", "write",
 * "delete", "containsKey" {key, value} and "readAll", "deleteAll" on string values kept encrypted.
 * The first call starts the storage cipher off the main thread; the values of the store kept before
 * it (the encrypted preferences) then move under that cipher, or, should that fail, stay where they
 * are and that store is kept. Calls wait until the storage is ready.
 */
public final class FlutterSecureStoragePlugin implements FlutterPlugin, MethodCallReceiver, MigrationCallback {
    public MethodChannelWrapper channel;
    public Context context;
    public EncryptedPreferences legacy;
    public SecureStorage storage;
    /** The store in use once ready, read and written as plain strings. */
    public SharedPreferences store;
    /**
     * Holds calls that arrived before store was set. Each closure keeps its own call and result,
     * so every reply reaches its own caller.
     */
    final List<Runnable> waiting = new ArrayList<>();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        try {
            // Building the legacy store can throw GeneralSecurityException. It is rethrown
            // unchecked, so attaching fails instead of going on without that store.
            legacy = new EncryptedPreferences(context.getSharedPreferences("FlutterSecureStorageEncrypted", Context.MODE_PRIVATE), new StorageCipher());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        channel = new MethodChannelWrapper(binding.binaryMessenger, "plugins.it_nomads.com/flutter_secure_storage");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        // Only the first call builds storage. Its "options" argument configures it, and the
        // options of every later call are ignored.
        if (storage == null) {
            storage = new SecureStorage(null, (Map) call.argument("options"));
            // The cipher is built on this dedicated thread rather than on the thread that delivers
            // method calls.
            HandlerThread thread = new HandlerThread("secure_storage");
            thread.start();
            AdapterUpdateHelper ready = new AdapterUpdateHelper(storage, legacy, context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE),
                    new MigrationFlag(context.getSharedPreferences("FlutterSecureStorageMigration", Context.MODE_PRIVATE), "migrated"), this);
            // Tasks.call posts the cipher construction to the new thread's handler. The helper
            // listens for both outcomes and holds this plugin as its callback; queued calls run
            // only once onSuccess is called.
            Tasks.call(new Handler(thread.getLooper())::post, () -> storage.cipher = new StorageCipher())
                    .addOnSuccessListener(ready).addOnFailureListener(ready);
        }
        // store stays null until onSuccess, so every call before then, this first one included, is
        // queued rather than answered.
        if (store == null) {
            waiting.add(() -> handle(call, result));
        } else {
            handle(call, result);
        }
    }

    /** The storage is ready: the calls that waited are answered. */
    @Override
    public void onSuccess(Object unused) {
        // Preferences that are already an EncryptedPreferences are used as they are; otherwise
        // they are wrapped with storage.cipher.
        store = storage.preferences instanceof EncryptedPreferences ? storage.preferences : new EncryptedPreferences(storage.preferences, storage.cipher);
        // The queue is run in order before it is cleared, so the earliest call is answered first.
        waiting.forEach(Runnable::run);
        waiting.clear();
    }

    void handle(MethodCallData call, MethodResult result) {
        // key is null for readAll and deleteAll, which don't use it.
        String key = (String) call.argument("key");
        try {
            switch (call.method) {
                case "read":
                    // A key that is absent answers null rather than an error.
                    result.success(store.getString(key, null));
                    return;
                case "write":
                    // commit() finishes the write before the null reply at the end of handle is
                    // sent.
                    store.edit().putString(key, (String) call.argument("value")).commit();
                    break;
                case "delete":
                    store.edit().remove(key).commit();
                    break;
                case "containsKey":
                    result.success(store.contains(key));
                    return;
                case "readAll":
                    result.success(store.getAll());
                    return;
                case "deleteAll":
                    store.edit().clear().commit();
                    break;
                // An unknown method answers notImplemented without touching the store.
                default:
                    result.notImplemented();
                    return;
            }
            // write, delete and deleteAll break out of the switch to here and answer null.
            result.success(null);
        } catch (RuntimeException e) {
            // A runtime failure, such as a ClassCastException on a non-string value, is reported
            // with the method name before its message.
            result.error("Exception encountered", call.method + ": " + e.getMessage(), null);
        }
    }
}
