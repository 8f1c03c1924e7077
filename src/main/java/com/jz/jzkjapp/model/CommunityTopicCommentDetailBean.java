/*
 * Holds one parent comment and the replies under it as two plain objects, CommentInfo and SonList,
 * filled through setters or by field name. CommentInfo keeps every field private behind get/set
 * pairs. SonList makes its like, check and highlight flags public fields and reads them through
 * accessors without a get prefix, so a screen can flip them on the very list elements it shows.
 * The outer comment_info and son_list have no initializer and stay null until assigned, so callers
 * check them before use.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 评论详情弹窗（楼中楼）：被回复的评论和它的回复列表（分页）。
 */
public class CommunityTopicCommentDetailBean {
    /**
     * No initializer, so this is null until setComment_info or deserialization assigns it.
     */
    private CommentInfo comment_info;
    private List<SonList> son_list;

    /**
     * 被回复的评论：作者、内容、时间、回复数和点赞状态（is_like 为 "1" 已赞，is_check 为本地选中状态）。
     */
    public static class CommentInfo {
        /**
         * String fields start as empty strings, so a freshly built instance returns "" rather than
         * null from its getters until something writes null in.
         */
        private String id = "";
        private String user_id = "";
        private String no_name = "";
        private String nickname = "";
        private String avatar = "";
        private String is_vip = "";
        private String detail = "";
        private String create_time = "";
        /**
         * Counts are primitive ints, so an unassigned count reads as 0, never null.
         */
        private int comment_num;
        private int like_num;
        private String is_like = "";
        /**
         * Primitive boolean starting false; it is separate from is_like, so the two can disagree
         * until both are written.
         */
        private boolean is_check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNo_name() {
            return no_name;
        }

        public void setNo_name(String no_name) {
            this.no_name = no_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        /**
         * The same kind of flag is named differently in the two classes: getIs_check here,
         * is_check() in SonList, so code handling both must call each by its own name.
         */
        public boolean getIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }

    /**
     * 一条回复：to_user_name 非空时是回复某人；点赞后页面直接改写 is_like、like_num、is_check；anim 标记需要闪动提示的行。
     */
    public static class SonList {
        /**
         * Same empty-string defaults as CommentInfo; a reply has no comment_num, so it carries no
         * count of its own replies.
         */
        private String id = "";
        private String user_id = "";
        private String no_name = "";
        private String nickname = "";
        private String avatar = "";
        private String detail = "";
        private String to_user_name = "";
        private String create_time = "";
        /**
         * like_num is private behind a setter while is_like and is_check are public, so updating a
         * like means writing the public fields directly and calling setLike_num.
         */
        private int like_num;
        private String is_vip = "";
        /** "1" 表示已点赞。 */
        public String is_like = "";
        /** 本地的点赞选中状态。 */
        public boolean is_check;
        /** 需要闪动提示（定位到的回复）。 */
        public boolean anim;

        /** 作者是否会员（"1"）。 */
        public String is_vip() {
            return is_vip;
        }

        /**
         * Returns the same public field that callers may write directly, so reading the field or
         * calling this gives the same value.
         */
        public String is_like() {
            return is_like;
        }

        public boolean is_check() {
            return is_check;
        }

        /**
         * anim is public and also has this getter and a setter; both paths change the one field.
         */
        public boolean isAnim() {
            return anim;
        }

        public void setAnim(boolean anim) {
            this.anim = anim;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNo_name() {
            return no_name;
        }

        public void setNo_name(String no_name) {
            this.no_name = no_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getTo_user_name() {
            return to_user_name;
        }

        public void setTo_user_name(String to_user_name) {
            this.to_user_name = to_user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }
    }

    public CommentInfo getComment_info() {
        return comment_info;
    }

    public void setComment_info(CommentInfo comment_info) {
        this.comment_info = comment_info;
    }

    /**
     * Returns the held reference itself, not a copy, so changes made through the returned list
     * show in this bean; null until set.
     */
    public List<SonList> getSon_list() {
        return son_list;
    }

    /**
     * Stores the caller's list as is; later changes to that list are seen here.
     */
    public void setSon_list(List<SonList> son_list) {
        this.son_list = son_list;
    }
}
