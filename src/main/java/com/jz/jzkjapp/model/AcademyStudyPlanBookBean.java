/*
 * Models one book in a study plan, with server fields next to one local flag. Strings default to
 * empty, ints to 0 and chapters to null, and every field goes through a plain getter and setter
 * with no validation.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 学习计划中的一本书：封面、作者、简介、学习进度（studyPart/totalPart）和章节。
 * status 为 0 表示未开始；isCheck 只在本地记录章节列表是否展开，chapters 在展开时由接口填入。
 */
public class AcademyStudyPlanBookBean {
    private String book_id = "";
    private String book_name = "";
    private String book_author = "";
    private String book_banner = "";
    private String book_brief = "";
    private int is_public;
    private int status;
    /**
     * studyPart and totalPart are separate ints, so a reader computes any ratio itself; for
     * example, 3 of 10 gives 30%, and a totalPart of 0 has to be guarded against before dividing.
     */
    private int studyPart;
    private int totalPart;
    /**
     * Null, not empty, until set; the getter hands back the same list object, so a caller that
     * edits it changes this book.
     */
    private List<AcademyStudyPlanChapterBean> chapters;
    /**
     * Transient, so Java serialization and serializers that honour the modifier skip it; it is
     * false on every new instance.
     */
    private transient boolean isCheck;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_author() {
        return book_author;
    }

    public void setBook_author(String book_author) {
        this.book_author = book_author;
    }

    public String getBook_banner() {
        return book_banner;
    }

    public void setBook_banner(String book_banner) {
        this.book_banner = book_banner;
    }

    public String getBook_brief() {
        return book_brief;
    }

    public void setBook_brief(String book_brief) {
        this.book_brief = book_brief;
    }

    public int getIs_public() {
        return is_public;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudyPart() {
        return studyPart;
    }

    public void setStudyPart(int studyPart) {
        this.studyPart = studyPart;
    }

    public int getTotalPart() {
        return totalPart;
    }

    public void setTotalPart(int totalPart) {
        this.totalPart = totalPart;
    }

    public List<AcademyStudyPlanChapterBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<AcademyStudyPlanChapterBean> chapters) {
        this.chapters = chapters;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Named setCheck to pair with isCheck, which gives a bean property called check.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
