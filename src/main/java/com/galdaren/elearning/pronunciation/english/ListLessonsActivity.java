/*
 * Shows the lessons of one category as a list. onCreate inflates the layout and binds the list and
 * ad views, then calls initialize. initialize reads the "category" and "title" extras, opens the
 * database, attaches the item click listener and starts LoadLessonsTask to fill the list in the
 * background. Banner and interstitial ads are set up only when AdUtils.adsEnabled is set.
 */
package com.galdaren.elearning.pronunciation.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.galdaren.elearning.pronunciation.english.data.PronunciationDatabase;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;

import java.util.ArrayList;

public class ListLessonsActivity extends Activity {
    PronunciationDatabase lookup;
    String category;
    ListView listView;
    com.galdaren.elearning.pronunciation.english.ui.SubGroupAdapter lessonAdapter;
    private LinearLayout adContainer;
    private AdView adView;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    public static ArrayList lessons;
    String title;
    int counter;
    boolean resultPending;
    /**
     * Starts with an empty category and no pending result. initialize replaces category with the
     * intent extra, which is null if the launching intent did not carry "category".
     */
    public ListLessonsActivity() {

        category = "";
        counter = 0;
        resultPending = false;
    }

    private void initialize() {

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.color_common));
        category = getIntent().getStringExtra("category");
        title = getIntent().getStringExtra("title");
        this.setTitle(title);
        lookup = new PronunciationDatabase(this);
        // onCreate must bind listView before calling initialize, because the click listener is
        // attached to it here and the task is given this activity.
        listView.setOnItemClickListener(new ListLessonsItemClickListener(this));
        new LoadLessonsTask(this).execute();
        if (AdUtils.adsEnabled) {
            AdUtils.loadBannerAd(this, this.adView, this.adContainer);
            this.interstitialAd = AdUtils.createInterstitialAd(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Clears resultPending whenever any activity started from here returns, whatever the
        // request or result code.
        resultPending = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back, and the up arrow through onOptionsItemSelected, slide this screen out to the
        // right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_lesson_layout);
        listView = (ListView) this.findViewById(R.id.listView);
        this.adView = (AdView) findViewById(R.id.adView);
        this.adContainer = (LinearLayout) findViewById(R.id.view_ad);

        initialize();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
