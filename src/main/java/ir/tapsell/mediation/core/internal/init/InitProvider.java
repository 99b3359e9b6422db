/*
 * Runs automatic core start-up when Android creates this content provider at process start. The
 * query, insert, update, delete and getType methods store nothing and only reject a null uri.
 * onCreate reads the auto-init flag from the manifest config, claims the one-time
 * TapsellCore.initialized flag under its lock and calls TapsellCore.initialize. It then looks up
 * the registered CoreComponent and posts a follow-up task for it on the main thread. Errors are
 * logged rather than thrown, and TapsellCore.pending is cleared once the try block is left by any
 * path.
 */
package ir.tapsell.mediation.core.internal.init;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.DispatchLambda2;
import unnamed.LogHandler;
import unnamed.Logger;
import unnamed.MainThread;
import unnamed.ManifestConfig;
import unnamed.ServiceComponent;
import unnamed.TapsellCore;

public final class InitProvider
 extends ContentProvider {
	/**
	 * Data operations are no-ops: each rejects a null uri and returns 0 or null.
	 */
	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		uri.getClass();
		return 0;
	}

	@Override
	public final String getType(Uri uri) {
		uri.getClass();
		return null;
	}

	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		uri.getClass();
		return null;
	}

	@Override
	public final boolean onCreate() {
		Context context = this.getContext();
		// With no context nothing can be read, so start-up is skipped; like every path in onCreate
		// it returns true.
		if (context == null) {
			Log.w("Tapsell", "Tapsell Initializer: context is null, skipping auto-initialization.");
			return true;
		}
		// The core's dependency graph is built first, because the auto-init flag is read from the
		// manifest config it provides.
		ManifestConfig manifestConfig = (ManifestConfig) new ServiceComponent(context).manifestConfig.get();
		if (manifestConfig == null) {
			Intrinsics.throwUninitializedPropertyAccessException("manifestConfig");
			throw null;
		} else if (!((Boolean) manifestConfig.autoInitEnabled.getValue()).booleanValue()) {
			Log.i("Tapsell", "Tapsell auto-initialization disabled by manifest flag.");
			return true;
		} else {
			// Check and set happen together under the lock so only one caller proceeds; the flag
			// is set before initialize runs, so later calls skip even if this attempt fails.
			synchronized (TapsellCore.lock) {
				if (TapsellCore.initialized) {
					Log.i("Tapsell", "Tapsell already initialized, skipping.");
					return true;
				}
				TapsellCore.initialized = true;
			}
			try {
				Log.i("Tapsell", "Starting Tapsell initialization");
				TapsellCore.initialize(context);
				// A null result means initialize left no core component registered; that case only
				// logs a warning and falls through to the final return.
				CoreComponent coreComponent = (CoreComponent) ComponentRegistry.get(CoreComponent.class);
				if (coreComponent != null) {
					Logger logger = Logger.instance;
					Pair[] details = new Pair[1];
					// Lists the registered service keys, e.g. keys A and B give "A, B" in the key
					// set's iteration order.
					String services = String.join(", ", ComponentRegistry.services.keySet());
					details[0] = new Pair("Available Services", services);
					logger.info("Initialization", "Tapsell pre initialization complete", details);
					MainThread.post(new DispatchLambda2(coreComponent, 9));
					return true;
				}
				Logger.instance.warn("Initialization", "Initialization will not proceed since the core component is not available");
			} catch (Exception e) {
				Logger logger = Logger.instance;
				logger.error("Initialization", e);
				// Falls back to Logcat when no LogHandler is registered
				ArrayList handlers = logger.handlers;
				Object logHandler = null;
				int size = handlers.size();
				for (int i = 0; i < size; i++) {
					Object handler = handlers.get(i);
					if (handler instanceof LogHandler) {
						logHandler = handler;
						break;
					}
				}
				if (logHandler == null) {
					Log.e("Tapsell", "Initializing Tapsell failed", e);
				}
				return true;
			} catch (AssertionError e2) {
				Logger logger = Logger.instance;
				logger.error("Initialization", e2);
				ArrayList handlers = logger.handlers;
				Object logHandler = null;
				int size = handlers.size();
				for (int i = 0; i < size; i++) {
					Object handler = handlers.get(i);
					if (handler instanceof LogHandler) {
						logHandler = handler;
						break;
					}
				}
				if (logHandler == null) {
					Log.e("Tapsell", "Initializing Tapsell failed", e2);
				}
				return true;
			} finally {
				// Runs after the success, warning and both failure paths, so pending entries are
				// dropped after this attempt whatever its outcome.
				TapsellCore.pending.clear();
			}
			return true;
		}
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		uri.getClass();
		return null;
	}

	@Override
	public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		uri.getClass();
		return 0;
	}
}
