/*
 * Plays words from a lesson row and from the recording screen, with recordings served by the
 * AudioServer rule. The first click on a word downloads both its recordings into the app's
 * downloads folder. A word already on disk plays with the server down, and a failed download
 * deletes any partial file and creates no player. AudioPlayer holds one static MediaPlayer, and it
 * is cleared before each test so that no player from an earlier test is seen.
 */
package com.galdaren.elearning.pronunciation.english.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galdaren.elearning.pronunciation.english.AppTestBase;
import com.galdaren.elearning.pronunciation.english.AudioServer;
import com.galdaren.elearning.pronunciation.english.LessonsTest;
import com.galdaren.elearning.pronunciation.english.PlayViewActivity;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.RecordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

public class AudioTest extends AppTestBase {

    /**
     * The rule serves the recordings, and a test makes downloads fail by setting audio.server.url
     * to AudioServer.DOWN.
     */
    @Rule
    public final AudioServer server = new AudioServer();

    private PlayViewActivity lesson;

    @Before
    public void openALesson() {
        // The field is static, so without this it would still hold the player from the previous
        // test.
        AudioPlayer.player = null;
        lesson = LessonsTest.openLesson(startMain(), 0, 0);
    }

    /** The player that AudioPlayer plays words with. */
    public static MediaPlayer player() {
        return AudioPlayer.player;
    }

    private View row(int position) {
        return ((ViewGroup) lesson.findViewById(R.id.listView)).getChildAt(position);
    }

    /**
     * Passes only when the shared player has started and its data source is the local file at this
     * path, converted from a Uri the same way Robolectric records it.
     */
    private static void assertPlays(Activity activity, String path) {
        ShadowMediaPlayer player = shadowOf(AudioPlayer.player);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(activity, Uri.parse(path)), player.getDataSource());
    }

    @Test
    public void aLessonRowDownloadsBothRecordingsThenPlaysTheAskedOne() {
        // The UK button of the first row (Ship) downloads both files and then plays the ku path,
        // so the UK recording is the ku file.
        row(0).findViewById(R.id.playUK).performClick();
        idle();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(lesson.getString(R.string.loading), shadowOf(dialog).getMessage().toString());
        // The loading dialog was created for the download and is closed again once the download
        // finishes.
        assertFalse(dialog.isShowing());
        assertTrue(AudioFileUtils.isDownloaded(lesson, "Ship"));
        assertTrue(new File(AudioFileUtils.getSuPath(lesson, "Ship")).length() > 0);
        assertPlays(lesson, AudioFileUtils.getKuPath(lesson, "Ship"));
    }

    @Test
    public void aRecordingScreenRowDownloadsThenPlaysUs() {
        lesson.findViewById(R.id.practice).performClick();
        idle();
        // The practice button started RecordActivity, and its captured intent is used to build
        // that activity here.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, started(lesson).intent).setup().get();
        ListView words = record.findViewById(R.id.listView);
        words.getAdapter().getView(1, null, words).findViewById(R.id.playUS).performClick();
        idle();
        assertTrue(AudioFileUtils.isDownloaded(record, "Sit"));
        assertPlays(record, AudioFileUtils.getSuPath(record, "Sit"));
    }

    @Test
    public void aDownloadedWordPlaysWithoutTheServer() {
        View row = row(1);
        row.findViewById(R.id.playUK).performClick();
        idle();
        // The server is taken down after the first download, so the second click must read from
        // disk: no dialog is raised and the su file plays.
        System.setProperty("audio.server.url", AudioServer.DOWN);
        ShadowDialog.reset();
        row.findViewById(R.id.playUS).performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertPlays(lesson, AudioFileUtils.getSuPath(lesson, "Sit"));
    }

    @Test
    public void withTheServerDownNothingIsKeptOrPlayed() throws Exception {
        System.setProperty("audio.server.url", AudioServer.DOWN);
        // An empty ku file is created beforehand, and the failed download must delete it too.
        File partial = new File(AudioFileUtils.getKuPath(lesson, "Ship"));
        assertTrue(partial.createNewFile());
        row(0).findViewById(R.id.playUS).performClick();
        idle();
        assertEquals(lesson.getString(R.string.loading_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(partial.exists());
        assertFalse(AudioFileUtils.isSuFileAvailable(lesson, "Ship"));
        assertNull(AudioPlayer.player);
    }

    @Test
    public void bothRecordingsCountAndNamesIgnoreCase() throws Exception {
        assertEquals(AudioFileUtils.getKuPath(lesson, "ship"), AudioFileUtils.getKuPath(lesson, "SHIP"));
        assertEquals(AudioFileUtils.getSuPath(lesson, "Ship"), AudioFileUtils.getSuPath(lesson, "sHiP"));
        assertEquals(lesson.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                new File(AudioFileUtils.getKuPath(lesson, "ship")).getParentFile());
        assertTrue(new File(AudioFileUtils.getKuPath(lesson, "ship")).createNewFile());
        // One file alone does not count as downloaded; the ku and su files must both exist.
        assertFalse(AudioFileUtils.isDownloaded(lesson, "Ship"));
        assertTrue(new File(AudioFileUtils.getSuPath(lesson, "SHIP")).createNewFile());
        assertTrue(AudioFileUtils.isDownloaded(lesson, "ship"));
    }
}
