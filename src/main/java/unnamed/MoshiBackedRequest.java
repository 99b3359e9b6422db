/*
 * Adapts the request base to SettingsStore, returning its values map, change feed and adapter
 * loader as they are, and passes the URL, header editor and loader straight to the superclass.
 */
package unnamed;

public final class MoshiBackedRequest extends MoshiRequestBase implements SettingsStore {
   public MoshiBackedRequest(String baseUrl, PrefsEditor header, ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader adapterLoader) {
      super(baseUrl, header, adapterLoader);
   }

   /** The change feed under the name the sentry parts read it by. */
   public final ChangeFeed changes = updates;

   /**
    * Returns the base's values map itself, so callers' changes reach the request.
    */
   @Override
   public java.util.Map<String, Object> getValues() {
      return values;
   }

   @Override
   public ChangeFeed getUpdates() {
      return updates;
   }

   @Override
   public ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader getConverter() {
      return converter;
   }
}
