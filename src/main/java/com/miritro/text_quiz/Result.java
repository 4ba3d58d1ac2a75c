/*
 * Score screen shown after a quiz. It tallies the static answer list into skipped, correct and
 * wrong counts, then shows the correct count over App.QUESTION_LIMIT and a formatted user name.
 * One button opens the answer review and another shares the score as plain text. The onCreate
 * steps must run in this order because renderViews reads both the tallies and the views that
 * setView looks up.
 */
package com.miritro.text_quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.miritro.javafile.App;
import com.miritro.utility.AnswerList;
import com.miritro.utility.OnNextButtonClick;
import com.miritro.utility.SetHeader;
import com.njanelabs.text_quiz.R;

public class Result extends Activity {
	private int skippedQue = 0, wrongAns = 0, correctAns = 0;
	private TextView scoreText, nameText;
	private ImageButton detailButton,shareButton;
	private static final String HEADER="Score";
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		/*************Banner add**********************/
		AdView adView = this.findViewById(R.id.adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load ad.
		adView.loadAd(adRequest);
		/***********Interstrials add ************************ */
		// Create the interstitial.
		interstitial = new InterstitialAd(getBaseContext());
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		/********** End **************************** */
		
		answerEvaluater();
		setView();
		renderViews();

	}

	private void setView() {
		SetHeader.handleHeader(findViewById(R.id.header_txt), HEADER);
		nameText = findViewById(R.id.textName);
		scoreText = findViewById(R.id.textscore);
		detailButton=findViewById(R.id.btnShowAns);
		/**
		 * share button
		 */
		shareButton=findViewById(R.id.btnShareScore);
		detailButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Result.this, AnswerActivity.class);
				startActivity(intent);	
			}
		});
		
		shareButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				shareScore();
			}
		});

	}

	public void renderViews() {
		// For example, three correct answers with the limit of four show "3/4".
		scoreText.setText(correctAns + "/" + App.QUESTION_LIMIT);
		nameText.setText("" + nameFormat(SubSubjectCategotry.userName));

	}

	/**
	 * Calculate answer
	 */
	public void answerEvaluater() {
		// Skipped is tested first, so a skipped entry is never counted as correct or wrong, and
		// each entry lands in exactly one tally.
		for (AnswerList list : OnNextButtonClick.answerList) {
			if (list.isSkipped())
				skippedQue++;
			else if (list.isCorrect())
				correctAns++;
			else
				wrongAns++;
		}

	}
	
	public void shareScore(){
		// With three correct, the message is the name, " scored 3 out of 4 in ", the app name,
		// then a second line inviting others to get the app at App.APP_URL.
		String shareMessage=nameFormat(SubSubjectCategotry.userName)+" scored "+correctAns+" out of "+App.QUESTION_LIMIT+" in "+App.APP_NAME+"\n"+"Get "+App.APP_NAME+" "+App.APP_URL;
		Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(share, "Share score using"));
	}

	private String nameFormat(String name) {
		StringBuffer buffer=new StringBuffer();
		// Splitting on single spaces yields empty tokens for repeated or leading spaces; for
		// example, "  abc  def" gives "", "", "abc", "", "def" and ends as "Abc Def".
		String[] nameToken=name.split(" ");
		for(String item:nameToken){
			char[] temp=item.trim().toCharArray();
			// skip empty tokens from repeated or leading spaces
			if(temp.length==0)
				continue;
			temp[0]=Character.toUpperCase(temp[0]);
			buffer.append(new String(temp)).append(" ");
		}
		// trim drops the space appended after the last token.
		return buffer.toString().trim();
	}

	/**
	 * Close while back button is pressed
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
