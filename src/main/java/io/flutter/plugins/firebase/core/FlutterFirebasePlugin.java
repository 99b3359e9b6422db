/*
 * Contract each Firebase plugin implements so the core registry can gather its per-app constants
 * and tell it about a reinitialization, both as tasks.
 */
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

/** A Firebase plugin known to the registry: its constants for an app, and what it does when the core is set up again. */
public interface FlutterFirebasePlugin {
    Task<?> getPluginConstantsForFirebaseApp(FirebaseApp app);

    Task<?> didReinitializeFirebaseCore();
}
