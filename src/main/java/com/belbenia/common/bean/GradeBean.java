package com.belbenia.common.bean;

/** One user level of the level explanation: its number, badge and the experience it needs. */
public class GradeBean {
    private String grade;
    private String image;
    private String experience;

    public String getGrade() {
        return grade;
    }

    public String getImage() {
        return image;
    }

    public String getExperience() {
        return experience;
    }
}
