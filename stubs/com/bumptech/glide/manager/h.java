// Stands in for Glide's connectivity monitor state under its R8 name h (not in the served glide 4.16.0).
package com.bumptech.glide.manager;

/** A connectivity monitor's state: whether the device is connected (a) and who hears of changes (b). */
public final class h {
    public boolean a;
    public final Listener b;

    public h(boolean connected, Listener listener) {
        this.a = connected;
        this.b = listener;
    }

    /** Told the new connectivity when it changes. */
    public interface Listener {
        void a(boolean connected);
    }
}
