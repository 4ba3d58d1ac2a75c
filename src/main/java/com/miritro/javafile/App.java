package com.miritro.javafile;

public class App{
	/**
	 * In seconds. Each quiz counts down its own copy, starting from this.
	 */
	public static long TIME_COUNT_DOWN = 120;//2 minute, set to the time you want
	public static int QUESTION_LIMIT = 4; // 4 question, set the number of question user want to answer

	//App's name
	public static final String APP_NAME = "Text Quiz";
	// app url
	public static final String APP_URL = "https://www.yourappadress.com";

}
