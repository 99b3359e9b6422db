/*
 * Builds a new object on each get call from the values its two suppliers return, choosing by kind.
 * Kind 1 gives a PrefsEditor from an adapter loader and a Context, and kind 2 a SettingsReader
 * from the second supplier's Context. Any other kind gives an OkHttpClient with default settings.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;

import okhttp3.OkHttpClient;

/**
 * Builds one of the core's objects from two providers. Kind 1 (Moshi holder, context) gives the
 * store, kind 2 (dispatcher, context) the task scheduler, and the two-provider form (context,
 * id holder) the HTTP client.
 */
public final class ProviderFactory implements ValueSupplier {
    public static final int HTTP_CLIENT = -1;
    public final ValueSupplier first;
    public final ValueSupplier second;
    public final int kind;

    public ProviderFactory(ValueSupplier first, ValueSupplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ProviderFactory(ValueSupplier context, ValueSupplier idHolder) {
        // The two-argument form picks HTTP_CLIENT, which is -1 and so reaches the default branch.
        this(context, idHolder, HTTP_CLIENT);
    }

    @Override
    public Object get() {
        // Nothing is cached: each get builds a new object, and a supplier that returns the wrong
        // type throws ClassCastException.
        switch (kind) {
            case 1:
                return new PrefsEditor((AnnotationAdapterLoader) first.get(), (Context) second.get());
            case 2:
                return new SettingsReader((Context) second.get());
            default:
                return new OkHttpClient.Builder().build();
        }
    }
}
