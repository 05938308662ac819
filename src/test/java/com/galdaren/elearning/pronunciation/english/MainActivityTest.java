/*
 * Checks MainActivity's navigation drawer: the entry titles in order, the view each of the first
 * six entries shows, and the intents of the last three entries. It also covers the rate flag kept
 * under key "rate" in the "Drugs" preferences and what the back button does on each kind of entry.
 * Each test starts from a fresh launch through startMain.
 */
package com.galdaren.elearning.pronunciation.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public class MainActivityTest extends AppTestBase {

    private static final String HOME = "Trang chủ";

    @Test
    public void drawerEntriesOpenTheirScreensInOrder() {
        MainActivity main = startMain();
        List<String> titles = new ArrayList<>();
        for (MaterialSection entry : main.getSectionList()) {
            titles.add(entry.title);
        }
        assertEquals(Arrays.asList(HOME, "Bài học yêu thích", "Luyện đọc", "Luyện nghe", "Luyện viết",
                "Chính sách bảo mật", "Phản hồi", "Đánh giá ứng dụng", "© Sample Studio"), titles);

        // Lists views for the first six entries only. Both practice entries show R.id.keyboard.
        int[] views = {R.id.listView, R.id.no_lessons, R.id.txtName, R.id.keyboard, R.id.keyboard, R.id.webView};
        for (int i = 0; i < views.length; i++) {
            open(main, titles.get(i));
            assertSame(main.getSectionList().get(i), main.getCurrentSection());
            assertEquals(titles.get(i), main.getTitle().toString());
            assertNotNull(titles.get(i), main.findViewById(views[i]));
        }
        // instanceof is false for null too, so this passes whether the listening view is absent or
        // is some other view type.
        assertFalse(main.findViewById(R.id.listening) instanceof Button);

        // The last three entries start outside activities instead of showing a screen. started()
        // reads and clears each one.
        open(main, "Phản hồi");
        Intent feedback = started(main).intent;
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@studio.example", feedback.getDataString());
        assertEquals("Feedback about Phát âm tiếng Anh", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        open(main, "Đánh giá ứng dụng");
        assertEquals("market://details?id=" + main.getPackageName(),
                started(main).intent.getDataString());

        open(main, "© Sample Studio");
        assertEquals("market://search?q=pub:Example Publisher", started(main).intent.getDataString());
    }

    @Test
    public void ratingSavesRateOnlyWithANetwork() {
        MainActivity main = startMain();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(main, "Đánh giá ứng dụng");
        assertNotNull(started(main).intent);
        assertFalse(rated(main));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        open(main, "Đánh giá ứng dụng");
        assertTrue(rated(main));
    }

    @Test
    public void backOnTheFirstEntryAsksToRateUntilRated() {
        MainActivity main = startMain();
        // The first back on home shows the quit dialog, because the app is not rated yet.
        main.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        // OK opens the store page and saves the rate flag, so later backs skip the dialog.
        quit.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=" + main.getPackageName(),
                started(main).intent.getDataString());
        assertTrue(rated(main));

        // Once rated, back works as a double press. The first back shows a toast and the second
        // one finishes the activity.
        main.onBackPressed();
        assertEquals("Nhấn một lần nữa để thoát ra", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelOnTheQuitDialogFinishes() {
        MainActivity main = startMain();
        main.onBackPressed();
        // Cancel finishes the activity without setting the rate flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse(rated(main));
    }

    @Test
    public void backFromEachKindOfEntry() {
        MainActivity main = startMain();
        open(main, "Bài học yêu thích");
        // Back from favourites returns to the first entry.
        main.onBackPressed();
        assertSame(main.getSectionList().get(0), main.getCurrentSection());

        open(main, "Luyện đọc");
        // Back on the reading entry first shows the exit toast and stays. The second back goes to
        // the first entry rather than finishing.
        main.onBackPressed();
        assertEquals("Nhấn một lần nữa để thoát ra", ShadowToast.getTextOfLatestToast());
        assertEquals("Luyện đọc", main.getCurrentSection().title);
        main.onBackPressed();
        assertSame(main.getSectionList().get(0), main.getCurrentSection());

        for (String practice : new String[]{"Luyện nghe", "Luyện viết"}) {
            open(main, practice);
            // The toast record is reset so a toast left from earlier steps is not mistaken for one
            // from this back press.
            ShadowToast.reset();
            // On both practice entries, back does nothing: no toast, no change of entry, no
            // finish.
            main.onBackPressed();
            assertEquals(practice, main.getCurrentSection().title);
            assertNull(ShadowToast.getLatestToast());
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        MainActivity main = startMain();
        open(main, "Chính sách bảo mật");
        WebView webView = main.findViewById(R.id.webView);
        assertEquals("https://privacy-policy.example/PrivacyPolicy.html", shadowOf(webView).getLastLoadedUrl());
    }

    private static boolean rated(MainActivity main) {
        // Reads the same preferences file and key that the rating paths write. The default is
        // false.
        return main.getSharedPreferences("Drugs", Context.MODE_PRIVATE).getBoolean("rate", false);
    }
}
