/*
 * Builds the Legacy network's adapter registry, with one adapter each for rewarded, interstitial,
 * banner and native ads. The rewarded, interstitial and banner adapters are made on first use in
 * static holders and reused afterwards; each is built with the context held by
 * LegacyCore.coreComponent. The native adapter comes from NativeAdapterHolder.getInstance(). The
 * parent's buildComponent must therefore have stored the core component before this runs.
 */
package ir.tapsell.mediation.adapter.legacy;

import android.content.Context;

import ir.tapsell.mediation.adnetwork.model.AdNetwork;

import unnamed.AdType;
import unnamed.AdapterRegistry;
import unnamed.BannerAdapterHolder;
import unnamed.CoreComponent;
import unnamed.ServiceComponent;
import unnamed.InterstitialAdapterHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LegacyBannerAdapter;
import unnamed.LegacyComponentImpl;
import unnamed.LegacyCore;
import unnamed.LegacyInterstitialAdapter;
import unnamed.LegacyRewardedAdapter;
import unnamed.NativeAdapterHolder;
import unnamed.RewardedAdapterHolder;

public final class LegacyInitializer extends AbstractLegacyInitializer {
    @Override
    public AdapterRegistry createAdapterRegistry() {
        // The registry is tied to this initializer's network, AdNetwork.Legacy.
        AdNetwork adNetwork = getAdNetwork();
        adNetwork.getClass();
        final AdapterRegistry registry = new AdapterRegistry(adNetwork);

        // Before each adapter is fetched, the component is cast to LegacyComponentImpl and
        // null-checked but not otherwise used; a null component, or one of another type, throws at
        // that point.
        final AdType rewardedType = AdType.REWARDED;
        ((LegacyComponentImpl) getComponent()).getClass();
        if (RewardedAdapterHolder.instance == null) {
            CoreComponent coreComponent = LegacyCore.coreComponent;
            // If buildComponent has not run, this throws UninitializedPropertyAccessException
            // naming coreComponent; the holder stays null, so a later call tries again.
            if (coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            // The adapter is built with the context held by the core component, which must be a
            // ServiceComponent for this cast.
            Context context = ((ServiceComponent) coreComponent).context;
            RewardedAdapterHolder.instance = new LegacyRewardedAdapter(context);
        }
        // The adapter is read back from the holder, so every call registers the same shared
        // instance, whether it was just created or made by an earlier call.
        LegacyRewardedAdapter rewardedAdapter = RewardedAdapterHolder.instance;
        if (rewardedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        registry.register(rewardedType, rewardedAdapter);

        final AdType interstitialType = AdType.INTERSTITIAL;
        ((LegacyComponentImpl) getComponent()).getClass();
        // Same create-once pattern as the rewarded adapter, with its own holder and adapter class.
        if (InterstitialAdapterHolder.instance == null) {
            CoreComponent coreComponent = LegacyCore.coreComponent;
            if (coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            Context context = ((ServiceComponent) coreComponent).context;
            InterstitialAdapterHolder.instance = new LegacyInterstitialAdapter(context);
        }
        LegacyInterstitialAdapter interstitialAdapter = InterstitialAdapterHolder.instance;
        if (interstitialAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        registry.register(interstitialType, interstitialAdapter);

        final AdType bannerType = AdType.BANNER;
        ((LegacyComponentImpl) getComponent()).getClass();
        if (BannerAdapterHolder.instance == null) {
            CoreComponent coreComponent = LegacyCore.coreComponent;
            if (coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            Context context = ((ServiceComponent) coreComponent).context;
            BannerAdapterHolder.instance = new LegacyBannerAdapter(context);
        }
        LegacyBannerAdapter bannerAdapter = BannerAdapterHolder.instance;
        if (bannerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        registry.register(bannerType, bannerAdapter);

        final AdType nativeType = AdType.NATIVE;
        ((LegacyComponentImpl) getComponent()).getClass();
        // The native adapter needs no core-component lookup here, because NativeAdapterHolder
        // supplies it directly.
        registry.register(nativeType, NativeAdapterHolder.getInstance());
        // The registry is returned only at the end, so a throw at any step discards the
        // registrations made before it.
        return registry;
    }
}
