package lorrozo.fitness.com.plankworkout.ui.activity;

class SplashAdListener extends com.google.android.gms.ads.a_2 {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        activity.goToMain();
    }
}
