package unnamed;

public final class MoshiBackedRequest extends MoshiRequestBase {
   public MoshiBackedRequest(String baseUrl, PrefsEditor header, ir.tapsell.mediation.core.moshi.a adapterLoader) {
      super(baseUrl, header, adapterLoader);
   }
}
