/*
 * Lists the levels of one subject and starts a quiz for the tapped level once a name is entered.
 * Catalogue entries whose subject name equals the intent's SUBJECT extra are kept, in catalogue
 * order, in two parallel lists: the level names and the entries themselves, so row i maps to entry
 * i. OK on the name dialog stores the name in the static userName before it starts QuizActivity
 * with the level's XML file name.
 */
package com.miritro.text_quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.miritro.adapter.SubSubjectAdapter;
import com.miritro.javafile.SubjectCategory;
import com.miritro.javafile.SubjectPojo;
import com.njanelabs.text_quiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the levels of the subject chosen on the launcher. A tap asks for the player's name and
 * starts the level's quiz.
 */
public class SubSubjectCategotry extends Activity {
	/**
	 * The player's name as last given; Result shows it.
	 */
	public static String userName;
	/**
	 * Holds only this subject's entries, and its order must match the level names given to the
	 * adapter.
	 */
	private List<SubjectPojo> papers = new ArrayList<SubjectPojo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject_list);
		// Without the extra the subject is null, so no name equals it and the list stays empty.
		String subject = getIntent().getStringExtra(MainActivity.SUBJECT);
		List<SubjectPojo> paperList = new SubjectCategory().populateSubjects();
		List<String> levels = new ArrayList<String>();
		for (SubjectPojo paper : paperList) {
			if (paper.getSubjectName().equals(subject)) {
				papers.add(paper);
				levels.add(paper.getSubSubjectName());
			}
		}
		ListView listView = findViewById(R.id.list_subject);
		// The adapter gets the whole catalogue, not the filtered entries.
		listView.setAdapter(new SubSubjectAdapter(this, subject, levels, paperList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				askName(papers.get(position).getXmlFileName());
			}
		});
	}

	/**
	 * Only the OK button starts the quiz; closing the dialog any other way starts nothing and
	 * leaves userName as it was.
	 */
	private void askName(final String fileName) {
		final EditText nameEdit = new EditText(this);
		new AlertDialog.Builder(this)
				.setTitle(R.string.your_name)
				.setView(nameEdit)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The name is stored exactly as typed, spaces included.
						userName = nameEdit.getText().toString();
						Intent intent = new Intent(SubSubjectCategotry.this, QuizActivity.class);
						// "filename" is the key under which the quiz screen reads the asset name.
						intent.putExtra("filename", fileName);
						startActivity(intent);
					}
				})
				.show();
	}
}
