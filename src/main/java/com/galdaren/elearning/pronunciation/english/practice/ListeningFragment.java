/*
 * Runs the listening practice screen. It starts loading lesson words from the saved word number,
 * shows one word at a time with its audio, and takes typed answers from a custom key grid. The
 * listener classes in this package read and write its package-private fields directly, chiefly
 * words, wordIndex, inputField, typedChunks and prefs. onCreateView binds every view before
 * initListeners, buildKeyboard and setupActionBar use them. Each word that showWord displays is
 * saved as progress.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galdaren.elearning.pronunciation.english.MainActivity;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;
import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;
import com.galdaren.elearning.pronunciation.english.data.PronunciationDatabase;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

import java.util.ArrayList;

public class ListeningFragment extends Fragment {
	/**
	 * Current batch of words. wordIndex points into it, and reaching its size makes showWord load
	 * the next batch.
	 */
	ArrayList<LessonWord> words;
    /**
     * Id of the word on screen; it is saved under listeningKey and is the start point on the next
     * launch.
     */
    int currentNumber;
    
    private TextView wordText;
    private TextView descText;
    private TextView meaningText;
    private TextView numberText;
    private View playUKButton;
    private View playUSButton;
    View nextButton;
    View previousButton;
    private View listenButton;
    EditText inputField;
    private View checkButton;
    private View answerButton;
    
    private final String helpPopupKey = "show_help_popup_listen";
    private final String listeningKey = "listening";
    private final String languageKey = "language_listent";
    SharedPreferences prefs;
    PronunciationDatabase dbHelper ;
    int wordIndex  = 0;
    
    MediaPlayer wrongSound;
    MediaPlayer correctSound;
    
    LinearLayout keyboardLayout;
    /**
     * Picks the flag passed to AudioPlayer.play and the radio button checked when settings open.
     * It is loaded from languageKey and defaults to true.
     */
    boolean showVietnamese =true;
    ProgressDialog progressDialog ;
    
    private AdView adView;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private LinearLayout adContainer;
    /**
     * Set by the first back release on the input's parent; the next release leaves the screen.
     */
    boolean exitPending = false;
    /**
     * Hidden at every showWord and shown once a check succeeds.
     */
    View answerView;
    /**
     * Key labels typed so far, in order. Joined, they must equal the input text, because the
     * insert and delete listeners map the cursor onto chunk lengths.
     */
    ArrayList typedChunks;
    
    /**
     * Counts showWord calls. The 11th, 21st and every tenth call after that check for the
     * interstitial.
     */
    private int answerCount = 0;
    private android.support.v7.app.ActionBar actionBar;
    
    private void initListeners(){
    	// Preferences live in a file named after the package and are shared with the other
    	// listeners through prefs.
    	prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
    	dbHelper = new PronunciationDatabase(getActivity());
    	
    	// Resumes from the saved word number, or 1 on first run, always at the head of the loaded
    	// batch.
    	currentNumber = prefs.getInt(listeningKey, 1);
    	wordIndex = 0;
    	showVietnamese = prefs.getBoolean(languageKey, true);
    	new LoadLessonsTask(this).execute(currentNumber);
    	
    	// The interstitial exists only when ads are enabled, and showWord checks the same flag
    	// before touching it.
    	if(AdUtils.adsEnabled){
			AdUtils.loadBannerAd(getActivity(), adView, adContainer);
			interstitialAd = AdUtils.createInterstitialAd(getActivity());  
		}
    	
    	// A view made again keeps this fragment, so the earlier view's players are freed first.
    	if (wrongSound != null) wrongSound.release();
    	if (correctSound != null) correctSound.release();
    	wrongSound = MediaPlayer.create(getActivity(), R.raw.wrong);
    	correctSound = MediaPlayer.create(getActivity(), R.raw.correct);
    	
    	checkButton.setOnClickListener(new CheckAnswerListener(this));
    	answerButton.setOnClickListener(new ShowInputClickListener(this));
    	
    	playUSButton.setOnClickListener(new PlayNormalClickListener(this));
    	
    	playUKButton.setOnClickListener(new PlaySlowClickListener(this));
    	
    	previousButton.setOnClickListener(new PreviousClickListener(this));
    	
    	nextButton.setOnClickListener(new NextClickListener(this));
    	
    	listenButton.setOnClickListener(new ListeningPlayWordClickListener(this));
    	
    	
    	// The system soft keyboard is suppressed for this field; KeyboardFocusListener shows the
    	// custom key grid instead.
    	inputField.setShowSoftInputOnFocus(false);
    	
    	inputField.setOnFocusChangeListener(new KeyboardFocusListener(this));
    	inputField.setOnKeyListener(new BackKeyListener(this));
    	exitPending = false;
    	((View)inputField.getParent()).setOnKeyListener(new ExitKeyListener(this));
    	((View)inputField.getParent()).requestFocus();
    	
    	// Shown until the user ticks the popup checkbox; ListeningHelpDismissListener stores the
    	// inverse under this same key.
    	if(prefs.getBoolean(helpPopupKey, true)){
    		showHelpPopup();
    	}
    	
    	
    }
    /**
     * Plays the current word through AudioPlayer, passing false when showVietnamese is set and
     * true otherwise. words must hold an entry at wordIndex.
     */
    final void playWord(){
    	if(showVietnamese){
			AudioPlayer.play(getActivity(), words.get(wordIndex).getWord(),false);
		}else{
			AudioPlayer.play(getActivity(), words.get(wordIndex).getWord(),true);
		}
    }
    
    /**
     * Builds the help dialog from a custom layout. Its dismiss listener saves the checkbox on any
     * dismissal, and the cancel button closes it through HelpDialogCloseListener.
     */
    private void showHelpPopup() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    LayoutInflater inflater = getActivity().getLayoutInflater();
	    View popupView = inflater.inflate(R.layout.popup_help_practice_layout, null);
	    TextView content = (TextView) popupView.findViewById(R.id.content);
	    content.setText(R.string.help_luyen_nghe);
	    Button cancel = (Button)popupView.findViewById(R.id.cancel);
	    final CheckBox checkbox = (CheckBox)popupView.findViewById(R.id.checkBox);
	    builder.setView(popupView);
	    final AlertDialog dialog = builder.create();
	    dialog.show();
	    dialog.setOnDismissListener(new ListeningHelpDismissListener(this,checkbox));
	    cancel.setOnClickListener(new HelpDialogCloseListener(this,dialog));
	}
    
    /**
     * Shows the language dialog. The checked button is set from showVietnamese before the change
     * listener is attached, so opening the dialog writes nothing to preferences.
     */
    final void showSettingsPopup(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    LayoutInflater inflater = getActivity().getLayoutInflater();
	    View popupView = inflater.inflate(R.layout.popup_setting_practice_layout, null);
	    RadioGroup radioGroup = (RadioGroup)popupView.findViewById(R.id.radioGroup);
	    RadioButton anh_anh = (RadioButton)popupView.findViewById(R.id.anh_anh);
	    RadioButton anh_my = (RadioButton)popupView.findViewById(R.id.anh_my);
	    if(showVietnamese){
	    	anh_my.setChecked(true);
	    }else{
	    	anh_anh.setChecked(true);
	    }
	    radioGroup.setOnCheckedChangeListener(new LanguageCheckedListener(this));
	    
	    Button cancel = (Button)popupView.findViewById(R.id.cancel);
	    builder.setView(popupView);
	    final AlertDialog dialog = builder.create();
	    Window window = dialog.getWindow();
	    WindowManager.LayoutParams lp = window.getAttributes();
	    // Set on the window attributes before show, so the dialog opens with the dialogAnimation
	    // style.
	    lp.windowAnimations = R.style.dialogAnimation;
	    dialog.show();
	    cancel.setOnClickListener(new SettingDialogCloseListener(this,dialog));
	    
    }
    
    
    
    /**
     * Places a custom view with the settings icon at the right of the activity's action bar. A tap
     * anywhere on the icon's parent opens showSettingsPopup.
     */
    private void setupActionBar(){
		actionBar = ((MainActivity) getActivity()).getSupportActionBar();
		View view =getActivity().getLayoutInflater().inflate(R.layout.main_actionbar_layout, null);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.color_common));
		android.support.v7.app.ActionBar.LayoutParams params = new android.support.v7.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL|Gravity.RIGHT);
		view.setLayoutParams(params);
		ImageView favorite = (ImageView) view.findViewById(R.id.imgFavorite);
		favorite.setImageResource(R.drawable.ic_settings);
		if(actionBar!=null){
			actionBar.setCustomView(view,params);	
		}
		actionBar.setDisplayShowCustomEnabled(true);
		
		View parent =(View)  view.findViewById(R.id.imgFavorite).getParent();
		parent.setOnClickListener(new SettingsClickListener(this));
    }

	
    /**
     * Displays words[wordIndex], or, once wordIndex has run past the batch, loads the batch after
     * the last word's id. It then updates the navigation buttons and the ad counter, and the typed
     * chunks and answer view are reset in either case.
     */
    void showWord(boolean playSound){
    	typedChunks = new ArrayList();
    	answerView.setVisibility(View.GONE);
		if(wordIndex == words.size()){
			// For example, a batch ending at id 40 starts loading from id 41, with wordIndex back
			// at 0.
			currentNumber = words.get(wordIndex-1).getId()+1;
			wordIndex = 0;
			new LoadLessonsTask(this).execute(currentNumber);
		}else{
			LessonWord word = words.get(wordIndex);
			currentNumber = word.getId();
			inputField.setText("");
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(listeningKey, currentNumber);
			editor.commit();
			numberText.setText(currentNumber+"/1256");
			wordText.setText(word.getWord());
			descText.setText(word.getSentence());
			meaningText.setText(word.getMeaning());
			if(playSound) playWord();
		}
		
		// Previous is disabled on word 1 and next on word 1256, the value shown after the slash in
		// the counter.
		if(currentNumber == 1 ){
			previousButton.setEnabled(false);
		}else{
			previousButton.setEnabled(true);
		}
		if(currentNumber == 1256){
			nextButton.setEnabled(false);
		}else{
			nextButton.setEnabled(true);
		}
		// The interstitial appears only if it has already loaded; otherwise this turn passes and
		// the counter still moves on.
		if(answerCount>0 && answerCount%10==0){
			if(AdUtils.adsEnabled){
				if(interstitialAd.isLoaded()) {
					interstitialAd.show();		
				}    		
			}
		}
		answerCount =answerCount+1;
    }

    private Activity activity;
    
    /**
     * Builds the key grid: a double-width backspace key, then six rows of eight keys labelled from
     * string resources named key plus row and column, such as key03 for row 0, column 3.
     */
    private void buildKeyboard(){
    	
    	typedChunks = new ArrayList(); 
    	
    	float widthDp = activity.getResources().getDisplayMetrics().density;
		int widthPixels = (int)(activity.getResources().getDisplayMetrics().widthPixels);
		// Key width splits the screen width, less 10dp of margin and seven 4dp gaps, into eight.
		// At 1080 px wide and density 3, that is (1080 - 30 - 84) / 8 = 120 px.
		int size = (int) (widthPixels - 10*widthDp-7*4*widthDp) / 8;
		
    	// backspace key above the key rows
		View view = getActivity().getLayoutInflater().inflate(R.layout.item_back_key, null);
		
		// Backspace spans two keys plus one gap, by 30dp: 252 by 90 px in that example.
		LinearLayout.LayoutParams buttonLayoutparams = new LinearLayout.LayoutParams(size*2 +(int) (4 * widthDp), (int) (30 * widthDp));
		buttonLayoutparams.gravity = Gravity.RIGHT;
		// Right margin is half of what eight keys and seven gaps leave: (1080 - 960 - 84) / 2 = 18
		// px.
		buttonLayoutparams.rightMargin = (int)((widthPixels- size* 8 - (7 * 4) * widthDp )/2); 
		view.setOnClickListener(new DeleteKeyListener(this));
		keyboardLayout.addView(view, buttonLayoutparams);
		
    	for (int vt  = 0 ; vt <= 5; vt++){
        	LinearLayout linear = new LinearLayout(activity);
        	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.WRAP_CONTENT,
	                LinearLayout.LayoutParams.WRAP_CONTENT
	        );

        	
        	for(int index=1;index<=8;index++){
        		view = activity.getLayoutInflater().inflate(R.layout.keyboard_item, null);
        		View bacGround = view.findViewById(R.id.background);
        		 buttonLayoutparams = new LinearLayout.LayoutParams(size, (int) (30 * widthDp));
        		 if(index!=1){
        			 buttonLayoutparams.leftMargin = (int)(4*widthDp);
        		 }
        		 buttonLayoutparams.topMargin = (int)(4*widthDp);
        		bacGround.setLayoutParams(buttonLayoutparams);
        		try {
        			TextView textView = (TextView) view.findViewById(R.id.text);
        			// getIdentifier returns 0 when no such string exists, and getString(0) then
        			// throws; the catch below turns that slot blank and disabled.
        			int resourceId = activity.getResources().getIdentifier( "key"+vt
        					+index, "string", activity.getPackageName());
        			textView.setText(activity.getResources().getString(resourceId).replace(":", "ː"));
        			bacGround.setOnClickListener(new InsertKeyListener(this, textView));
				} catch (Exception e) {
					// no key defined for this slot: leave it blank and disabled
					bacGround.setBackgroundColor(Color.TRANSPARENT);
					bacGround.setEnabled(false);
				}
        		
        		linear.addView(view);
			}
        	if(vt==3){
        		layoutParams.topMargin = (int) (3*getResources().getDisplayMetrics().density);
        	}
        	keyboardLayout.addView(linear, layoutParams);
    	}
    }

	/**
	 * Binds every view field first, because initListeners attaches listeners to them. activity is
	 * stored before buildKeyboard, which reads it for sizes and resources.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		View view = inflater.inflate(R.layout.listen_practice_layout, container, false);
		adView = (AdView) view.findViewById(R.id.adView);
		adContainer = (LinearLayout)view.findViewById(R.id.view_ad);
		inputField = (EditText) view.findViewById(R.id.input);
		listenButton = view.findViewById(R.id.listening);
		numberText = (TextView)view.findViewById(R.id.txtNumber);
		answerView = view.findViewById(R.id.answerView);
		checkButton = view.findViewById(R.id.kiem_tra);
		answerButton = view.findViewById(R.id.dapan);
		wordText = (TextView)view.findViewById(R.id.txtText);
		descText = (TextView)view.findViewById(R.id.txtDes);
		meaningText = (TextView)view.findViewById(R.id.txtMean);
		playUKButton = view.findViewById(R.id.playUK);
		playUSButton = view.findViewById(R.id.playUS);
		previousButton = view.findViewById(R.id.previous);
		nextButton = view.findViewById(R.id.next);
		keyboardLayout = (LinearLayout)view.findViewById(R.id.keyboard);
		initListeners();
		buildKeyboard();
		setupActionBar();
		return  view;
	}

	/**
	 * Frees both sound players. The custom action bar view is hidden because the bar belongs to
	 * the activity, not to this fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (wrongSound != null) {
			wrongSound.release();
		}
		wrongSound = null;
		
		if (correctSound != null) {
			correctSound.release();
		}
		correctSound = null;
		if(actionBar!=null){
			actionBar.getCustomView().setVisibility(View.GONE);	
		}
		AudioPlayer.stop();
	}
    
}
