/*
 * Tests RecordActivity, opened by the practice button of the first lesson: its word list, the
 * 3-2-1 countdown dialog, recording through MediaRecorder with a blinking icon and a running time,
 * and play and pause of the result. It also checks cleanup on cancel, on destroy and when stop
 * throws. The screen's timers run on their own threads, so waits combine real sleeps with
 * advancing the main looper. The private recorder field is read and replaced by reflection.
 */
package com.galdaren.elearning.pronunciation.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.util.function.BooleanSupplier;

public class RecordTest extends AppTestBase {

    private ActivityController<RecordActivity> controller;
    private RecordActivity record;

    @Before
    public void openFromALesson() {
        // The controller is kept so a test can drive the lifecycle down to destroy.
        PlayViewActivity lesson = LessonsTest.openLesson(startMain(), 0, 0);
        lesson.findViewById(R.id.practice).performClick();
        controller = Robolectric.buildActivity(RecordActivity.class, started(lesson).intent).setup();
        record = controller.get();
    }

    /** Waits for the record screen's timers, which tick once a second on their own threads. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 30 rounds of a 100 ms real sleep plus 100 ms of looper time, about three seconds.
        // The sleep lets timer threads tick, and idleFor runs what they post to the main thread.
        // The final assert fails if the condition never held.
        for (int i = 0; i < 30 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idleFor(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int icon(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private java.lang.reflect.Field recorderField() throws ReflectiveOperationException {
        java.lang.reflect.Field field = RecordActivity.class.getDeclaredField("recorder");
        field.setAccessible(true);
        return field;
    }

    private MediaRecorder recorder() throws ReflectiveOperationException {
        return (MediaRecorder) recorderField().get(record);
    }

    private AlertDialog startRecording() throws InterruptedException {
        // During 3, 2 and 1 the recording panel stays hidden. The panel showing and the counter
        // hiding mark the start of recording.
        record.findViewById(R.id.record).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView counter = dialog.findViewById(R.id.text);
        for (String count : new String[]{"3", "2", "1"}) {
            waitUntil(() -> count.equals(counter.getText().toString()));
            assertEquals(View.GONE, dialog.findViewById(R.id.rootView).getVisibility());
        }
        waitUntil(() -> dialog.findViewById(R.id.rootView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, counter.getVisibility());
        return dialog;
    }

    /** The recorder is released and the shown time no longer changes. */
    private void assertStopped(MediaRecorder recorder, TextView time) throws Exception {
        // The activity drops its recorder, the old instance is released, and 1.5 s of real and
        // looper time leaves the shown time unchanged, so the timer has stopped.
        assertNull(recorder());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        String shown = time.getText().toString();
        Thread.sleep(1500);
        idleFor(1500);
        assertEquals(shown, time.getText().toString());
    }

    @Test
    public void theScreenListsTheLessonsWords() {
        assertEquals(record.getString(R.string.thuc_hanh_phatam), record.getTitle().toString());
        ListView words = record.findViewById(R.id.listView);
        // The first lesson has two words.
        assertEquals(2, words.getAdapter().getCount());
        View row = words.getAdapter().getView(1, null, words);
        assertEquals("2", LessonsTest.text(row, R.id.stt));
        assertEquals("Sit", LessonsTest.text(row, R.id.txtText));
        assertEquals("/sɪt/", LessonsTest.text(row, R.id.txtDes));
        assertTrue(row.findViewById(R.id.playUK).hasOnClickListeners());
        assertTrue(row.findViewById(R.id.playUS).hasOnClickListeners());
    }

    @Test
    public void recordCountsDownThenRecordsWithABlinkingIconAndTheTime() throws Exception {
        AlertDialog dialog = startRecording();
        ShadowMediaRecorder recorder = shadowOf(recorder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The recorder writes to the path the activity reports and records from the microphone.
        assertEquals(record.getOutputPath(), recorder.getOutputPath());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        TextView time = dialog.findViewById(R.id.time);
        waitUntil(() -> "00:00:00".equals(time.getText().toString()));
        // The icon switching to ic_recorder_2 and back to ic_recorder_1 is the blink. The time
        // then moves past zero seconds.
        waitUntil(() -> icon(record.recordImage) == R.drawable.ic_recorder_2);
        waitUntil(() -> icon(record.recordImage) == R.drawable.ic_recorder_1);
        waitUntil(() -> time.getText().toString().matches("00:00:0[1-9]"));
        // Cancel stops the timer threads before the test ends.
        dialog.findViewById(R.id.cancel).performClick();
    }

    @Test
    public void cancelClosesTheDialogAndStopsTheTimersAndTheRecorder() throws Exception {
        AlertDialog dialog = startRecording();
        MediaRecorder recorder = recorder();
        TextView time = dialog.findViewById(R.id.time);
        dialog.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel also clears the activity's timer field.
        assertNull(record.timer);
        assertStopped(recorder, time);
    }

    @Test
    public void leavingWhileRecordingStopsTheTimerAndFreesTheRecorder() throws Exception {
        TextView time = startRecording().findViewById(R.id.time);
        MediaRecorder recorder = recorder();
        // Leaving through pause, stop and destroy must clean up as cancel does.
        controller.pause().stop().destroy();
        idle();
        assertStopped(recorder, time);
    }

    @Test
    public void aStopThatFailsStillFreesTheRecorder() throws Exception {
        AlertDialog dialog = startRecording();
        // A device's stop throws when too little was recorded.
        MediaRecorder tooShort = new MediaRecorder() {
            @Override
            public void stop() {
                throw new RuntimeException("stop failed");
            }
        };
        // This recorder's stop throws. Putting it in the field checks that cancel still releases
        // the recorder and clears the field.
        recorderField().set(record, tooShort);
        dialog.findViewById(R.id.cancel).performClick();
        assertNull(recorder());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(tooShort).getState());
    }

    @Test
    public void cancelDuringTheCountdownNeverRecords() throws Exception {
        record.findViewById(R.id.record).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView counter = dialog.findViewById(R.id.text);
        waitUntil(() -> "3".equals(counter.getText().toString()));
        dialog.findViewById(R.id.cancel).performClick();
        // After a cancel during the countdown, 1.5 s later the count is still 3, the panel is
        // hidden and no recorder was made.
        Thread.sleep(1500);
        idleFor(1500);
        assertEquals("3", counter.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.rootView).getVisibility());
        assertNull(recorder());
    }

    @Test
    public void playPausesResumesAndEndsTheRecording() throws Exception {
        // One recording is made and cancelled first, so there is a file to play.
        startRecording().findViewById(R.id.cancel).performClick();
        View play = record.findViewById(R.id.play);
        play.performClick();
        assertTrue(record.player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(record.playImage));
        play.performClick();
        assertFalse(record.player.isPlaying());
        assertEquals(R.drawable.ic_play, icon(record.playImage));
        play.performClick();
        assertTrue(record.player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(record.playImage));
        // AppTestBase gives every media source 300 ms, so 300 ms of looper time reaches the end.
        // The activity then drops the player and shows the play icon again.
        idleFor(300);
        assertNull(record.player);
        assertEquals(R.drawable.ic_play, icon(record.playImage));
    }

    @Test
    public void recordingAgainReleasesThePlayer() throws Exception {
        record.findViewById(R.id.play).performClick();
        assertTrue(record.player.isPlaying());
        // Record while playing releases the player and resets the icon before the countdown dialog
        // opens.
        record.findViewById(R.id.record).performClick();
        assertNull(record.player);
        assertEquals(R.drawable.ic_play, icon(record.playImage));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
    }
}
