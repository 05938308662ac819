/*
 * Lets the user record their own pronunciation next to a vowel list taken from
 * PlayViewActivity.lessons. showRecordDialog opens a dialog that cannot be cancelled and runs
 * CountdownTimerTask once per second with countdown set to 4. startTimer starts the recorder and
 * then a RecordBlinkTask on the timer field, also once per second. Every take goes to the same
 * file from getOutputPath. stopRecorder and onDestroy release the recorder, and onDestroy also
 * cancels the timer field and releases the player.
 */
package com.galdaren.elearning.pronunciation.english;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;

import java.io.File;
import java.util.Timer;

public class RecordActivity extends Activity {
	private MediaRecorder recorder = null;
	/**
	 * A fixed name, so each new recording overwrites the previous one in the recorder directory.
	 */
	private final String tempFileName = "recordFileTemp.mp3";
	private ListView recordList;
	private com.galdaren.elearning.pronunciation.english.ui.VowelAdapter recordAdapter;
	private LinearLayout adContainer;
	private AdView adView ;
	ImageView playImage;
	ImageView recordImage;
	boolean isRecording;
	Timer timer;
	/**
	 * Seconds left in the pre-recording countdown, reset to 4 each time showRecordDialog runs.
	 */
	int countdown;
	MediaPlayer player;

	private void setupViews() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.color_common));
		setTitle(R.string.thuc_hanh_phatam);
		// The adapter reads the static PlayViewActivity.lessons list, so that list must already be
		// filled when this activity opens.
		recordAdapter = new com.galdaren.elearning.pronunciation.english.ui.VowelAdapter(this,
				PlayViewActivity.lessons);
		recordList.setAdapter(recordAdapter);
        if (AdUtils.adsEnabled) {
            AdUtils.loadBannerAd(this, adView, adContainer);
        }
		findViewById(R.id.record)
				.setOnClickListener(new RecordStopClickListener(this));
		findViewById(R.id.play)
				.setOnClickListener(new RecordPlayClickListener(this));



	}

	/**
	 * The recorder starts before the timer. The blink task gets the TextView and the start time,
	 * first runs at once and then every 1000 ms at a fixed rate.
	 */
	final void startTimer(final TextView time) {
		
		startRecorder();		
		timer = new Timer();
		final long startTime = System.currentTimeMillis();
		long delay = 0;
		int period = 1000; // 1s
		this.isRecording = false;
		timer.scheduleAtFixedRate(new RecordBlinkTask(this, time, startTime), delay, period);

	}

	final void showRecordDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View customizeDialog = getLayoutInflater().inflate(
				R.layout.popup_record_layout, null);
		TextView text = (TextView) customizeDialog.findViewById(R.id.text);
		TextView time = (TextView) customizeDialog.findViewById(R.id.time);
		Button cancel = (Button) customizeDialog.findViewById(R.id.cancel);
		recordImage = (ImageView) customizeDialog.findViewById(R.id.imgRecord);
		View rootView = customizeDialog.findViewById(R.id.rootView);
		builder.setView(customizeDialog);
		AlertDialog dialog = builder.create();
		dialog.show();
		// Because the dialog cannot be cancelled, it closes only through its cancel button, whose
		// listener gets the dialog and this timer.
		dialog.setCancelable(false);
		// This timer is local to the dialog and separate from the timer field that onDestroy
		// cancels. The countdown task and the cancel listener both receive it.
		Timer timer = new Timer();
		// start countdown
		countdown = 4;
		long delay = 0;
		int period = 1000; 
		timer.scheduleAtFixedRate(new CountdownTimerTask(this,timer,rootView,text,time), delay, period);
		cancel.setOnClickListener(new CancelRecordClickListener(this,dialog,timer));
	}

	private void startRecorder() {
		recorder = new MediaRecorder();
		// MediaRecorder needs this order: source, then output format, then encoder and its
		// settings, then output file, all before prepare. The result is AMR narrowband in an
		// MPEG-4 container at 8000 Hz.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setAudioEncodingBitRate(50000);
		recorder.setAudioSamplingRate(8000);
		recorder.setOutputFile(getOutputPath());
		// A failure in prepare or start is only printed and leaves recorder non-null, so
		// stopRecorder still resets and releases it.
		try {
			recorder.prepare();
			recorder.start();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs stop, reset and release in that order. stop throws when nothing valid was recorded, for
	 * example right after start or after a failed start; reset and release still run.
	 */
	final void stopRecorder() {
		try {
			if (recorder != null) {
				recorder.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (recorder != null) {
			recorder.reset();
			recorder.release();
			recorder = null;
		}

	}

	final String getOutputPath() {
		// The file sits under the external storage root. With the root "/storage/emulated/0", the
		// path is "/storage/emulated/0/Prnounciation_Recorder/recordFileTemp.mp3".
		final String outputPath = Environment.getExternalStorageDirectory().getPath();
		// Create the save directory if it does not exist
		File file = new File(outputPath, "Prnounciation_Recorder");

		if (!file.exists()) {
			file.mkdirs();
		}

		return file.getAbsolutePath() + "/" + tempFileName;
		
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Slides out downward, matching the slide-in-up that PlayViewActivity uses when it opens
		// this screen.
		overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_layout);
		this.recordList = (ListView) findViewById(R.id.listView);
        this.adView = (AdView) findViewById(R.id.adView) ;
        this.adContainer = (LinearLayout) findViewById(R.id.view_ad);
		this.playImage = (ImageView) findViewById(R.id.imgPlay);
		this.setupViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving during a recording stops the blink timer and frees the microphone.
		if (timer != null)
			timer.cancel();
		timer = null;
		stopRecorder();
		if (player != null)
			player.release();
		player = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
