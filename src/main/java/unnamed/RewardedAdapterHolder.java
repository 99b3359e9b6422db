/*
 * A process-wide static slot that stays null until it is assigned.
 */
package unnamed;

/** The legacy rewarded adapter, made once by LegacyInitializer. */
public final class RewardedAdapterHolder {
    public static LegacyRewardedAdapter instance;
}
