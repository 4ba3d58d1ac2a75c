package com.miritro.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;

import com.miritro.interfaces.OnQuestionParsed;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a level's questions from its XML file in the assets off the main thread, then hands them to
 * the activity it was built with. A file holds q elements (attribute text), each with four o
 * elements whose text is an option; the option with answer="true" is the correct one.
 */
public class QuestionLoader extends AsyncTask<String, Void, List<QuestionSet>> {
	private Context context;
	private OnQuestionParsed listener;

	public <T extends Context & OnQuestionParsed> QuestionLoader(T activity) {
		context = activity;
		listener = activity;
	}

	@Override
	protected List<QuestionSet> doInBackground(String... fileName) {
		List<QuestionSet> list = new ArrayList<QuestionSet>();
		List<QuestionSet.Option> options = new ArrayList<QuestionSet.Option>();
		String question = null;
		try (InputStream in = context.getAssets().open(fileName[0])) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("q")) {
					question = parser.getAttributeValue(null, "text");
					options.clear();
				} else if (event == XmlPullParser.START_TAG && parser.getName().equals("o")) {
					boolean answer = "true".equals(parser.getAttributeValue(null, "answer"));
					options.add(new QuestionSet.Option(parser.nextText(), answer));
				} else if (event == XmlPullParser.END_TAG && parser.getName().equals("q")) {
					list.add(new QuestionSet(question, options.toArray(new QuestionSet.Option[4])));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("Cannot read questions from " + fileName[0], e);
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<QuestionSet> list) {
		listener.onQuestionLoaded(list);
	}
}
