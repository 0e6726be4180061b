package lorrozo.fitness.com.plankworkout.ui.activity;

/**
 * Moves on to the main screen through SplashActivity.goToMain when the splash interstitial is
 * closed.
 */
class SplashAdListener extends com.google.android.gms.ads.AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.goToMain();
    }
}
