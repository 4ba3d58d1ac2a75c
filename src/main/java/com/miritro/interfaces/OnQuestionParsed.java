package com.miritro.interfaces;

import com.miritro.utility.QuestionSet;

import java.util.List;

/**
 * Told on the main thread when QuestionLoader has read a level's questions.
 */
public interface OnQuestionParsed {
	void onQuestionLoaded(List<QuestionSet> list);
}
