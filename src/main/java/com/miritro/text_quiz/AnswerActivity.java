/*
 * Screen that shows the answer review. It requests a banner ad and loads an interstitial with one
 * shared AdRequest, sets the header, and fills the list with a ResultListAdapter over the static
 * OnNextButtonClick.answerList. The back icon only finishes this activity, which returns to
 * whichever screen started it.
 */
package com.miritro.text_quiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.miritro.adapter.ResultListAdapter;
import com.miritro.utility.OnNextButtonClick;
import com.miritro.utility.SetHeader;
import com.njanelabs.text_quiz.R;

public class AnswerActivity extends Activity
{
	private ListView correctAnsList;
	private ResultListAdapter adapter;
	private ImageView btnBack;
	private static final String HEADER="Answer";
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_answer);

		AdView adView = this.findViewById(R.id.adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load ad.
		adView.loadAd(adRequest);
		/***********Interstrials add ************************ */
		// Create the interstitial.
		interstitial = new InterstitialAd(getBaseContext());
		// The ad unit id comes from a string resource, so it can be changed without editing code.
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		/********** End **************************** */
		SetHeader.handleHeader(findViewById(R.id.header_txt), HEADER);
		btnBack=findViewById(R.id.imgBack);
		correctAnsList=findViewById(R.id.list_correct_ans);
		// The adapter reads the answers and the quiz's question order from static fields, so both
		// must still hold the last quiz when this screen opens.
		adapter=new ResultListAdapter(OnNextButtonClick.answerList, this);
		correctAnsList.setAdapter(adapter);
		btnBack.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
