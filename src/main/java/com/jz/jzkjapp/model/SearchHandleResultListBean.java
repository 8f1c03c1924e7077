/*
 * A plain getter/setter bean whose fields start as two empty strings and an empty ArrayList, so a
 * new group reads as blank rather than null until its setters run.
 */
package com.jz.jzkjapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页的一个分组（精华书、书单、伴读计划等）：分组标题、搜索关键字 key（用于高亮）与结果列表。
 */
public class SearchHandleResultListBean {

    private String key = "";
    private String title = "";
    private List<SearchResultListBean.ListBean> keylist = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SearchResultListBean.ListBean> getKeylist() {
        return keylist;
    }

    /**
     * Stores the caller's list reference without copying or checking it, so later changes to that
     * list show up here, and passing null makes getKeylist return null.
     */
    public void setKeylist(List<SearchResultListBean.ListBean> keylist) {
        this.keylist = keylist;
    }
}
