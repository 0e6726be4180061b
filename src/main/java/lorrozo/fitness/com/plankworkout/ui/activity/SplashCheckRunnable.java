package lorrozo.fitness.com.plankworkout.ui.activity;

class SplashCheckRunnable implements Runnable {
    final SplashActivity activity;

    SplashCheckRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Depending on interstitialAd.b(), this either calls interstitialAd.c() or goes straight
        // to the main screen.
        if (activity.interstitialAd.b()) {
            activity.interstitialAd.c();
        } else {
            activity.goToMain();
        }
    }
}
