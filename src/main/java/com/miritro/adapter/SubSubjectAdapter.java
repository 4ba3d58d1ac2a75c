/*
 * Lists the levels of one subject by their text and gives each row a logo. The logo comes from the
 * SubjectPojo whose subject name contains mainSubjectName and whose sub-subject name occurs in the
 * row's text. getItem returns null, so rows expose no data object.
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

public class SubSubjectAdapter extends BaseAdapter {
	private List<String> list;
	private List<SubjectPojo> subjectList;
	private String mainSubjectName;
	private Activity activity;
	private LayoutInflater inflater;

	public SubSubjectAdapter(Activity activity,String mainSubjectName,List<String> list,List<SubjectPojo> subjectList) {
		this.list=list;
		this.mainSubjectName=mainSubjectName;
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
		subjectName.setText(""+list.get(index));
		for(SubjectPojo tempModal : subjectList){

			// Both tests are substring matches. When several entries match, the last one's logo is
			// kept; when none match, no image is set and a recycled view keeps its old one.
			if(tempModal.getSubjectName().contains(mainSubjectName) && list.get(index).contains(tempModal.getSubSubjectName())){
				imgSubjectLogo.setImageResource(tempModal.getSubSubjectLogo());
			}
		}
		return view;
	}
}
