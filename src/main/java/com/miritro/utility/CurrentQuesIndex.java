package com.miritro.utility;

/**
 * Position of the question on screen, in QuizActivity.randomOrderList and
 * OnCrawlButtonClick.answerList alike.
 */
public class CurrentQuesIndex {
	private int index = 0;

	public int getCureentQuestionIndex() {
		return index;
	}

	public void moveToNext() {
		index++;
	}
}
