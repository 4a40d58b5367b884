/*
 * Groups three helpers: the database file name that screens share, a store link that falls back to
 * a web listing, and a banner-ad loader that puts a fresh AdView into a container.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdHelper {
    public static final String DATABASE_NAME = "computer_awareness.db";
    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    public static String getDatabaseName() {
        return DATABASE_NAME;
    }

    public void openMoreApps() {
        try {
            // The store app's market: scheme is tried first. If nothing handles it, the same
            // listing opens in a browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:example_publisher")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=example_publisher")));
        }
    }

    /**
     * Builds a banner-sized AdView for the given ad unit and requests an ad with a default
     * AdRequest.
     */
    public void loadBannerAd(Activity activity, FrameLayout container, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // The container is cleared first, so repeated calls leave one banner rather than a stack
        // of them.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
