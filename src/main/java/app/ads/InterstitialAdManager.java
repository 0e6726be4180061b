/*
 * Creates an interstitial ad with the unit id from resources and gives it a listener that shows
 * the ad once it has loaded. The constructor then starts the load, so building the manager is the
 * only call a caller needs.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import lorrozo.fitness.com.plankworkout.R;

/**
 * Requests a full-screen ad for the activity and shows it once it has loaded.
 */
public class InterstitialAdManager {
    final InterstitialAd interstitialAd;

    public InterstitialAdManager(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.full_screen_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        // The listener is attached before this request, so the load-finished callback always finds
        // it in place.
        interstitialAd.loadAd((new AdRequest.Builder()).build());
    }
}
