package com.miritro.javafile;

/**
 * One catalogue entry: a main subject with its logo, one of its levels with its logo, and the XML
 * file in the assets that holds the level's questions.
 */
public class SubjectPojo {
	private String subjectName;
	private int subjectLogo;
	private String subSubjectName;
	private int subSubjectLogo;
	private String xmlFileName;

	public SubjectPojo(String subjectName, int subjectLogo, String subSubjectName, int subSubjectLogo, String xmlFileName) {
		this.subjectName = subjectName;
		this.subjectLogo = subjectLogo;
		this.subSubjectName = subSubjectName;
		this.subSubjectLogo = subSubjectLogo;
		this.xmlFileName = xmlFileName;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public int getSubjectLogo() {
		return subjectLogo;
	}

	public String getSubSubjectName() {
		return subSubjectName;
	}

	public int getSubSubjectLogo() {
		return subSubjectLogo;
	}

	public String getXmlFileName() {
		return xmlFileName;
	}
}
