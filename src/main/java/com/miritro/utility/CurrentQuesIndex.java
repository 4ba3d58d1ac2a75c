package com.miritro.utility;

/**
 * Position of the question on screen, in QuizActivity.randomOrderList and
 * OnNextButtonClick.answerList alike.
 */
public class CurrentQuesIndex {
	private int index = 0;

	public int getCurrentQuestionIndex() {
		return index;
	}

	public void moveToNext() {
		index++;
	}
}
