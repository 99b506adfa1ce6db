/*
 * Wraps the shared MediationSdk instance for two fixed placement names. loadAds requests both
 * placements, and each readiness check asks the SDK about one of them. Both show methods go
 * through show, which turns the SDK's listener calls into AdCallback calls tagged with the
 * caller's placement.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import common.AdCallback;
import mediation.MediationSdk;

public final class AdManager {
    public static final String interstitialPlacement = "completed_interstitial";
    public static final String rewardedPlacement = "watermark_rewarded";

    public static void loadAds(Context context) {
        MediationSdk.INSTANCE.load(context, interstitialPlacement);
        MediationSdk.INSTANCE.load(context, rewardedPlacement);
    }

    public static boolean canShowInterstitial(Context context) {
        return MediationSdk.INSTANCE.isReady(interstitialPlacement);
    }

    public static boolean isRewardedReady() {
        return MediationSdk.INSTANCE.isReady(rewardedPlacement);
    }

    public static void showInterstitial(Activity activity, AdCallback callback, String placement) {
        show(activity, callback, placement);
    }

    public static void showRewarded(Activity activity, AdCallback callback, String placement) {
        show(activity, callback, placement);
    }

    /**
     * callback and placement are final so the anonymous listener can capture them; onClosed hands
     * the SDK's showState on unchanged.
     */
    private static void show(Activity activity, final AdCallback callback, final String placement) {
        MediationSdk.INSTANCE.show(activity, placement, new MediationSdk.ShowListener() {
            @Override
            public void onShown() {
                callback.onShown(placement);
            }

            @Override
            public void onClosed(int showState) {
                callback.onResult(showState, placement);
            }
        });
    }
}
