/*
 * Builds the post-quiz review rows from two static lists that the quiz fills. Each entry in
 * OnNextButtonClick.answerList holds an index into QuizActivity.randomOrderList, which supplies
 * the question and its options. getView reads the entry's skipped and correct flags to choose the
 * answer line, and getCorrectAns scans the options for the marked one, so both lists must be
 * filled before this adapter is shown.
 */
package com.miritro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miritro.javafile.App;
import com.miritro.text_quiz.QuizActivity;
import com.miritro.utility.AnswerList;
import com.njanelabs.text_quiz.R;

import java.util.List;

/**
 * Review list shown after a quiz. Each row shows the question and its correct option, and the
 * chosen option unless the question was skipped.
 */
public class ResultListAdapter extends BaseAdapter
{
	private List<AnswerList> answerList;
	private Activity activity;
	private LayoutInflater inflater;

	public ResultListAdapter(List<AnswerList> list,Activity activity) {
		this.answerList=list;
		this.activity=activity;
		inflater = LayoutInflater.from(this.activity);		
	}

	@Override
	public int getCount() {
		// The row count is App.QUESTION_LIMIT rather than the list size, so answerList must hold
		// at least that many entries.
		return App.QUESTION_LIMIT;
	}

	@Override
	public Object getItem(int index) {
		return answerList.get(index);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		if(view==null)
			view = inflater.inflate(R.layout.result_list_item, parent,false);
		TextView question=view.findViewById(R.id.list_txt_question);
		TextView yourAnswer=view.findViewById(R.id.list_txt_your_ans);
		TextView correctAnswer=view.findViewById(R.id.list_txt_correct_ans);
		question.setText(""+QuizActivity.randomOrderList.get(answerList.get(index).getIndex()).getQuestion());
		// Visibility is set in every branch because a recycled row view keeps whatever state the
		// previous row left it in.
		if(answerList.get(index).isSkipped()){
			correctAnswer.setText(""+getCorrectAns(index));
			yourAnswer.setVisibility(View.GONE);
		}
		else{					
			correctAnswer.setText(""+getCorrectAns(index));
			if(answerList.get(index).isCorrect()){
				yourAnswer.setVisibility(View.VISIBLE);
				yourAnswer.setText(""+getCorrectAns(index));
			}
			else{
				yourAnswer.setVisibility(View.VISIBLE);
				// For a wrong answer this line shows the stored chosen text, while the correct
				// line above shows the right one.
				yourAnswer.setText(""+answerList.get(index).getYourAns());
			}
		}
		return view;
	}
	
	/**
	 * Get correct answer
	 * @param pos position in the answer list
	 * @return text of the correct option
	 */
	public String getCorrectAns(int pos){
		int index=answerList.get(pos).getIndex();
		// Options one to three are checked in order and the first marked one wins. Option four is
		// returned without checking its flag, so if none of the first three is marked, its text
		// comes back.
		return QuizActivity.randomOrderList.get(index).getOption_one().isAnswer()?QuizActivity.randomOrderList.get(index).getOption_one().getOption():
			QuizActivity.randomOrderList.get(index).getOption_two().isAnswer()?QuizActivity.randomOrderList.get(index).getOption_two().getOption():
				QuizActivity.randomOrderList.get(index).getOption_three().isAnswer()?QuizActivity.randomOrderList.get(index).getOption_three().getOption():
					QuizActivity.randomOrderList.get(index).getOption_four().getOption();
	}

}
