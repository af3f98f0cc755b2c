/*
 * Holds a user's level data: experience totals as strings, the current and own grade as ints,
 * display fields, and a list of privilege entries. Because the class is Serializable, serializing
 * an instance works only if the privileges list and each RankList element are themselves
 * serializable.
 */
package com.belbenia.common.bean;

import java.io.Serializable;
import java.util.List;

public class RankBean implements Serializable {
    public String surplusexperience;
    public String loginname;
    public String generalexperience;
    public int grade;
    public String pic;
    /**
     * Myexperience and Mygrade start with a capital letter. Their setters take lowercase
     * parameters, which is why they can assign without "this.".
     */
    public String Myexperience;
    /**
     * Mygrade and grade are ints that default to 0 when never set.
     */
    public int Mygrade;
    public String myAppGrade;
    public String gradeImg;

    public String getSurplusexperience() {
        return surplusexperience;
    }

    public void setSurplusexperience(String surplusexperience) {
        this.surplusexperience = surplusexperience;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getGeneralexperience() {
        return generalexperience;
    }

    public void setGeneralexperience(String generalexperience) {
        this.generalexperience = generalexperience;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMyexperience() {
        return Myexperience;
    }

    public void setMyexperience(String myexperience) {
        Myexperience = myexperience;
    }

    public int getMygrade() {
        return Mygrade;
    }

    public void setMygrade(int mygrade) {
        Mygrade = mygrade;
    }

    /**
     * Returns the stored list as is, which is null when never set; there is no empty-list fallback
     * here.
     */
    public List<RankList> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<RankList> privileges) {
        this.privileges = privileges;
    }

    public List<RankList> privileges;

    public String getMyAppGrade() {
        return myAppGrade;
    }

    public void setMyAppGrade(String myAppGrade) {
        this.myAppGrade = myAppGrade;
    }

    public String getGradeImg() {
        return gradeImg;
    }

    public void setGradeImg(String gradeImg) {
        this.gradeImg = gradeImg;
    }
}
