/*
 * Shows one lesson with its picture, text, related lessons, favorite toggle and buttons for video,
 * sound and practice. onCreate sets the layout, then setupActionBar builds a custom bar holding
 * the favorite icon. bindViews then binds the content views, loads ads and starts LoadPlayViewTask
 * with the lesson id. onClick reads lessonItem to build the video lookup key and the sound
 * resource name. It counts practice presses in clickCount to space out interstitial ads. onDestroy
 * releases the media player that the play button creates.
 */
package com.galdaren.elearning.pronunciation.english;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.galdaren.elearning.pronunciation.english.data.PronunciationDatabase;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;

import java.util.ArrayList;

public class PlayViewActivity extends Activity{
    ProgressDialog progressDialog ;
    ImageView vowelImage;
    TextView contentText;
    TextView relatedText;
    LinearLayout relatedList;
    private AdView adView ;
    private LinearLayout adContainer;
    PronunciationDatabase lookup;
    Activity activity;
    LessonTopic lessonItem;
    ImageView favoriteIcon;
    private MediaPlayer mediaPlayer;
    /**
     * Number of practice-button presses so far, used to show an interstitial on every third press
     * after the first.
     */
    int clickCount;
    public static ArrayList lessons;
    String title ;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    public PlayViewActivity() {
        clickCount = 0;
    }

    private void setupActionBar() {
        final android.app.ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        this.title  = getIntent().getStringExtra("title");
        this.setTitle(title);
        View customNav = getLayoutInflater()
                .inflate(R.layout.custom_bar_layout, null);
        actionBar.setBackgroundDrawable(getResources().getDrawable(
                R.color.color_common));
        customNav.setLayoutParams(new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        // The bar is null-checked only here; the calls above it already use actionBar.
        if (actionBar != null)
            actionBar.setCustomView(customNav);
        // From Lollipop on, the custom view's parent is cast to a Toolbar and its content insets
        // are set to zero, so the view reaches the edge of the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Toolbar parent = (Toolbar) customNav.getParent();
            if (parent != null)
                parent.setContentInsetsAbsolute(0, 0);
        }
        this.favoriteIcon = (ImageView) customNav.findViewById(R.id.imgFavorite);
        // The click listener is attached to the icon's parent view, so the whole container
        // responds, not only the icon.
        View favoriteContainer = (View) this.favoriteIcon.getParent();
        favoriteContainer.setOnClickListener(new FavoriteClickListener(this));

    }

    private void bindViews() {
        this.vowelImage = (ImageView) findViewById(R.id.vowelImg);
        this.contentText = (TextView) findViewById(R.id.content);
        this.relatedText= (TextView) findViewById(R.id.lien_quan);
        this.relatedList = (LinearLayout) findViewById(R.id.listView);
        this.adView = (AdView) findViewById(R.id.adView) ;
        this.adContainer = (LinearLayout) findViewById(R.id.view_ad);
        this.activity = this;
        lookup = new PronunciationDatabase(this);
        if (AdUtils.adsEnabled) {
            AdUtils.loadBannerAd(this, adView, adContainer);
            this.interstitialAd = AdUtils.createInterstitialAd(this);
        }
        findViewById(R.id.lien_quan).setOnClickListener(
                new NextLessonClickListener(this));
        // The lesson id comes from the "id" extra. When the extra is absent, lesson 1 is loaded.
        new LoadPlayViewTask(this).execute(getIntent().getIntExtra("id", 1));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.video: {

                // The database note is keyed by URL followed by label; for example, URL "u" and
                // label "1" give the key "u1". When no note is found, the tap does nothing.
                String videoId = lookup.getNote(lessonItem.getUrl()
                        + lessonItem.getLabel());
                if (videoId != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri
                            .parse("https://www.youtube.com/watch?v=" + videoId));
                    startActivity(intent);
                }
                break;
            }

    /** Called when the user press play sound button */
            case R.id.play:
                // Releases the previous player first, so repeated taps never keep more than one
                // player alive.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = null;
                Resources res = getResources();
                // The raw resource name is the URL, then "a", then the label twice; URL "u" and
                // label "1" give "ua11". getIdentifier returns 0 when no such resource exists.
                int resId = res.getIdentifier(lessonItem.getUrl() + "a"
                        + lessonItem.getLabel() + lessonItem.getLabel(), "raw",
                        getPackageName());
                mediaPlayer = MediaPlayer.create(activity, resId);
                try {
                    mediaPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer.start(); // no need to call prepare(); create() does
                // that for you
                break;

            case R.id.practice: {

                Intent intent = new Intent(this, RecordActivity.class);
                startActivity(intent);
                overridePendingTransition(
                        R.anim.slide_in_up, R.anim.stay);
                // The check runs before the increment, so the fourth, seventh and tenth presses
                // see 3, 6 and 9 and may show the ad. adsEnabled is tested before interstitialAd
                // is used because bindViews creates the ad only in that case.
                if (clickCount > 0 && clickCount % 3 == 0)
                    if (AdUtils.adsEnabled)
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                clickCount++;
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_view_activity_layout);
        setupActionBar();
        bindViews();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing on destroy frees the native player held since the last play tap.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
