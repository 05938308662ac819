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

import it.neokree.materialnavigationdrawer.a.c;

/**
 * Drawer host. It also runs the back-press rules: a quit dialog, a press-twice exit and
 * per-section handling.
 */
public class MainActivity extends it.neokree.materialnavigationdrawer.a_2 {

    private boolean exitPending;
    public boolean readingBackPending;
    public MainActivity() {
        exitPending = false;
        readingBackPending = false;
    }
    /**
     * Opens the store details page. The "rate" flag is stored only when a network is available, so
     * a tap while offline leaves the quit dialog showing on back.
     */
    final void openAppAndRate() {

        Intent intent = new Intent(AdUtils.getDetailsIntent(this));
        startActivity(intent);
        if (AdUtils.isNetworkAvailable(getBaseContext())) {
            SharedPreferences prefs = getSharedPreferences("Drugs",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("rate", true);
            // commit() writes synchronously. onBackPressed reads this same "rate" key from the
            // same preferences file.
            editor.commit();
        }
    }

    @Override
    public void a(Bundle bundle) {

        // Built first because it is passed to one of the drawer entries below.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:feedback@studio.example"));
        emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Feedback about "
                        + getResources().getString(
                        R.string.app_name));

        setDrawerHeaderCustom(getLayoutInflater().inflate(R.layout.header,
                null));

        it.neokree.materialnavigationdrawer.a.c homeSection = a("Trang chủ",
                R.drawable.ic_home, new VocabularyFragment());

        d(homeSection.a(getResources().getColor(R.color.color_common)));
        d(a("Bài học yêu thích",
                R.drawable.ic_favorite, new FavoritesFragment()).a(
                getResources().getColor(R.color.color_common)));

        a((CharSequence) getResources().getString(
                R.string.ghiam));
        d(a(
                getResources().getString(
                        R.string.luyen_doc),
                R.drawable.ic_read, new SpeakPracticeFragment())
                .a(getResources().getColor(R.color.color_common)));
        d(a(
                getResources().getString(
                        R.string.luyen_nghe),
                R.drawable.ic_listening, new ListeningFragment())
                .a(getResources().getColor(R.color.color_common)));
        d(a(
                getResources().getString(
                        R.string.luyen_viet),
                R.drawable.ic_write, new WritingFragment()).a(
                getResources().getColor(R.color.color_common)));

        a((CharSequence) "Khác");
        d(a("Chính sách bảo mật",
                R.drawable.ic_security, new PrivacyPolicyFragment()).a(
                getResources().getColor(R.color.color_common)));

        d(a("Phản hồi",
                R.drawable.ic_feedback, emailIntent));

        d(a("Đánh giá ứng dụng", R.drawable.ic_thumb_up,
                new MainDrawerClickListener(this)));

        e(a("© Sample Studio",
                AdUtils.getStoreIntent()));

        b(1);

    }

    /**
     * Shown on back from the first section while "rate" is unset. Both button listeners receive
     * this activity.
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

    public void selectSecondSection() {
        b((c) r().get(
                1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Reference comparison: true only when q() returns the very object stored at index 0 of
        // r().
        boolean defaultSection = q() == r().get(0);

        if (defaultSection) {

            SharedPreferences prefs = getSharedPreferences("Drugs",
                    Context.MODE_PRIVATE);
            boolean isRated = prefs.getBoolean("rate", false);
            if (!isRated) {
                showQuitDialog();
            } else {
                // The first press only shows the toast and the second finishes. exitPending is
                // cleared only when back reaches super from another section, so after one toast
                // every later back press here finishes.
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
            // Despite the name, this is also true for the writing section (luyen_viet).
            boolean isListening =

                    q() == c(getResources().getString(
                            R.string.luyen_nghe))
                            || q() == c(getResources().getString(
                            R.string.luyen_viet));
            if (isListening) {
                // back is ignored in the listening and writing sections
            } else {
                boolean isReading =
                        q() == c(getResources().getString(
                                R.string.luyen_doc));
                if (isReading) {
                    // Nothing in this class clears readingBackPending. Only the first back press
                    // in the reading section shows the toast; every later one goes to super.
                    if (!readingBackPending) {
                        Toast.makeText(getApplicationContext(),
                                "Nhấn một lần nữa để thoát ra",
                                Toast.LENGTH_SHORT).show();
                        readingBackPending = true;
                    } else {
                        super.onBackPressed();
                        // Leaving a non-default section resets exitPending, so the press-again
                        // toast shows again on the default section.
                        exitPending = false;
                    }
                } else {
                    super.onBackPressed();
                    exitPending = false;
                }

            }

        }
    }


}
