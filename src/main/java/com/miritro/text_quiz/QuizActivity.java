package com.miritro.text_quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.miritro.interfaces.OnQuestionParsed;
import com.miritro.javafile.App;
import com.miritro.utility.AnswerList;
import com.miritro.utility.CurrentQuesIndex;
import com.miritro.utility.OnNextButtonClick;
import com.miritro.utility.QuestionLoader;
import com.miritro.utility.QuestionSet;
import com.njanelabs.text_quiz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @description: this is the main activity which is responsible for rendering
 *               all the questions along with their options and timer
 */
public class QuizActivity extends Activity implements OnQuestionParsed {

	private ImageView button_next;
	private TextView txt_question, txt_score, txt_time;
	public RadioGroup rd_option_grp;
	private RadioButton rd_option_1, rd_option_2, rd_option_3, rd_option_4;
	private OnNextButtonClick listener;
	public CurrentQuesIndex index;
	public List<QuestionSet> questionList;
	/**
	 * Static so the result and answer screens can resolve AnswerList positions after this activity
	 * ends. It is replaced on every load.
	 */
	public static List<QuestionSet> randomOrderList;
	public static Handler handler = new Handler();
	/**
	 * Static so the runnable can repost itself by name and onBackPressed and onDestroy can cancel it.
	 */
	public  static  Runnable timeThread;
	public AnswerList crawlHandler = new AnswerList();
	private long timeCount = App.TIME_COUNT_DOWN;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout is set here. findViews runs only once the questions load, so the view fields
		// stay null until onQuestionLoaded.
		onLoadQuiz();
	}

	public void findViews() {
		setContentView(R.layout.question_activity_layout);
		txt_question = findViewById(R.id.txt_question);
		txt_score = findViewById(R.id.score);
		txt_time = findViewById(R.id.time);
		rd_option_grp = findViewById(R.id.rd_option_grp);
		rd_option_1 = findViewById(R.id.rd_option_1);
		rd_option_2 = findViewById(R.id.rd_option_2);
		rd_option_3 = findViewById(R.id.rd_option_3);
		rd_option_4 = findViewById(R.id.rd_option_4);
		button_next = findViewById(R.id.nextButton);
		listener = new OnNextButtonClick(QuizActivity.this);
		button_next.setOnClickListener(listener);
	}

	/**
	 * position indexes randomOrderList and OnNextButtonClick.answerList in parallel. Each radio
	 * button's tag carries its option object.
	 */
	public void onStartQuiz(int position) {
		invalidateQuestionView();
		QuestionSet set = randomOrderList.get(position);
		txt_question.setText("" + set.getQuestion());

		rd_option_1.setText("" + set.getOption_one().getOption());
		rd_option_1.setTag(set.getOption_one());
		rd_option_2.setText("" + set.getOption_two().getOption());
		rd_option_2.setTag(set.getOption_two());
		rd_option_3.setText("" + set.getOption_three().getOption());
		rd_option_3.setTag(set.getOption_three());
		rd_option_4.setText("" + set.getOption_four().getOption());
		rd_option_4.setTag(set.getOption_four());

		// A stored radio button id above zero restores the earlier choice when a question is shown
		// again.
		if(OnNextButtonClick.answerList.get(position).getRadioBtnId() > 0) {
			RadioButton  rd = findViewById(OnNextButtonClick.answerList.get(position).getRadioBtnId()) ;
			rd.setChecked(true);
		}

	}

	public void onLoadQuiz()
	{
		// Index of the current question
		index = new CurrentQuesIndex();
		// call asynctask to load question
		 new QuestionLoader(this).execute(getIntent().getStringExtra("filename"));

	}

	public void onRefreshQuiz() {
		int position = index.getCurrentQuestionIndex();
		// questionList and randomOrderList have the same size, so this bound also covers the
		// lookup in onStartQuiz.
		if (position >= 0 && position < questionList.size()) {
			onStartQuiz(position);
		} else {
			Toast.makeText(getBaseContext(), "Exceed", Toast.LENGTH_SHORT).show();
		}
	}

	public void onTimeComplete() {
		startActivity(new Intent(this,Result.class));
		finish();
	}

	public void onDrawTime() {
		// For example, 125 becomes {0,2,5} and shows "2m:5s"; 45 shows "45s".
		int[] time = splitToComponentTimes(timeCount);
		if(time[0] >0)
			txt_time.setText(time[0]+"h:"+time[1]+"m:"+time[2]+"s");
		else if(time[1] >0)
			txt_time.setText(time[1]+"m:"+time[2]+"s");
		else
			txt_time.setText(time[2]+"s");
			
	}

	@Override
	public void onQuestionLoaded(List<QuestionSet> list) {
		questionList = list;
		// Order matters. The shuffle must exist before onStartQuiz reads it, and findViews must
		// set the layout before any view is touched.
		generateRandomOrderQuestionList();
		findViews();
		onStartQuiz(0);
		timeThread = new Runnable() {
			public void run() {
				// Each tick draws and then decrements. Starting at 120, it shows "2m:0s" first and
				// never draws 0, reaching onTimeComplete about 120 seconds later.
				if (timeCount > 0) {
					onDrawTime();
					timeCount--;
					handler.postDelayed(QuizActivity.timeThread, 1000);
				} else {
					handler.removeCallbacks(this);
					onTimeComplete();
				}
			}
		};
		// The first tick runs at once.
		handler.postDelayed(timeThread, 0);
	}

	public void invalidateQuestionView() {
		// Shown 1-based: index 0 displays "1/4" when the limit is 4.
		txt_score.setText((index.getCurrentQuestionIndex()+1) + "/" + App.QUESTION_LIMIT);
	}
	
	/**
	 * Method to generate random order of question
	 */
	private void generateRandomOrderQuestionList(){
		randomOrderList=new ArrayList<QuestionSet>();
		randomOrderList.clear();
		List<Integer> tempList=new ArrayList<Integer>();		
		// Each slot draws a position not used before, so the result is a permutation of
		// questionList.
		for(int i=0;i<questionList.size();i++){
			randomOrderList.add(questionList.get(randomOrder(tempList)));
		}
	}
	
	/**
	 * Method get random order
	 * @param tempList positions already used
	 * @return a position not used before
	 */
	public int randomOrder(List<Integer> tempList){
		int index=0;
		// Retries until it draws an unused position. It ends as long as fewer than
		// questionList.size() positions are taken, with more retries as the list fills.
		while(true){
			index=randInt(0,questionList.size()-1);
			if(!isInserted(tempList,index))
				break;
		}
		tempList.add(index);
		Log.i("return", ""+index);
		return index;
	}
	
	
	/**
	 * check autogenerated position is inserted before or not
	 */
	public boolean isInserted(List<Integer> list,int value){
		for(Integer item:list){
			// value is an int, so item is unboxed and the comparison is numeric.
			if(item == value)
				return true;
		}
		return false;
	}
	
	/**
	 * Method to find random number
	 * @return int
	 */
	public int randInt(int min, int max) {
	    Random rand = new Random();
	    // Inclusive on both ends: randInt(0,3) gives 0 to 3.
	    return rand.nextInt((max - min) + 1) + min;
	}

	/**
	 * Convert to time format
	 * @param totalSeconds time in seconds
	 * @return hours, minutes and seconds
	 */
	public int[] splitToComponentTimes(long totalSeconds) {
		// The cast applies to totalSeconds before dividing. For example, 3725 gives 1 hour,
		// leaving 125, which gives 2 minutes and 5 seconds.
		int hours = (int) totalSeconds / 3600;
		int remainder = (int) totalSeconds - hours * 3600;
		int mins = remainder / 60;
		remainder = remainder - mins * 60;
		int secs = remainder;
		return new int[] { hours, mins, secs };
	}
	
	
	 /**
     * Stop the timer when leaving the quiz
     */
    @Override
    public void onBackPressed() {
    super.onBackPressed();
    // Cancels the pending tick so onTimeComplete does not open Result after the user leaves.
    handler.removeCallbacks(timeThread);
    }

    /**
     * Stop the timer when this screen goes, as on rotation, so it does not run beside the new one
     */
    @Override
    protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacks(timeThread);
    }

}
