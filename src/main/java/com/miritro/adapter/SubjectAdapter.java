/*
 * Shows one row per subject name, with a module count and a logo taken from the SubjectPojo list.
 * Every entry whose subject name occurs in the row text adds one to the count and supplies the
 * logo.
 */
package com.miritro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miritro.javafile.SubjectPojo;
import com.njanelabs.text_quiz.R;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {
	private List<String> list;
	private List<SubjectPojo> subjectList;
	private Activity activity;
	private LayoutInflater inflater;

	public SubjectAdapter(Activity activity, List<String> list,  List<SubjectPojo> subjectList) {
		this.list=list;
		this.subjectList=subjectList;
		this.activity=activity;
		inflater = LayoutInflater.from(activity);		
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		if(view==null)
			view = inflater.inflate(R.layout.subject_item, parent,false);
		TextView subjectName=view.findViewById(R.id.subjectNameTextView);
		ImageView imgSubjectLogo=view.findViewById(R.id.imgSubjectLogo);
		TextView subSubCount=view.findViewById(R.id.noOfQuestionTextView);
		int size=0;
		int subjectLogo=0;
		subSubCount.setVisibility(View.VISIBLE);
		subjectName.setText(""+list.get(index));
		// With the catalogue from SubjectCategory, a "Maths" row matches five entries, so it reads
		// "5 Module" and uses the icon of the last match.
		for(int i=0;i<subjectList.size();i++){
				if(list.get(index).contains(subjectList.get(i).getSubjectName())){
				subjectLogo=subjectList.get(i).getSubjectLogo();
				size++;
			}
		}
		subSubCount.setText(size+" Module");
		// With no match the count stays 0 and the resource id passed here is 0.
		imgSubjectLogo.setImageResource(subjectLogo);
		return view;
	}
}
