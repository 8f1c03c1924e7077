/*
 * Holds one home-page flash-sale session: the date shown on its tab and the books sold in it. Each
 * ListBean pairs the sale state from the data with a local isFirst flag that decides how a share
 * after a grab is treated. String fields start as empty text and the list starts empty, so a bean
 * built without data still renders.
 */
package com.jz.jzkjapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页限时秒杀的一个场次（标签）以及场次中的书。
 */
public class HomeLimitKillBean {
    /** 场次日期，显示在限时秒杀的标签上 */
    private String date = "";
    /** 场次中的书 */
    private List<ListBean> list = new ArrayList<>();

    /**
     * 一本限时免费的书：free_type 0 免费、1 秒杀、2 预购；is_get_free 0 未领取、1 已领取、2 已预约；num 为限量本数。
     */
    public static class ListBean {
        private String name = "";
        private String cover = "";
        private int num;
        /**
         * Defaults to 0, which by the codes above means free, so a book without this value is
         * treated as free.
         */
        private int free_type;
        /**
         * Defaults to 0, meaning not yet claimed.
         */
        private int is_get_free;
        /** 分享链接 */
        private String app_share_link = "";
        /** 本地标记：true 为首次抢购成功后的分享（“可再抢一本”），false 为分享后才算抢购成功 */
        private boolean isFirst = true;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getFree_type() {
            return free_type;
        }

        public void setFree_type(int free_type) {
            this.free_type = free_type;
        }

        public int getIs_get_free() {
            return is_get_free;
        }

        public void setIs_get_free(int is_get_free) {
            this.is_get_free = is_get_free;
        }

        public String getApp_share_link() {
            return app_share_link;
        }

        public void setApp_share_link(String app_share_link) {
            this.app_share_link = app_share_link;
        }

        /**
         * The isFirst/setFirst pair exposes this field under the bean property name first.
         */
        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean isFirst) {
            this.isFirst = isFirst;
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the held list itself, so adding or removing through it changes this session's books.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty default with null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
