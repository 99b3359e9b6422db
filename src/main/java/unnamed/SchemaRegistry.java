/*
 * Process-wide cache, reached through INSTANCE, that maps message classes to ProtoSchema objects.
 * On a cache miss, schemaFor asks the factory's info source for the class's SchemaInfo. It then
 * builds either a field-table schema or a PrototypeSchema from the default instance, and publishes
 * the result through putIfAbsent.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

  public static final SchemaRegistry INSTANCE = new SchemaRegistry();

  public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

  public final SchemaFactoryHolder factory = new SchemaFactoryHolder(3);

  // Builds the schema for a message class once and caches it.
  public final ProtoSchema schemaFor(Class<?> messageType) {
    ConcurrentHashMap cache = this.schemaCache;
    Object cached = cache.get(messageType);
    if (cached == null) {
      SchemaFactoryHolder holder = this.factory;
      holder.getClass();
      UnknownFieldHandler unknownFields = SchemaSupport.UNKNOWN_FIELDS;
      if (!LiteMessageBase.class.isAssignableFrom(messageType)) {
        int runtimeVersion = ProtoRuntime.version;
      }
      SchemaInfo info = ((InfoSourceChain) holder.infoSource).infoFor(messageType);
      ProtoSchema schema;
      // A clear flag bit 2 selects the field-table schema, which gets lite extension support
      // unless syntaxOrdinal returns 2 (then null); a set bit selects the prototype-based schema.
      if (((info.flags & 2) == 2 ? 1 : 0) == 0) {
        int runtimeVersion = ProtoRuntime.version;
        int instantiationMode = InstantiationSupport.mode;
        int listMode = ListFieldSupport.mode;
        UnknownFieldHandler fieldHandler = SchemaSupport.UNKNOWN_FIELDS;
        ExtensionHandler extensions = info.syntaxOrdinal() - 1 != 1 ? ExtensionSupport.LITE : null;
        int mapMode = MapFieldSupport.mode;
        schema = FieldTableSchema.create(info, fieldHandler, extensions);
      } else {
        int runtimeVersion = ProtoRuntime.version;
        UnknownFieldHandler fieldHandler = SchemaSupport.UNKNOWN_FIELDS;
        ExtensionHandler extensions = ExtensionSupport.LITE;
        MessagePrototype prototype = info.defaultInstance;
        schema = new PrototypeSchema(fieldHandler, prototype);
      }
      // Two threads can build a schema for the same class at the same time; putIfAbsent keeps the
      // first one stored and the other thread returns that one, so callers share a single schema
      // per class.
      ProtoSchema previous = (ProtoSchema) cache.putIfAbsent(messageType, schema);
      if (previous != null) {
        return previous;
      }
      return schema;
    }
    return (ProtoSchema) cached;
  }
}
