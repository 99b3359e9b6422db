package ir.tapsell.mediation.core.moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AdapterMethod;
import unnamed.AdapterMethodsFactory;
import unnamed.Asserts;
import unnamed.Checks;
import unnamed.ConvertingAdapterMethod;
import unnamed.DelegatingAdapterMethod;
import unnamed.Errors;
import unnamed.FromJson;
import unnamed.Function1;
import unnamed.JsonAdapter;
import unnamed.JsonAdapterFactory;
import unnamed.JsonReader;
import unnamed.JsonType;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.MoshiBuilder;
import unnamed.MoshiFactory;
import unnamed.StandardAdapters;
import unnamed.ToJson;
import unnamed.Util;

/**
 * Holds the shared Moshi instance with the core JSON adapters registered.
 */
public final class AnnotationAdapterLoader {
	/**
	 * Replaced, not changed in place, by configure().
	 */
	public Moshi moshi;

	public AnnotationAdapterLoader() {
		MoshiBuilder builder = new MoshiBuilder();
		builder.add(new MoshiFactory(7));
		builder.add(StandardAdapters.FACTORY);
		DateAdapter adapter = new DateAdapter();
		ArrayList toAdapters = new ArrayList<>();
		ArrayList fromAdapters = new ArrayList<>();
		// Collects the @ToJson and @FromJson methods of the date adapter and its superclasses
		Class current = adapter.getClass();
		scan:
		while (true) {
			// Walks from DateAdapter up through its superclasses and stops at Object, so inherited
			// annotated methods are collected too.
			if (current != Object.class) {
				for (Method method : current.getDeclaredMethods()) {
					if (method.isAnnotationPresent(ToJson.class)) {
						method.setAccessible(true);
						Type returnType = method.getGenericReturnType();
						Type[] parameterTypes = method.getGenericParameterTypes();
						Annotation[][] parameterAnnotations = method.getParameterAnnotations();
						AdapterMethod toAdapter;
						build: {
							// Writer form: (JsonWriter, T, JsonAdapter delegates...) returning
							// void. For toJson(JsonWriter, Date), the length is 2, the loop does
							// not run, and i = 2 selects this form.
							if (parameterTypes.length >= 2 && parameterTypes[0] == JsonWriter.class && returnType == void.class) {
								int i = 2;
								while (i < parameterTypes.length && parameterTypes[i] instanceof ParameterizedType
										&& ((ParameterizedType) parameterTypes[i]).getRawType() == JsonAdapter.class) {
									i++;
								}
								if (i >= parameterTypes.length) {
									Set qualifiers = Util.jsonAnnotations(parameterAnnotations[1]);
									toAdapter = new DelegatingAdapterMethod(parameterTypes[1], qualifiers, adapter, method,
											parameterTypes.length, 2, true, 0);
									break build;
								}
							}
							// Otherwise the method must be a one-argument converter with a
							// non-void return.
							if (parameterTypes.length != 1 || returnType == void.class) {
								Checks.failFor(method, "Unexpected signature for ",
										".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
								// If failFor returns, scanning stops entirely: no method factory
								// is added, but a Moshi is still built.
								break scan;
							}
							Set qualifiers = Util.jsonAnnotations(method.getAnnotations());
							Set parameterQualifiers = Util.jsonAnnotations(parameterAnnotations[0]);
							boolean nullable = false;
							for (Annotation annotation : parameterAnnotations[0]) {
								// Matches by simple name only, so any annotation called Nullable
								// marks the parameter as nullable.
								if (annotation.annotationType().getSimpleName().equals("Nullable")) {
									nullable = true;
									break;
								}
							}
							toAdapter = new ConvertingAdapterMethod(parameterTypes[0], parameterQualifiers, adapter, method,
									parameterTypes.length, nullable, parameterTypes, returnType, parameterQualifiers, qualifiers, 0);
						}
						// Two @ToJson methods for the same type and qualifier set are rejected.
						AdapterMethod conflicting = AdapterMethodsFactory.get(toAdapters, toAdapter.type, toAdapter.annotations);
						if (conflicting != null) {
							Errors.fail(new StringBuilder("Conflicting @ToJson methods:\n    ").append(conflicting.method), "\n    ", toAdapter.method);
							break scan;
						}
						toAdapters.add(toAdapter);
					}
					if (method.isAnnotationPresent(FromJson.class)) {
						method.setAccessible(true);
						Type returnType = method.getGenericReturnType();
						Set qualifiers = Util.jsonAnnotations(method.getAnnotations());
						Type[] parameterTypes = method.getGenericParameterTypes();
						Annotation[][] parameterAnnotations = method.getParameterAnnotations();
						AdapterMethod fromAdapter;
						build: {
							// Reader form: a JsonReader first, then only JsonAdapter delegates,
							// with a non-void return.
							if (parameterTypes.length >= 1 && parameterTypes[0] == JsonReader.class && returnType != void.class) {
								int i = 1;
								while (i < parameterTypes.length && parameterTypes[i] instanceof ParameterizedType
										&& ((ParameterizedType) parameterTypes[i]).getRawType() == JsonAdapter.class) {
									i++;
								}
								if (i >= parameterTypes.length) {
									fromAdapter = new DelegatingAdapterMethod(returnType, qualifiers, adapter, method,
											parameterTypes.length, 1, true, 1);
									break build;
								}
							}
							// Otherwise the method must take one value and return a non-void
							// result.
							if (parameterTypes.length != 1 || returnType == void.class) {
								Checks.failFor(method, "Unexpected signature for ",
										".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
								break scan;
							}
							Set parameterQualifiers = Util.jsonAnnotations(parameterAnnotations[0]);
							boolean nullable = false;
							for (Annotation annotation : parameterAnnotations[0]) {
								if (annotation.annotationType().getSimpleName().equals("Nullable")) {
									nullable = true;
									break;
								}
							}
							fromAdapter = new ConvertingAdapterMethod(returnType, qualifiers, adapter, method,
									parameterTypes.length, nullable, parameterTypes, returnType, parameterQualifiers, qualifiers, 1);
						}
						AdapterMethod conflicting = AdapterMethodsFactory.get(fromAdapters, fromAdapter.type, fromAdapter.annotations);
						if (conflicting != null) {
							Errors.fail(new StringBuilder("Conflicting @FromJson methods:\n    ").append(conflicting.method), "\n    ", fromAdapter.method);
							break scan;
						}
						fromAdapters.add(fromAdapter);
					}
				}
				current = current.getSuperclass();
				continue;
			}
			// An adapter class with no annotated methods is an error, not an empty registration.
			if (toAdapters.isEmpty() && fromAdapters.isEmpty()) {
				Asserts.fail("Expected at least one @ToJson or @FromJson method on ".concat(adapter.getClass().getName()));
			} else {
				builder.add(new AdapterMethodsFactory(toAdapters, fromAdapters));
			}
			break;
		}
		Moshi moshi = new Moshi(builder);
		this.moshi = moshi;
	}

	/**
	 * Looks up the adapter with no qualifier annotations.
	 */
	public final JsonAdapter adapter(JsonType type) {
		Moshi instance = moshi;
		instance.getClass();
		return instance.adapter(type, Util.NO_ANNOTATIONS, null);
	}

	/**
	 * Rebuilds the Moshi from its non-built-in factories, lets block extend the builder, then
	 * replaces the instance.
	 */
	public final void configure(Function1 block) {
		Moshi instance = moshi;
		List<JsonAdapterFactory> factories = instance.factories;
		MoshiBuilder builder = new MoshiBuilder();
		int lastOffset = instance.lastOffset;
		for (int i = 0; i < lastOffset; i++) {
			builder.add(factories.get(i));
		}
		// The built-in factories at the end are left out, so the new Moshi does not list them
		// twice. For example, 7 factories with 3 built-in copies indices 0 to 3.
		int fullSize = factories.size() - Moshi.BUILT_IN_FACTORIES.size();
		for (int i = lastOffset; i < fullSize; i++) {
			JsonAdapterFactory factory = (JsonAdapterFactory) factories.get(i);
			if (factory != null) {
				builder.factories.add(factory);
			} else {
				Asserts.fail("factory == null");
				return;
			}
		}
		block.invoke(builder);
		this.moshi = new Moshi(builder);
	}
}
