package io.flutter.plugin.editing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.ClientConfiguration;
import unnamed.TargetDescriptor;
import unnamed.TargetKind;

/**
 * Stand-in for the Flutter engine's text-input plugin (obfuscated as b): the view (a) and its input
 * method manager (b), the input target (e), the client's configuration (f), the editable it listens
 * to (h), the client's last rectangle (m) and whether a platform view holds the input connection
 * (p). Autofill follows one configuration and is active once requested, until the view is left.
 */
public class b {
    public final View a;
    public final InputMethodManager b;
    public TargetDescriptor e = new TargetDescriptor(TargetKind.NO_TARGET, 0);
    public ClientConfiguration f;
    public final Editable h = new Editable();
    public Object m;
    public boolean p;
    public Object autofill;
    public boolean autofillActive;

    public b(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** The view leaves the autofill session. */
    public void f() {
        autofillActive = false;
    }

    /** Autofill follows this configuration (null: none). */
    public void g(Object configuration) {
        autofill = configuration;
    }

    /** Requests autofill, which starts only with a configuration to follow. */
    public static void b(b plugin) {
        plugin.autofillActive = plugin.autofill != null;
    }

    /** The edited text's listener, the plugin while a framework client is set. */
    public static final class Editable {
        public b listener;

        public void detach(b plugin) {
            if (listener == plugin) {
                listener = null;
            }
        }
    }
}
