/*
 * Models a poster-skin screen as two mutable Java beans behind one holder. Detail carries the
 * single check-in card drawn on the poster, and each SkinList entry is one selectable poster with
 * its own usage and hot flags. The two are independent. The poster shown now lives in Detail.img,
 * while the entry in use is read from each entry's is_used, and nothing here keeps the two in
 * step.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 打卡海报皮肤：当前打卡信息（detail）和可选的海报列表。
 */
public class CheckInCenterSkinBean {
    /**
     * Has no default, so it stays null until setDetail is called; check it before reading card
     * fields.
     */
    private Detail detail;
    /**
     * Likewise null until set, not an empty list.
     */
    private List<SkinList> list;

    /**
     * 海报上的打卡信息：日期、连续天数（time_type "1" 早起，其余为睡前）、昵称、当前海报图和二维码。
     */
    public static class Detail {
        /**
         * Every Detail field starts as an empty string, so an unset value shows as blank text and
         * never equals "1".
         */
        private String time_type = "";
        /**
         * A count held as text; the empty default is not a number, so parse it with care before
         * any arithmetic.
         */
        private String continue_days = "";
        private String day = "";
        private String year_month = "";
        private String week = "";
        private String nickname = "";
        private String img = "";
        private String qrcode_image = "";

        public String getTime_type() {
            return time_type;
        }

        public void setTime_type(String time_type) {
            this.time_type = time_type;
        }

        public String getContinue_days() {
            return continue_days;
        }

        public void setContinue_days(String continue_days) {
            this.continue_days = continue_days;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getYear_month() {
            return year_month;
        }

        public void setYear_month(String year_month) {
            this.year_month = year_month;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getQrcode_image() {
            return qrcode_image;
        }

        public void setQrcode_image(String qrcode_image) {
            this.qrcode_image = qrcode_image;
        }
    }

    /**
     * 一张可选海报：is_used 为 "1" 表示正在使用，is_hot 为 "1" 显示热门角标，used_nums 为使用人数。
     */
    public static class SkinList {
        /**
         * Entry flags default to empty strings, so an unset entry counts as neither in use nor
         * hot.
         */
        private String id = "";
        private String img = "";
        private String is_used = "";
        private String is_hot = "";
        private String used_nums = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIs_used() {
            return is_used;
        }

        public void setIs_used(String is_used) {
            this.is_used = is_used;
        }

        /** "1" 表示热门海报。 */
        public String is_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getUsed_nums() {
            return used_nums;
        }

        public void setUsed_nums(String used_nums) {
            this.used_nums = used_nums;
        }
    }

    public Detail getDetail() {
        // Returns the stored reference, which may be null.
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public List<SkinList> getList() {
        // Returns the held list itself, so edits made through it change this bean.
        return list;
    }

    public void setList(List<SkinList> list) {
        this.list = list;
    }
}
