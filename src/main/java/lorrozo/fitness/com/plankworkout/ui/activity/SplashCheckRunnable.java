package lorrozo.fitness.com.plankworkout.ui.activity;

class SplashCheckRunnable implements Runnable {
    final SplashActivity activity;

    SplashCheckRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Depending on interstitialAd.isLoaded(), this either calls interstitialAd.show() or goes straight
        // to the main screen.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.goToMain();
        }
    }
}
