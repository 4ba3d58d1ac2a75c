/*
 * Shows the catalogue's distinct subject names, in the order each first appears, and opens the
 * levels screen for a tapped one. The distinct names and the full catalogue both go to the
 * adapter, and the tapped name travels in the intent under SUBJECT.
 */
package com.miritro.text_quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miritro.adapter.SubjectAdapter;
import com.miritro.javafile.SubjectCategory;
import com.miritro.javafile.SubjectPojo;
import com.njanelabs.text_quiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: lists each main subject of the catalogue once, in catalogue order. A tap opens
 * the subject's levels.
 */
public class MainActivity extends Activity {
	/**
	 * The levels screen reads the chosen subject name back under this key.
	 */
	public static final String SUBJECT = "subject";
	private List<String> subjects = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject_list);
		List<SubjectPojo> paperList = new SubjectCategory().populateSubjects();
		for (SubjectPojo paper : paperList) {
			// A linear check keeps only the first occurrence of each name, so entries Maths,
			// Maths, Physics yield the two names Maths and Physics.
			if (!subjects.contains(paper.getSubjectName()))
				subjects.add(paper.getSubjectName());
		}
		ListView listView = findViewById(R.id.list_subject);
		listView.setAdapter(new SubjectAdapter(this, subjects, paperList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, SubSubjectCategotry.class);
				// The position indexes the deduplicated names, which is the same list the adapter
				// was given.
				intent.putExtra(SUBJECT, subjects.get(position));
				startActivity(intent);
			}
		});
	}
}
