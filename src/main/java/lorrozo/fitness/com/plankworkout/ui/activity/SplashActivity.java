package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import lorrozo.fitness.com.plankworkout.R;

import app.ads.ConnectivityChecker;

/**
 * Launch screen. When online, it requests an interstitial ad and leaves navigation to the ad
 * listener and a delayed check. Offline, it goes straight on to the main screen.
 */
public class SplashActivity extends AppCompatActivity
{

    InterstitialAd interstitialAd;

    /**
     * Finishing keeps the splash screen out of the back stack.
     */
    final void goToMain()
    {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // In the offline branch no ad is asked for: a toast is shown and the main screen opens.
        if(ConnectivityChecker.isOnline(getApplicationContext())) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
            interstitialAd.loadAd((new AdRequest.Builder()).build());
            interstitialAd.setAdListener(new SplashAdListener(this));
            (new Handler()).postDelayed(new SplashCheckRunnable(this), 3000L);
        }else{
            Toast.makeText(SplashActivity.this,"Không có kết nối mạng",Toast.LENGTH_LONG).show();
            goToMain();
        }
    }


}
