/*
 * Models the wall's artwork entries; the outer class holds no fields and only groups Data. Each
 * Data combines display data (author, image and frame, like count), course context (product, camp,
 * stage, chapter) and flags kept as strings, where "1" means on. Most fields are private behind
 * getters and setters. is_upvote and is_check are public, so a page can flip them in place after a
 * like. is_vip, is_up_wall and is_high_price have getters but no setters.
 */
package com.jz.jzkjapp.model;

/**
 * 成长墙“兰亭”作业的容器，条目见 Data。
 */
public class CommunityLantingBean {
    /**
     * 成长墙中的一份兰亭作业：作者、作品图与相框、点赞数，以及所属训练营、阶段和章节（统计用）。is_upvote 为 "1" 表示我已点赞，is_check 为本地的点赞选中状态；is_up_wall 为 "1" 表示已上墙（精选）。
     */
    public static class Data {
        /**
         * String fields default to empty, so an absent flag compares unequal to "1" and reads as
         * off.
         */
        private String id = "";
        private String user_id = "";
        private String nickname = "";
        private String avatarurl = "";
        private String image = "";
        private String frame_image = "";
        /**
         * A plain int that is 0 when unset; it changes only through setUpvote_num.
         */
        private int upvote_num;
        private String product_type = "";
        private String product_category = "";
        private String product_name = "";
        private String camp_id = "";
        private String stage_id = "";
        private String stage_title = "";
        private String chapter_id = "";
        private String chapter_name = "";
        /** "1" 表示是本人的作品（打开原生作业详情），否则打开 detail_url 网页。 */
        private String is_self = "";
        /**
         * Must be filled for other users' works; an own work does not use it.
         */
        private String detail_url = "";
        private String is_vip = "";
        private String is_up_wall = "";
        private String is_high_price = "";
        /** 我是否已点赞（"1" 已点赞），点赞后由页面直接改写。 */
        public String is_upvote = "";
        /** 本地的点赞选中状态。 */
        public boolean is_check;

        /** "1" 表示作者是会员。 */
        public String is_vip() {
            return is_vip;
        }

        /** "1" 表示作品已上墙（精选）。 */
        public String is_up_wall() {
            return is_up_wall;
        }

        /** "1" 表示所属训练营是高价课。 */
        public String is_high_price() {
            return is_high_price;
        }

        public String is_upvote() {
            // Reads the public field, so it reflects any in-place change made after a like.
            return is_upvote;
        }

        public boolean is_check() {
            // Nothing in this class ties it to is_upvote, so a caller must update both together.
            return is_check;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFrame_image() {
            return frame_image;
        }

        public void setFrame_image(String frame_image) {
            this.frame_image = frame_image;
        }

        public int getUpvote_num() {
            return upvote_num;
        }

        public void setUpvote_num(int upvote_num) {
            // Leaves is_upvote and is_check untouched, so a like must update the count and the
            // flags separately.
            this.upvote_num = upvote_num;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getProduct_category() {
            return product_category;
        }

        public void setProduct_category(String product_category) {
            this.product_category = product_category;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getCamp_id() {
            return camp_id;
        }

        public void setCamp_id(String camp_id) {
            this.camp_id = camp_id;
        }

        public String getStage_id() {
            return stage_id;
        }

        public void setStage_id(String stage_id) {
            this.stage_id = stage_id;
        }

        public String getStage_title() {
            return stage_title;
        }

        public void setStage_title(String stage_title) {
            this.stage_title = stage_title;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getIs_self() {
            // Compared as text: only "1" selects the own-work path, and the empty default does
            // not.
            return is_self;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }
}
