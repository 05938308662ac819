/*
 * Builds the app's navigation drawer and decides what the back key does. The drawer library calls
 * init, which adds home and favorites, then a subheader with the reading, listening and writing
 * sections, then a second subheader with privacy policy, feedback and rate entries, plus a bottom
 * store link. onBackPressed picks its behaviour by comparing the current section with sections
 * found by index or by title. The "rate" flag in the "Drugs" preferences is written by
 * openAppAndRate and read by onBackPressed. It decides whether leaving from home shows the quit
 * dialog or needs a second back press.
 */
package com.galdaren.elearning.pronunciation.english;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.galdaren.elearning.pronunciation.english.practice.FavoritesFragment;
import com.galdaren.elearning.pronunciation.english.practice.ListeningFragment;
import com.galdaren.elearning.pronunciation.english.practice.PrivacyPolicyFragment;
import com.galdaren.elearning.pronunciation.english.practice.SpeakPracticeFragment;
import com.galdaren.elearning.pronunciation.english.practice.VocabularyFragment;
import com.galdaren.elearning.pronunciation.english.practice.WritingFragment;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public class MainActivity extends MaterialNavigationDrawer {

    /**
     * Set after the first back press on the home section once rating is recorded. The next press
     * there finishes the activity.
     */
    private boolean exitPending;
    /**
     * The same two-press guard, used for the reading practice section.
     */
    public boolean readingBackPending;
    public MainActivity() {
        exitPending = false;
        readingBackPending = false;
    }
    /**
     * Always opens the details intent from AdUtils, but marks "rate" true only when a network is
     * available. After an offline tap, the quit dialog keeps appearing on later exits.
     */
    final void openAppAndRate() {

        Intent intent = new Intent(AdUtils.getDetailsIntent(this));
        startActivity(intent);
        if (AdUtils.isNetworkAvailable(getBaseContext())) {
            SharedPreferences prefs = getSharedPreferences("Drugs",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("rate", true);
            editor.commit();
        }
    }

    @Override
    public void init(Bundle bundle) {

        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps. The subject line names
        // the app through the app_name string.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:feedback@studio.example"));
        emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Feedback about "
                        + getResources().getString(
                        R.string.app_name));

        setDrawerHeaderCustom(getLayoutInflater().inflate(R.layout.header,
                null));

        MaterialSection homeSection = newSection("Trang chủ",
                R.drawable.ic_home, new VocabularyFragment());

        // Home is added first, so it is index 0, which onBackPressed treats as the default
        // section. Favorites, added next, is the index 1 that selectSecondSection opens.
        addSection(homeSection.setSectionColor(getResources().getColor(R.color.color_common)));
        addSection(newSection("Bài học yêu thích",
                R.drawable.ic_favorite, new FavoritesFragment()).setSectionColor(
                getResources().getColor(R.color.color_common)));

        addSubheader(getResources().getString(
                R.string.ghiam));
        // The practice titles come from string resources. onBackPressed finds these sections with
        // getSectionByTitle using the same resources, so changing a resource's text still keeps
        // the match.
        addSection(newSection(
                getResources().getString(
                        R.string.luyen_doc),
                R.drawable.ic_read, new SpeakPracticeFragment())
                .setSectionColor(getResources().getColor(R.color.color_common)));
        addSection(newSection(
                getResources().getString(
                        R.string.luyen_nghe),
                R.drawable.ic_listening, new ListeningFragment())
                .setSectionColor(getResources().getColor(R.color.color_common)));
        addSection(newSection(
                getResources().getString(
                        R.string.luyen_viet),
                R.drawable.ic_write, new WritingFragment()).setSectionColor(
                getResources().getColor(R.color.color_common)));

        addSubheader("Khác");
        addSection(newSection("Chính sách bảo mật",
                R.drawable.ic_security, new PrivacyPolicyFragment()).setSectionColor(
                getResources().getColor(R.color.color_common)));

        // Feedback opens the mail intent built above, and the rate entry is handled by
        // MainDrawerClickListener with this activity.
        addSection(newSection("Phản hồi",
                R.drawable.ic_feedback, emailIntent));

        addSection(newSection("Đánh giá ứng dụng", R.drawable.ic_thumb_up,
                new MainDrawerClickListener(this)));

        addBottomSection(newSection("© Sample Studio",
                AdUtils.getStoreIntent()));

        setBackPattern(BACKPATTERN_BACK_TO_FIRST);

    }

    /**
     * requestWindowFeature must come before the content view is set, or Android rejects it. OK
     * goes to MainButtonClickListener and cancel to MainExitClickListener, both given this
     * activity.
     */
    public void showQuitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = getLayoutInflater().inflate(
                R.layout.popup_quit_layout, null);
        Button ok = (Button) rootView.findViewById(R.id.ok);
        Button cancel = (Button) rootView.findViewById(R.id.cancel);
        ok.setOnClickListener(new MainButtonClickListener(this));
        cancel.setOnClickListener(new MainExitClickListener(this));
        dialog.setContentView(rootView);
        dialog.show();
    }

    /**
     * Depends on the section order from init: index 1 is the favorites section.
     */
    public void selectSecondSection() {
        setSection(getSectionList().get(
                1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Reference comparison: true only when getCurrentSection() returns the very object stored
        // at index 0 of getSectionList().
        boolean defaultSection = getCurrentSection() == getSectionList().get(0);

        // On home without a recorded rating, every back press shows the quit dialog. With a
        // rating, the first press shows a toast and sets exitPending, and the second press calls
        // finish.
        if (defaultSection) {

            SharedPreferences prefs = getSharedPreferences("Drugs",
                    Context.MODE_PRIVATE);
            boolean isRated = prefs.getBoolean("rate", false);
            if (!isRated) {
                showQuitDialog();
            } else {
                if (!exitPending) {
                    Toast.makeText(getApplicationContext(),
                            "Nhấn một lần nữa để thoát ra",
                            Toast.LENGTH_SHORT).show();
                    exitPending = true;
                } else {
                    finish();
                }

            }
        } else {
            // Sections are compared by identity with the objects getSectionByTitle returns for the
            // listening and writing titles.
            boolean isListening =

                    getCurrentSection() == getSectionByTitle(getResources().getString(
                            R.string.luyen_nghe))
                            || getCurrentSection() == getSectionByTitle(getResources().getString(
                            R.string.luyen_viet));
            if (isListening) {
                // back is ignored in the listening and writing sections
            } else {
                boolean isReading =
                        getCurrentSection() == getSectionByTitle(getResources().getString(
                                R.string.luyen_doc));
                // In reading practice the first press only shows the toast. While
                // readingBackPending stays set, each later press goes to the drawer's own back
                // handling.
                if (isReading) {
                    if (!readingBackPending) {
                        Toast.makeText(getApplicationContext(),
                                "Nhấn một lần nữa để thoát ra",
                                Toast.LENGTH_SHORT).show();
                        readingBackPending = true;
                    } else {
                        super.onBackPressed();
                        exitPending = false;
                    }
                } else {
                    // Any other section uses the drawer's back handling and clears exitPending, so
                    // the double press on home starts over.
                    super.onBackPressed();
                    exitPending = false;
                }

            }

        }
    }


}
