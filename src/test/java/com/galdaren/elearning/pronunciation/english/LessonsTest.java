/*
 * Walks the lesson screens from the home list to a category list (ListLessonsActivity) to a lesson
 * (PlayViewActivity), then covers related lessons, favourites and the phoneme chart. Robolectric
 * only records the activities the app starts. The helpers read each recorded intent, check its
 * request code and build the next activity from it, so a test moves from screen to screen as a
 * user would. Some tests edit the app's database file directly before opening a lesson.
 */
package com.galdaren.elearning.pronunciation.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class LessonsTest extends AppTestBase {

    /**
     * A null convertView makes the adapter build a fresh row, so rows that are not laid out can
     * still be clicked. performItemClick passes the position with id 0 to the list's item
     * listener.
     */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    static Intent nextForResult(Activity activity, int requestCode) {
        // started() also clears the record, so each call consumes one start. If nothing was
        // started it returns null, and reading requestCode throws.
        ShadowActivity.IntentForResult started = started(activity);
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    static ListLessonsActivity openCategory(MainActivity main, int position) {
        tap(main.findViewById(R.id.listView), position);
        // The home list starts categories with request code 1000. The activity is built by the
        // test from that intent.
        return Robolectric.buildActivity(ListLessonsActivity.class, nextForResult(main, 1000)).setup().get();
    }

    /** Opens the lesson at this row of the category at this row of home. */
    public static PlayViewActivity openLesson(MainActivity main, int category, int row) {
        // Chains openCategory and a row tap on the category screen, which also starts its lesson
        // with request code 1000.
        ListLessonsActivity lessons = openCategory(main, category);
        tap(lessons.listView, row);
        return start(nextForResult(lessons, 1000));
    }

    static PlayViewActivity start(Intent intent) {
        PlayViewActivity lesson = Robolectric.buildActivity(PlayViewActivity.class, intent).setup().get();
        // Runs the work that setup posted to the main looper, so the lesson's views are filled
        // before any assertion.
        idle();
        return lesson;
    }

    @Test
    public void homeOpensACategoryOnceUntilItsResult() {
        MainActivity main = startMain();
        ListView home = main.findViewById(R.id.listView);
        // Row 1 carries category "l". After this tap, home starts nothing more until a result
        // comes back.
        tap(home, 1);
        Intent intent = nextForResult(main, 1000);
        assertEquals(ListLessonsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("l", intent.getStringExtra("category"));
        assertEquals("Nguyên âm dài", intent.getStringExtra("title"));
        tap(home, 2);
        // The second tap, made while the first category is still open, starts nothing.
        assertNull(started(main));

        // Delivering the result lets home accept taps again. Row 5 then opens category "o".
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        tap(home, 5);
        assertEquals("o", nextForResult(main, 1000).getStringExtra("category"));
    }

    @Test
    public void lessonListShowsTheCategoryAndOpensALesson() {
        ListLessonsActivity lessons = openCategory(startMain(), 1);
        assertEquals("Nguyên âm dài", lessons.getTitle().toString());
        // The category at home row 1 has five lessons. Row 1 opens lesson id 4 below.
        assertEquals(5, lessons.listView.getAdapter().getCount());
        View row = lessons.listView.getAdapter().getView(1, null, lessons.listView);
        assertEquals("Nguyên âm dài /u:/", ((TextView) row.findViewById(R.id.txtText)).getText().toString());
        assertEquals("u:", ((TextView) row.findViewById(R.id.imgBook)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtDes)).getText().toString().startsWith("Âm /uː/ là nguyên âm dài"));
        // The colour box behind the row's symbol is a plain ColorDrawable with this ARGB value.
        assertEquals(0xFFFF9800, ((ColorDrawable) row.findViewById(R.id.img).getBackground()).getColor());

        tap(lessons.listView, 1);
        Intent intent = nextForResult(lessons, 1000);
        assertEquals(PlayViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("id", 0));
        assertEquals("Nguyên âm dài /u:/", intent.getStringExtra("title"));
    }

    @Test
    public void aLessonShowsItsImageTextRelatedPhonemeAndWords() {
        PlayViewActivity lesson = openLesson(startMain(), 1, 0);
        assertEquals(R.drawable.l11, shadowOf(lesson.vowelImage.getDrawable()).getCreatedFromResId());
        assertTrue(lesson.contentText.getText().toString().startsWith("Âm /iː/ là nguyên âm dài"));
        assertEquals("/u:/", lesson.relatedText.getText().toString());
        assertEquals(View.VISIBLE, ((View) lesson.relatedText.getParent()).getVisibility());
        // Related words are added as direct child views of relatedList, so getChildCount counts
        // words. Child 1 is the second word, numbered "2".
        assertEquals(2, lesson.relatedList.getChildCount());
        View row = lesson.relatedList.getChildAt(1);
        assertEquals("2", text(row, R.id.stt));
        assertEquals("See", text(row, R.id.txtText));
        assertEquals("/siː/", text(row, R.id.txtDes));
        assertEquals("nhìn thấy", text(row, R.id.txtMean));
    }

    @Test
    public void aLessonWithoutARelatedPhonemeHidesTheBlockAndItsVideo() {
        MainActivity main = startMain();
        // startMain runs first so the database file exists at the app's path before the test edits
        // it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("database.db").getPath(), null, 0);
        // Clears the related phoneme of pho row 3, which this test expects to be the lesson at row
        // 0 of category 1. Deleting every row of v leaves that lesson with no video.
        db.execSQL("UPDATE pho SET similar = 0 WHERE ID = 3");
        db.execSQL("DELETE FROM v");
        // Closed before the lesson opens and reads the same file.
        db.close();
        PlayViewActivity lesson = openLesson(main, 1, 0);
        assertEquals(View.GONE, ((View) lesson.relatedText.getParent()).getVisibility());
        lesson.findViewById(R.id.video).performClick();
        // With no video row, tapping video starts no activity.
        assertNull(started(lesson));
    }

    @Test
    public void playVideoAndRelatedLessonInALesson() {
        PlayViewActivity lesson = openLesson(startMain(), 5, 0);
        assertEquals("Phụ âm khác /m/", lesson.getTitle().toString());
        lesson.findViewById(R.id.play).performClick();
        // The player is private, so lessonPlayer reads it by reflection.
        ShadowMediaPlayer sound = shadowOf(lessonPlayer(lesson));
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());

        lesson.findViewById(R.id.video).performClick();
        // The video is opened by an ACTION_VIEW intent to a web address rather than inside the
        // app.
        Intent video = started(lesson).intent;
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=VIDEO-PLACEHOLDER-o1", video.getDataString());

        lesson.relatedText.performClick();
        // The related phoneme starts another PlayViewActivity. Its own related phoneme points back
        // to /m/, so the two lessons link both ways.
        PlayViewActivity related = start(started(lesson).intent);
        assertEquals("Phụ âm khác /n/", related.getTitle().toString());
        assertEquals("/m/", related.relatedText.getText().toString());
        assertEquals("Nose", text(related.relatedList.getChildAt(0), R.id.txtText));
    }

    @Test
    public void heartSavesAFavouriteThatTheFavouritesListShows() {
        MainActivity main = startMain();
        open(main, "Bài học yêu thích");
        // With nothing saved, the favourites entry shows the no_lessons view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_lessons).getVisibility());

        open(main, "Trang chủ");
        // Row 1 of category 3 is lesson id 8, which favourites opens below. The click goes to the
        // icon's parent, the view that carries the listener.
        PlayViewActivity lesson = openLesson(main, 3, 1);
        ((View) lesson.favoriteIcon.getParent()).performClick();
        assertEquals(R.drawable.ic_favorite_do, shadowOf(lesson.favoriteIcon.getDrawable()).getCreatedFromResId());
        // Rebuilding the lesson from the same intent shows that the heart state was stored, not
        // only drawn.
        lesson = start(lesson.getIntent());
        assertEquals(R.drawable.ic_favorite_do, shadowOf(lesson.favoriteIcon.getDrawable()).getCreatedFromResId());

        open(main, "Bài học yêu thích");
        ListView favourites = main.findViewById(R.id.listView);
        assertEquals(View.GONE, main.findViewById(R.id.no_lessons).getVisibility());
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals("Phụ âm hữu thanh /d/", text(favourites.getAdapter().getView(0, null, favourites), R.id.txtText));

        ((View) lesson.favoriteIcon.getParent()).performClick();
        // Un-hearting while favourites is on screen leaves the list unchanged. It reloads only
        // when the result of the lesson it opened arrives.
        assertEquals(R.drawable.ic_favorite, shadowOf(lesson.favoriteIcon.getDrawable()).getCreatedFromResId());
        assertEquals(1, favourites.getAdapter().getCount());
        tap(favourites, 0);
        // Lessons opened from favourites use request code 1002. The result that follows makes the
        // list reload and come up empty.
        Intent opened = nextForResult(main, 1002);
        assertEquals(8, opened.getIntExtra("id", 0));
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        assertEquals(0, favourites.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_lessons).getVisibility());
    }

    @Test
    public void aSwipeDeletesAFavourite() {
        MainActivity main = startMain();
        for (int category : new int[]{0, 4}) {
            PlayViewActivity lesson = openLesson(main, category, 0);
            ((View) lesson.favoriteIcon.getParent()).performClick();
            // Any result, cancelled included, lets home take the next category tap, which
            // openLesson needs on the next pass.
            shadowOf(main).receiveResult(lesson.getIntent(), Activity.RESULT_CANCELED, null);
        }
        open(main, "Bài học yêu thích");
        ListView favourites = main.findViewById(R.id.listView);
        assertEquals(2, favourites.getAdapter().getCount());
        // getChildAt needs laid-out rows. startMain made the activity visible, so the list has
        // been measured.
        View row = favourites.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A drag from x 300 to 40 across the first row's middle within 100 ms counts as the swipe.
        // idle() then runs the deletion.
        favourites.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, y, 0));
        favourites.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, y, 0));
        favourites.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 40, y, 0));
        idle();
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals("Phụ âm vô thanh /p/", text(favourites.getAdapter().getView(0, null, favourites), R.id.txtText));

        // Reopening favourites reloads from storage, so one row left proves the delete was saved.
        open(main, "Bài học yêu thích");
        assertEquals(1, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void theChartOpensTheLessonOfEachSymbol() {
        MainActivity main = startMain();
        ((View) main.getActionBar().getCustomView().findViewById(R.id.imgFavorite).getParent()).performClick();
        // The button in the action bar's custom view opens the chart dialog.
        Dialog chart = ShadowDialog.getLatestDialog();
        LinearLayout grid = chart.findViewById(R.id.rootView);
        // The chart has 6 rows of 8 cells. cell() takes a 1-based column.
        assertEquals(6, grid.getChildCount());
        assertEquals(8, ((ViewGroup) grid.getChildAt(0)).getChildCount());
        assertEquals("i:", cell(grid, 0, 1).getText().toString());
        assertEquals("j", cell(grid, 5, 8).getText().toString());
        // An empty cell's container is disabled.
        assertFalse(((View) cell(grid, 2, 5).getParent()).isEnabled());

        // Row 3, column 3 opens lesson id 10, the /t/ lesson.
        cell(grid, 3, 3).performClick();
        Intent intent = started(main).intent;
        assertEquals(10, intent.getIntExtra("id", 0));
        assertEquals("Phụ âm vô thanh /t/", intent.getStringExtra("title"));
        int opened = 0;
        // Every cell with a symbol must open a lesson whose title ends with that symbol in
        // slashes. 44 of the 48 cells are filled.
        for (int row = 0; row < 6; row++) {
            for (int column = 1; column <= 8; column++) {
                String symbol = cell(grid, row, column).getText().toString();
                if (!symbol.isEmpty()) {
                    cell(grid, row, column).performClick();
                    assertTrue(symbol, started(main).intent.getStringExtra("title").endsWith(" /" + symbol + "/"));
                    opened++;
                }
            }
        }
        assertEquals(44, opened);

        chart.findViewById(R.id.cancel).performClick();
        assertFalse(chart.isShowing());
    }

    private static TextView cell(LinearLayout grid, int row, int column) {
        // Converts the 1-based column to the child index.
        return ((ViewGroup) grid.getChildAt(row)).getChildAt(column - 1).findViewById(R.id.text);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static android.media.MediaPlayer lessonPlayer(PlayViewActivity lesson) {
        // mediaPlayer is private in PlayViewActivity, so it is read by reflection. Any reflection
        // failure becomes an assertion failure.
        try {
            java.lang.reflect.Field field = PlayViewActivity.class.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            return (android.media.MediaPlayer) field.get(lesson);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
