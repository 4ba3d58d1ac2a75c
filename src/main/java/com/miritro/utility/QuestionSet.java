/*
 * Holds a question's text and its four options in fixed slots, which are filled from an array at
 * construction and read back slot by slot.
 */
package com.miritro.utility;

/**
 * One question of a level with its four options.
 */
public class QuestionSet {
	private String question;
	private Option option_one, option_two, option_three, option_four;

	/**
	 * The array needs at least four elements and entries past the fourth are ignored; a null
	 * entry, which QuestionLoader leaves for a question with fewer than four o elements, becomes a
	 * null slot.
	 */
	public QuestionSet(String question, Option[] options) {
		this.question = question;
		option_one = options[0];
		option_two = options[1];
		option_three = options[2];
		option_four = options[3];
	}

	public String getQuestion() {
		return question;
	}

	public Option getOption_one() {
		return option_one;
	}

	public Option getOption_two() {
		return option_two;
	}

	public Option getOption_three() {
		return option_three;
	}

	public Option getOption_four() {
		return option_four;
	}

	/**
	 * An option's text and whether it is the answer.
	 */
	public static class Option {
		private String option;
		private boolean answer;

		public Option(String option, boolean answer) {
			this.option = option;
			this.answer = answer;
		}

		public String getOption() {
			return option;
		}

		public boolean isAnswer() {
			return answer;
		}
	}
}
