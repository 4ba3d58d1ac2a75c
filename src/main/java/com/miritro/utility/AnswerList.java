package com.miritro.utility;

/**
 * The record of one question of a quiz: its position in QuizActivity.randomOrderList and what was
 * chosen. A question stays skipped until an option is chosen for it.
 */
public class AnswerList {
	private int index;
	private String yourAns;
	private int radioBtnId;
	private boolean correct;
	private boolean skipped = true;

	public AnswerList() {
	}

	public AnswerList(int index) {
		this.index = index;
	}

	/**
	 * Records the chosen option, or a skip when option is null.
	 */
	public void setAnswer(QuestionSet.Option option, int radioBtnId) {
		skipped = option == null;
		yourAns = skipped ? null : option.getOption();
		correct = !skipped && option.isAnswer();
		this.radioBtnId = skipped ? 0 : radioBtnId;
	}

	public int getIndex() {
		return index;
	}

	public String getYourAns() {
		return yourAns;
	}

	public int getRadioBtnId() {
		return radioBtnId;
	}

	public boolean isCorrect() {
		return correct;
	}

	public boolean isSkipped() {
		return skipped;
	}
}
