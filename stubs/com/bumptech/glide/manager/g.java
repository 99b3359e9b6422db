// Stands in for Glide's connectivity network callback under its R8 name g (not in the served glide 4.16.0).
package com.bumptech.glide.manager;

/** The network callback of a connectivity monitor (a); its changes are posted to the main thread. */
public final class g {
    public final h a;

    public g(h monitor) {
        this.a = monitor;
    }
}
