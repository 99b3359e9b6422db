/*
 * A single static, mutable slot that stays null until something assigns it.
 */
package unnamed;

/** The legacy banner adapter, made once by LegacyInitializer. */
public final class BannerAdapterHolder {
    public static LegacyBannerAdapter instance;
}
