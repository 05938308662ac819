/*
 * Static helpers used across the app: a connectivity check, Play Store intents, banner and
 * interstitial loading wired to the listener subclasses, a label lookup for phoneme codes and an
 * hh:mm:ss formatter. The two public static fields are global mutable state that any class can
 * read or change.
 */
package com.galdaren.elearning.pronunciation.english.audio;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galdaren.elearning.pronunciation.english.R;

import java.util.concurrent.TimeUnit;

public class AdUtils {
    public static boolean adsEnabled = true;
    public static String currentWord = "";


    /**
     * Returns false when there is no active network; otherwise it reports whether that network is
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static Intent getDetailsIntent(Context context) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        return goToMarket;
    }

    /**
     * If the load fails, the layout keeps its current visibility, because the failure callback
     * ignores every error code.
     */
    public static void loadBannerAd(Context context, AdView bannerAdView, LinearLayout layout) {
        // BannerAdListener makes layout visible from its onAdLoaded() callback.
        bannerAdView.setAdListener(new BannerAdListener(context, layout));
        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Maps the codes s, l, d, ced and less to their own string resources and any other code to a
     * fallback; a null code throws NullPointerException because equals is called on it.
     */
    public static String getPhonemeLabel(Context context, String phonemeType) {
        return phonemeType.equals("s")
                ? context.getResources().getString(R.string.vowel_ngan)
                : phonemeType.equals("l")
                ? context.getResources().getString(R.string.vowel_dai)
                : phonemeType.equals("d")
                ? context.getResources().getString(R.string.vowel_doi)
                : phonemeType.equals("ced")
                ? context.getResources().getString(R.string.phu_am_keu)
                : phonemeType.equals("less")
                ? context.getResources().getString(R.string.phu_am_ko_keu)
                : context.getResources().getString(R.string.phu_am_khac);
    }

    /**
     * Hours wrap at 24 and each field is zero-padded to two digits, so 90061000 ms (25 h 1 min 1
     * s) formats as 01:01:01.
     */
    public static String formatDuration(long millis) {
        return String.format("%02d:%02d:%02d",
                (int) TimeUnit.MILLISECONDS.toHours(millis) % 24,
                (int) TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
                (int) TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        );
    }

    /**
     * Loading starts before return, so the instance may not be ready when the caller first gets
     * it.
     */
    public static InterstitialAd createInterstitialAd(Context context) {
        InterstitialAd interstitial = new InterstitialAd(context);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(context.getResources().getString(R.string.ad_interstitial_unit_id));
        // The listener receives this same instance so that its onAdClosed() callback can call
        // loadAd on it again.
        interstitial.setAdListener(new InterstitialAdListener(context, interstitial));
        // Begin loading your interstitial.
        interstitial.loadAd(new AdRequest.Builder().build());
        return interstitial;
    }

    public static Intent getStoreIntent() {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse("market://search?q=pub:Example Publisher"));
        return goToMarket;
    }


}
