/*
 * Keeps one row of local playback progress as a greenDAO entity: an academy name, a book id, a
 * chapter id and the seconds reached. greenDAO maps each field to a column of that row.
 */
package com.jz.jzkjapp.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 书院音频的播放进度，保存在本地：按书院名、书、章节记下已播放的秒数。
 */
@Entity
public class AcademyPlayLogBean {
    /**
     * A Long rather than a long, so a new row can carry a null id before greenDAO stores it.
     */
    @Id
    private Long id;
    //    书院名称
    private String academyName;
    private String bookId;
    private String chapterId;
    //    已播放的秒数
    private int time;

    /**
     * Sets every column in field order; the empty constructor below leaves id and the strings null
     * and time at 0.
     */
    public AcademyPlayLogBean(Long id, String academyName, String bookId,
            String chapterId, int time) {
        this.id = id;
        this.academyName = academyName;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.time = time;
    }

    public AcademyPlayLogBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAcademyName() {
        return this.academyName;
    }

    public void setAcademyName(String academyName) {
        this.academyName = academyName;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
