/*
 * Carries a like result. is_like and is_check are public fields changed in place, while like_num
 * and medal_popup go through getters and setters.
 */
package com.jz.jzkjapp.model;

/**
 * 点赞（帖子、笔记、评论）后的结果：当前是否已赞、最新点赞数；medal_popup 非空时弹出获得勋章的分享框。
 * 也用于查询是否有待弹出的勋章。
 */
public class CommunityLikeBean {
    /** "1" 表示已点赞。 */
    public String is_like = "";
    /** 本地的点赞选中状态。 */
    public boolean is_check;
    private int like_num;
    /**
     * Null unless set, which means no medal popup.
     */
    private VipMedalPopupBean medal_popup;

    public String is_like() {
        return is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public VipMedalPopupBean getMedal_popup() {
        return medal_popup;
    }

    public void setMedal_popup(VipMedalPopupBean medal_popup) {
        this.medal_popup = medal_popup;
    }
}
