/*
 * GreenDAO entity that stores one saved playback position per media URL, so playback can resume
 * where it stopped.
 */
package com.jz.jzkjapp.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 媒体播放进度记录（GreenDAO 实体）：每个播放地址 url 保存一个播放位置 postiton（毫秒）。
 */
@Entity
public class PlayRecordBean {
    /**
     * Nullable Long key, so a record can be inserted with no id and have one assigned on insert.
     */
    @Id
    private Long id;
    private String url;
    /**
     * Primitive long in milliseconds, so a record built with the no-arg constructor reads 0, the
     * start of the media.
     */
    private long postiton;

    public PlayRecordBean(Long id, String url, long postiton) {
        this.id = id;
        this.url = url;
        this.postiton = postiton;
    }

    public PlayRecordBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPostiton() {
        return this.postiton;
    }

    public void setPostiton(long postiton) {
        this.postiton = postiton;
    }
}
