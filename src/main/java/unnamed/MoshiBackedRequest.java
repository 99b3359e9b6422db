package unnamed;

public final class MoshiBackedRequest extends MoshiRequestBase {
   public MoshiBackedRequest(String baseUrl, PrefsEditor header, ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader adapterLoader) {
      super(baseUrl, header, adapterLoader);
   }
}
