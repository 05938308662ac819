/*
 * Shows the vocabulary topic list, a vowel chart dialog and ads. onCreateView inflates the views,
 * starts LoadLessonTopicsTask to fill lessons and the list, and installs a custom action bar view
 * that opens the vowel chart. A topic tap goes through LessonItemClickListener, which reads
 * lessons and categoryCode and starts ListLessonsActivity; onActivityResult clears the itemClicked
 * flag that the listener sets. A vowel cell tap goes through VowelClickListener, which uses
 * database, clickCount and interstitialAd.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdView;
import com.galdaren.elearning.pronunciation.english.MainActivity;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.ui.GrammarAdapter;
import com.galdaren.elearning.pronunciation.english.data.PronunciationDatabase;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;

import java.util.ArrayList;

public class VocabularyFragment extends Fragment {

    ListView listView;
    ProgressBar progressBar;
    private LinearLayout adContainer;
    private AdView adView;
    private android.support.v7.app.ActionBar actionBar;
    /**
     * Position of the last tapped topic, written by LessonItemClickListener.
     */
    int selectedPosition = 0;
    /**
     * Raw list of LessonTopic. LoadLessonTopicsTask replaces it on a worker thread, and the click
     * listener reads it by position.
     */
    ArrayList lessons;
    GrammarAdapter adapter;
    Activity activity;
    /**
     * True from a topic tap until request 1000 returns, which blocks a second launch.
     */
    boolean itemClicked = false;
    boolean vowelClicked = false;
    /**
     * Created only when AdUtils.adsEnabled is true; otherwise it stays null.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Number of vowel lessons launched, which VowelClickListener uses to space out interstitial
     * ads.
     */
    int clickCount = 0;
    PronunciationDatabase database;
    private LoadLessonTopicsTask loadTask;

    public VocabularyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = inflater.inflate(R.layout.vocabulary_fragment_layout, container, false);
        listView = (ListView) rootView.findViewById(R.id.listView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        adView = (AdView) rootView.findViewById(R.id.adView);
        adContainer = (LinearLayout)rootView.findViewById(R.id.view_ad);
        listView.setOnItemClickListener(new LessonItemClickListener(this));

        database = new PronunciationDatabase(getActivity());
        // activity must be set before the task runs, because doInBackground reads outer.activity
        // for its resources.
        activity = getActivity();

        // Load the lesson list in the background
        loadTask = new LoadLessonTopicsTask(this);
        loadTask.execute();
        if (AdUtils.adsEnabled) {
            AdUtils.loadBannerAd(getActivity(), adView, adContainer);
            interstitialAd = AdUtils.createInterstitialAd(getActivity());
        }
        setupActionBar();

        return rootView;
    }

    /**
     * Replaces the action bar content with a custom view on the common background color, aligned
     * right and centred vertically, and wires it to the vowel chart.
     */
    private void setupActionBar() {
        MainActivity activity = (MainActivity) getActivity();
        actionBar = activity.getSupportActionBar();

        View actionBarView = getActivity().getLayoutInflater().inflate(R.layout.main_actionbar_layout, null);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.color_common));

        android.support.v7.app.ActionBar.LayoutParams params = new android.support.v7.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        actionBarView.setLayoutParams(params);
        if (actionBar != null) {
            actionBar.setCustomView(actionBarView, params);
        }

        actionBar.setDisplayShowCustomEnabled(true);
        // The favorite button's parent opens the vowel chart
        View imgView = actionBarView.findViewById(R.id.imgFavorite);
        View mainView = (View) imgView.getParent();
        mainView.setOnClickListener(new VowelButtonListener(this));
    }

    /**
     * Builds the vowel chart as 6 rows of 8 cells, with rows i=0..5 and columns j=1..8. Each
     * cell's text comes from the string resource named "key" + i + j, so row 1, column 6 uses
     * "key16". Rows 0 to 2 use one background for columns 1 to 4 and another for columns 5 to 8,
     * and rows 3 to 5 share a third.
     */
    final void showVowelDialog() {
        final Dialog dialog = new Dialog(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.popup_vowel_layout, null);

        LinearLayout rootLayout = (LinearLayout)dialogView.findViewById(R.id.rootView);
        for(int i = 0; i <= 5; i++) {
            LinearLayout row = new LinearLayout(activity);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            for(int j = 1; j<=8;j++) {
                View item = activity.getLayoutInflater().inflate(R.layout.vowel_item, null);
                MaterialRippleLayout rippleLayout = (MaterialRippleLayout)item.findViewById(R.id.background);
                try {
                    TextView textView = (TextView)item.findViewById(R.id.text);
                    // getIdentifier returns 0 when no string with that name exists, and setText
                    // then throws, so the catch below disables only that cell instead of failing
                    // the whole dialog.
                    textView.setText(activity.getResources().getIdentifier("key" + i + j, "string", activity.getPackageName()));
                    if(i < 3 && j <= 4) {
                        rippleLayout.setBackgroundResource(R.drawable.bg_vowel_item);
                    }
                    else if(i < 3 && j > 4){
                        rippleLayout.setBackgroundResource(R.drawable.bg_vowel_item_2);
                    }
                    else {
                        rippleLayout.setBackgroundResource(R.drawable.bg_vowel_item_1);
                    }
                    rippleLayout.setOnClickListener(new VowelClickListener(this, textView));
                }
                catch (Exception e) {
                    rippleLayout.setRippleBackground(0);
                    rippleLayout.setEnabled(false);
                }
                row.addView(item);
            }
            if(i==3) {
                // Adds a 3 dp gap, converted to pixels by density, between the first three rows
                // and the last three.
                rowLp.topMargin = (int)(3 * getResources().getDisplayMetrics().density);
            }
            rootLayout.addView(row, rowLp);
        }

        Button btnCancel = (Button) dialogView.findViewById(R.id.cancel);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // 315 dp in pixels, for example 630 px at density 2.0; the height wraps the rows.
        lp.width = (int)(315 * getActivity().getResources().getDisplayMetrics().density);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL;
        dialog.getWindow().setAttributes(lp);

        //bind button action
        btnCancel.setOnClickListener(new VowelDialogCloseListener(this, dialog));
    }

    /**
     * Maps a topic position to the category code sent to ListLessonsActivity: 0 "s", 1 "l", 2 "d",
     * 3 "ced", 4 "less", 5 "o". Any other position returns an empty string.
     */
    String categoryCode(int position) {
        String categoryCode = "";
        switch (position) {
            case 0:
                categoryCode = "s";
                break;
            case 1:
                categoryCode = "l";
                break;
            case 2:
                categoryCode = "d";
                break;
            case 3:
                categoryCode = "ced";
                break;
            case 4:
                categoryCode = "less";
                break;
            case 5:
                categoryCode = "o";
                break;
        }
        return categoryCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000, started by LessonItemClickListener, is handled; other codes leave the
        // flags unchanged.
        switch (requestCode) {
            case 1000:
                // Allow another lesson to be opened
                itemClicked = false;
                break;
        }
    }

    @Override
    public void onDestroy() {
        // cancel(true) interrupts the worker and keeps onPostExecute from running, so the task
        // does not touch the destroyed fragment's views.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
        // The custom view lives in the activity's action bar, so it is hidden here to keep it from
        // showing after the fragment is gone.
        if(actionBar != null) {
            actionBar.getCustomView().setVisibility(View.GONE);
        }
    }

}
