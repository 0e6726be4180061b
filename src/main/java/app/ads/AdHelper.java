/*
 * Maps a one-letter exercise key to its image and name by the key's position in KEYS, writes the
 * challenge JSON to app storage, requests a banner and binds simple image-and-title rows. KEYS,
 * IMAGES and NAMES are parallel: the letter at index i picks IMAGES[i] and NAMES[i], so all three
 * must keep the same order and the same length of 17.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import lorrozo.fitness.com.plankworkout.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared helpers: the exercise keys "a" to "q" with their images and names, the stored challenge
 * file, the banner request and the pager pages.
 */
public class AdHelper {
    static final String KEYS = "abcdefghijklmnopq";
    static final int[] IMAGES = {R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d,
            R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j,
            R.drawable.k, R.drawable.l, R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p,
            R.drawable.q};
    static final String[] NAMES = {"Elbow Plank", "Straight Arm Plank", "Left Side Plank",
            "Right Side Plank", "Plank Jacks", "Knee to Elbow Plank", "Leg Lift Plank",
            "Arm Reach Plank", "Shoulder Tap Plank", "Up Down Plank", "Reverse Plank",
            "Spiderman Plank", "Hip Dip Plank", "Mountain Climber", "Walking Plank", "Knee Plank",
            "Plank Jump In"};

    /**
     * The key must be one of the letters a to q. For example, "c" gives index 2, so R.drawable.c
     * is set here and getExerciseName returns "Left Side Plank". Any other key gives -1, and the
     * array access throws ArrayIndexOutOfBoundsException.
     */
    public static void setExerciseImage(String key, ImageView imageView) {
        imageView.setImageResource(IMAGES[KEYS.indexOf(key)]);
    }

    /**
     * Uses the same lookup as setExerciseImage, so a key always yields the name that matches its
     * image.
     */
    public static String getExerciseName(String key) {
        return NAMES[KEYS.indexOf(key)];
    }

    /**
     * Replaces the app-private "plankchallenge.json" that Day and EndChallenge read.
     */
    public static void saveToFile(String json, Context context) {
        try {
            FileOutputStream stream = context.openFileOutput("plankchallenge.json", Context.MODE_PRIVATE);
            stream.write(json.getBytes("UTF-8"));
            stream.close();
        } catch (IOException e) {
            // Failures are only logged. Callers get no signal, so a failed save looks the same to
            // them as one that worked.
            Log.e("AdHelper", "Can not write file: " + e.toString());
        }
    }

    public static void loadBannerAd(Activity activity, AdView adView) {
        adView.loadAd((new AdRequest.Builder()).build());
    }

    /**
     * The view must contain both img_item and txt_item. If either is missing, findViewById returns
     * null and the call on it throws NullPointerException.
     */
    public static void bindItemView(View view, ListItem item) {
        ((ImageView) view.findViewById(R.id.img_item)).setImageResource(item.imageRes);
        ((TextView) view.findViewById(R.id.txt_item)).setText(item.title);
    }

    /**
     * Immutable pair of an image resource and a title, read by bindItemView.
     */
    public static class ListItem {
        final int imageRes;
        final String title;

        public ListItem(int imageRes, String title) {
            this.imageRes = imageRes;
            this.title = title;
        }
    }
}
