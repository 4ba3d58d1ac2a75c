package com.miritro.utility;

import android.view.View;
import android.widget.RadioButton;

import com.miritro.javafile.App;
import com.miritro.text_quiz.QuizActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Next button of a quiz: records the shown question's answer, then shows the next question or,
 * after the last one, the result.
 */
public class OnNextButtonClick implements View.OnClickListener {
	/**
	 * One entry per question of the last quiz, entry i for position i of
	 * QuizActivity.randomOrderList. Static so Result and AnswerActivity read it after the quiz ends.
	 */
	public static List<AnswerList> answerList = new ArrayList<AnswerList>();
	private QuizActivity activity;

	public OnNextButtonClick(QuizActivity activity) {
		this.activity = activity;
		answerList = new ArrayList<AnswerList>();
		for (int i = 0; i < App.QUESTION_LIMIT; i++)
			answerList.add(new AnswerList(i));
	}

	@Override
	public void onClick(View v) {
		int position = activity.index.getCurrentQuestionIndex();
		int radioBtnId = activity.rd_option_grp.getCheckedRadioButtonId();
		// With nothing checked the id is -1, and the question is recorded as skipped.
		RadioButton checked = activity.findViewById(radioBtnId);
		answerList.get(position).setAnswer(checked == null ? null : (QuestionSet.Option) checked.getTag(), radioBtnId);
		activity.rd_option_grp.clearCheck();
		activity.index.moveToNext();
		if (activity.index.getCurrentQuestionIndex() < App.QUESTION_LIMIT) {
			activity.onRefreshQuiz();
		} else {
			QuizActivity.handler.removeCallbacks(QuizActivity.timeThread);
			activity.onTimeComplete();
		}
	}
}
