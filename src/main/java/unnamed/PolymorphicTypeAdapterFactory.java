/*
 * Moshi factory that builds one label-keyed adapter for a single base type. Labels registered with
 * registerSubtype map to adapters that Moshi resolves for those classes. Labels registered with
 * registerSubtypeValue map to FixedValueAdapters for fixed objects, and a non-null defaultValue
 * supplies a fallback adapter. create copies the registration maps when Moshi asks for an adapter,
 * so registration must come first. typeField is passed to PolymorphicAdapter as the name of the
 * JSON label property.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PolymorphicTypeAdapterFactory implements JsonAdapter.Factory {
    public final Class baseType;
    /**
     * Null means create builds no fallback adapter and passes null in its place.
     */
    public Object defaultValue;
    public final LinkedHashMap subtypeNames;
    public final LinkedHashMap subtypeValues;
    public final String typeField;

    public PolymorphicTypeAdapterFactory(Class cls, String str) {
        this.baseType = cls;
        this.typeField = str;
        this.subtypeNames = new LinkedHashMap();
        this.subtypeValues = new LinkedHashMap();
    }

    @Override
    public final JsonAdapter create(Type type, Set set, Moshi moshi) {
        String str;
        FixedValueAdapter fallbackAdapter;
        // Only the exact raw base type with no qualifier annotations is handled; subtypes or
        // annotated uses get null, so Moshi tries other factories.
        if (!Intrinsics.areEqual(Types.getRawType(type), this.baseType) || !set.isEmpty()) {
            return null;
        } else {
            LinkedHashMap names = this.subtypeNames;
            // The combined map is sized for every label, because class labels and value labels
            // share it and are unique across both maps.
            int size = names.size() + this.subtypeValues.size();
            LinkedHashMap adapters = new LinkedHashMap(size);
            LinkedHashMap labelsByType = new LinkedHashMap(names.size());
            LinkedHashMap labelsByValue = new LinkedHashMap(this.subtypeValues.size());
            for (Map.Entry entry : (Set<Map.Entry>) names.entrySet()) {
                str = (String) entry.getKey();
                Type subtype = (Type) entry.getValue();
                labelsByType.put(subtype, str);
                // Subtype adapters are looked up with no annotations, so qualifiers on a subtype's
                // usage are not applied here.
                adapters.put(str, moshi.adapter(subtype, Util.NO_ANNOTATIONS, null));
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) this.subtypeValues.entrySet()) {
                str = (String) entry2.getKey();
                Object value = entry2.getValue();
                labelsByValue.put(value, str);
                adapters.put(str, new FixedValueAdapter(value));
            }
            Object fallbackValue = this.defaultValue;
            if (fallbackValue != null) {
                fallbackAdapter = new FixedValueAdapter(fallbackValue);
            } else {
                fallbackAdapter = null;
            }
            // nullSafe makes a JSON null read as null and a null value written as JSON null,
            // without reaching PolymorphicAdapter.
            return new PolymorphicAdapter(this.typeField, adapters, labelsByType, labelsByValue, fallbackAdapter, moshi.adapter(Object.class)).nullSafe();
        }
    }

    /**
     * Rejects a label already used for a class or a value, and a class already registered. On
     * rejection Asserts.fail runs and nothing is stored.
     */
    public final void registerSubtype(Class cls, String str) {
        if (this.subtypeNames.containsKey(str) || this.subtypeValues.containsKey(str) || this.subtypeNames.containsValue(cls)) {
            Asserts.fail("Subtypes and labels must be unique.");
        } else {
            this.subtypeNames.put(str, cls);
        }
    }

    /**
     * Same uniqueness rules as registerSubtype, except that the duplicate check is on the value,
     * for example one object registered under two labels fails.
     */
    public final void registerSubtypeValue(Object obj, String str) {
        if (this.subtypeNames.containsKey(str) || this.subtypeValues.containsKey(str) || this.subtypeValues.containsValue(obj)) {
            Asserts.fail("Subtypes and labels must be unique.");
        } else {
            this.subtypeValues.put(str, obj);
        }
    }
}
