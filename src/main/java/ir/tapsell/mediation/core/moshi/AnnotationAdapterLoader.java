/*
 * Keeps one replaceable Moshi instance: adapter looks up unannotated adapters from the current
 * instance, and configure rebuilds it from a copy of its builder with extra registrations.
 */
package ir.tapsell.mediation.core.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

/**
 * Holds the shared Moshi instance with the core JSON adapters registered.
 */
public final class AnnotationAdapterLoader {
	public Moshi moshi;

	public AnnotationAdapterLoader() {
		this.moshi = new Moshi.Builder().add(new DateAdapter()).build();
	}

	public final JsonAdapter adapter(Type type) {
		Moshi instance = moshi;
		instance.getClass();
		return instance.adapter(type, Util.NO_ANNOTATIONS, null);
	}

	/**
	 * Adapters fetched before configure still come from the previous instance, since Moshi
	 * instances are immutable.
	 */
	public final void configure(Function1 block) {
		Moshi.Builder builder = moshi.newBuilder();
		block.invoke(builder);
		this.moshi = builder.build();
	}
}
