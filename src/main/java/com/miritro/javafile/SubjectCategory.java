/*
 * Holds the fixed catalogue of quiz papers: populateSubjects appends one SubjectPojo per level to
 * paperList and returns that same list. Each entry pairs a subject name and logo with a level
 * name, its logo and the XML question file to load, in that constructor order. The adapters group
 * entries by matching subject names, so every entry of one subject must spell that name the same
 * way.
 */
package com.miritro.javafile;

import com.njanelabs.text_quiz.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectCategory {
	public List<SubjectPojo> paperList = new ArrayList<SubjectPojo>();

	/**
	 * Each call appends all twenty entries again to the same field, so calling it twice on one
	 * instance leaves forty.
	 */
	public List<SubjectPojo> populateSubjects()
	{
		// new SubjectPojo("SUBJECT_NAME", R.drawable.icon, "SUB_SUBJECT_NAME",R.drawable.icon,"XMLFILE_NAME")

		paperList.add(new SubjectPojo("Maths", R.drawable.icon_maths, "Level 1",R.drawable.icon_maths, "maths_level1.xml"));
		paperList.add(new SubjectPojo("Maths", R.drawable.icon_maths, "Level 2",R.drawable.icon_maths, "maths_level2.xml"));
		paperList.add(new SubjectPojo("Maths", R.drawable.icon_maths, "Level 3", R.drawable.icon_maths,"maths_level3.xml"));
		paperList.add(new SubjectPojo("Maths", R.drawable.icon_maths, "Level 4", R.drawable.icon_maths,"maths_level4.xml"));
		paperList.add(new SubjectPojo("Maths", R.drawable.icon_maths, "Level 5", R.drawable.icon_maths,"maths_level5.xml"));

		paperList.add(new SubjectPojo("Physics", R.drawable.icon_physics,"Level 1", R.drawable.icon_physics, "phy_level1.xml"));
		paperList.add(new SubjectPojo("Physics", R.drawable.icon_physics,"Level 2", R.drawable.icon_physics, "phy_level2.xml"));
		paperList.add(new SubjectPojo("Physics", R.drawable.icon_physics,"Level 3", R.drawable.icon_physics, "phy_level3.xml"));
		paperList.add(new SubjectPojo("Physics", R.drawable.icon_physics,"Level 4", R.drawable.icon_physics, "phy_level4.xml"));
		paperList.add(new SubjectPojo("Physics", R.drawable.icon_physics,"Level 5", R.drawable.icon_physics, "phy_level5.xml"));
		
		// Chemistry has three levels and Biology two, so the subject list shows fewer modules for
		// them than the five for each other subject.
		paperList.add(new SubjectPojo("Chemistry", R.drawable.icon_chemistry, "Level 1",R.drawable.icon_chemistry, "che_level1.xml"));
		paperList.add(new SubjectPojo("Chemistry", R.drawable.icon_chemistry, "Level 2",R.drawable.icon_chemistry, "che_level2.xml"));
		paperList.add(new SubjectPojo("Chemistry", R.drawable.icon_chemistry, "Level 3",R.drawable.icon_chemistry, "che_level3.xml"));

		paperList.add(new SubjectPojo("G.K.", R.drawable.geology, "Level 1",R.drawable.geology, "gk_level1.xml"));
		paperList.add(new SubjectPojo("G.K.", R.drawable.geology, "Level 2",R.drawable.geology, "gk_level2.xml"));
		paperList.add(new SubjectPojo("G.K.", R.drawable.geology, "Level 3",R.drawable.geology, "gk_level3.xml"));
		paperList.add(new SubjectPojo("G.K.", R.drawable.geology, "Level 4",R.drawable.geology, "gk_level4.xml"));
		paperList.add(new SubjectPojo("G.K.", R.drawable.geology, "Level 5",R.drawable.geology, "gk_level5.xml"));

		paperList.add(new SubjectPojo("Biology",R.drawable.icon_biology, "Level 1",R.drawable.icon_biology, "bio_level1.xml"));
		paperList.add(new SubjectPojo("Biology",R.drawable.icon_biology, "Level 2",R.drawable.icon_biology, "bio_level2.xml"));
		
		

		// The returned list is the field itself, so any change the caller makes also shows up in
		// paperList.
		return paperList;

	}
}
