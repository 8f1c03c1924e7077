/*
 * Holds the check-in plan catalogue as one mutable object tree: plan-level flags and counters, the
 * current week's reading, a month → week → day hierarchy, and optional member, class-group,
 * signup-entrance and bonus-popup blocks. MonthList holds WeekList entries, and WeekList,
 * CurrentWeek and PlanBookList all hold rows of the same BookList type, so a day row can pass
 * between them without conversion. Each type is a plain bean with private fields and get/set pairs
 * that neither check nor copy anything, so lists are stored and handed back by reference. String
 * fields start as "" while lists and nested objects start as null, so readers must null-check
 * those before walking into them. BookList alone declares a second, all-fields constructor; the
 * other nested types rely on the implicit no-argument one.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 伴读/打卡计划目录：开营与打卡状态、今日内容、按月/周/天的计划目录、会员与班级广告、瓜分奖金信息。
 */
public class CatalogueBean {
    /**
     * Every String field in this file starts as "" rather than null, so a bean whose value was
     * never set reads back as an empty string; passing null to a setter still stores null, because
     * no setter checks its argument.
     */
    private String title = "";
    /** 1 已开营 */
    private int is_start;
    /** 今日是否已打卡 */
    private int is_lockin;
    /** 是否已报名打卡活动 */
    private int is_signup;
    /** 今日是否已学习 */
    private int learn_today;
    /**
     * Plan-level check-in id; each BookList row carries its own lockin_id, and nothing here
     * derives one from the other, so they are set independently.
     */
    private String lockin_id = "";
    /**
     * Primitive ints fall back to 0 when never set, so zero cannot be told apart from a missing
     * value.
     */
    private int lockin_day;
    /**
     * Plan-wide counts kept apart from the per-week counts in WeekList; nothing here sums the
     * weeks, so weeks at 3/7 and 2/7 leave these two fields unchanged.
     */
    private int book_count;
    private int learn_count;
    /**
     * Kept as a string, so any arithmetic on it needs parsing first, and "" will not parse as a
     * number.
     */
    private String credit = "";
    /** "1" 时可查看测评 */
    private String is_survey = "";
    private String bonus_text = "";
    private String bonus_text_url = "";
    /** 瓜分奖金状态：0 未开始 1 进行中 2 已结束 */
    private int bonus_status;
    /**
     * The nested blocks and the list below default to null, not to empty objects or lists, so each
     * getter may return null when the block was absent.
     */
    private BonusPopup bonus_popup;
    private Lockin lockin;
    private CurrentWeek current_week;
    /**
     * Month order is the order the list was filled in; nothing here sorts it.
     */
    private List<MonthList> month_list;
    private VipInfo vip_info;
    /**
     * Typed as the nested Class; inside CatalogueBean the simple name Class means that nested
     * type, not java.lang.Class, so any reflective code written here would need the fully
     * qualified name.
     */
    private Class cls;

    /**
     * 今日在学的一周内容：封面、书名、作者、简介、所属月份和当天的书目。
     */
    public static class CurrentWeek {
        private String book_id = "";
        private String product_id = "";
        private String product_type = "";
        private String name = "";
        private String author = "";
        private String desc = "";
        private String cover = "";
        private String month = "";
        /**
         * Day rows of the current week; null until set, and the same BookList type used by
         * WeekList.chapters and PlanBookList.
         */
        private List<BookList> book_list;

        /**
         * These accessors, like all others in the file, read or write the field directly with no
         * copying, defaulting or validation.
         */
        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<BookList> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<BookList> book_list) {
            this.book_list = book_list;
        }
    }

    /**
     * 计划中的一个月：名称、寓意和各周。
     */
    public static class MonthList {
        private String month = "";
        private String name = "";
        private String meanings = "";
        /**
         * Null until set; an empty list and a missing one are different states for callers.
         */
        private List<WeekList> week_list;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMeanings() {
            return meanings;
        }

        public void setMeanings(String meanings) {
            this.meanings = meanings;
        }

        public List<WeekList> getWeek_list() {
            return week_list;
        }

        public void setWeek_list(List<WeekList> week_list) {
            this.week_list = week_list;
        }
    }

    /**
     * 计划中的一周（一本书）：封面、书名、已学/总章节数；chapters 在展开时由接口填入，isCheck 为展开状态。
     */
    public static class WeekList {
        private String week = "";
        private String name = "";
        private String cover = "";
        /**
         * Per-week progress pair: learn_count 3 with book_count 7 reads as three of seven sections
         * learned. No ratio is stored, so a caller computing one must handle book_count 0.
         */
        private int learn_count;
        private int book_count;
        /**
         * Local view state with no counterpart in the response fields; it defaults to false, so
         * every week starts collapsed.
         */
        private boolean isCheck;
        /**
         * Stays null until chapters are supplied, which lets callers tell a week never loaded
         * (null) from one loaded with no chapters (empty list).
         */
        private List<BookList> chapters;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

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

        public int getLearn_count() {
            return learn_count;
        }

        public void setLearn_count(int learn_count) {
            this.learn_count = learn_count;
        }

        public int getBook_count() {
            return book_count;
        }

        public void setBook_count(int book_count) {
            this.book_count = book_count;
        }

        /**
         * The pair follows the bean pattern for a boolean property named check (isCheck/setCheck),
         * so the accessor names differ from the field name.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public List<BookList> getChapters() {
            return chapters;
        }

        public void setChapters(List<BookList> chapters) {
            this.chapters = chapters;
        }
    }

    /**
     * 一节（一天）的内容。readable 为 0 时未解锁；progress 为学习进度（0..100）；current_unlock 为 1 表示当天解锁的一节；selected 为当前选中（正在听）的一节。
     */
    public static class BookList {
        private String book_id = "";
        private String product_id = "";
        private String product_type = "";
        private String lockin_id = "";
        private String date = "";
        private String name = "";
        private int readable;
        private int current_unlock;
        private String cover = "";
        /**
         * Unlike every other field, selected is public, so it can be written directly as well as
         * through setSelected; both reach the same value.
         */
        public boolean selected;
        /**
         * Defaults to 0 when not given; nothing here clamps it to the documented range.
         */
        private int progress;

        /**
         * No-argument form keeps all defaults: strings "", readable and current_unlock 0, selected
         * false and progress 0, so such a row counts as locked until readable is set.
         */
        public BookList() {
        }

        /**
         * Builds a row in one call; the eleven arguments map one-to-one onto the fields in
         * declaration order, and any null string is stored as given, replacing the "" default.
         */
        public BookList(String book_id, String product_id, String product_type, String lockin_id, String date, String name, int readable, int current_unlock, String cover, boolean selected, int progress) {
            this.book_id = book_id;
            this.product_id = product_id;
            this.product_type = product_type;
            this.lockin_id = lockin_id;
            this.date = date;
            this.name = name;
            this.readable = readable;
            this.current_unlock = current_unlock;
            this.cover = cover;
            this.selected = selected;
            this.progress = progress;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getLockin_id() {
            return lockin_id;
        }

        public void setLockin_id(String lockin_id) {
            this.lockin_id = lockin_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getReadable() {
            return readable;
        }

        public void setReadable(int readable) {
            this.readable = readable;
        }

        public int getCurrent_unlock() {
            return current_unlock;
        }

        public void setCurrent_unlock(int current_unlock) {
            this.current_unlock = current_unlock;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    /**
     * 展开某一周时取得的章节列表。
     */
    public static class PlanBookList {
        /**
         * Null when never set, so a caller must check before iterating.
         */
        private List<BookList> book_list;

        public List<BookList> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<BookList> book_list) {
            this.book_list = book_list;
        }
    }

    /**
     * 开通会员广告：is_show 为 1 时显示，expire_date 为到期日期。
     */
    public static class VipInfo {
        /**
         * An int that falls back to 0 when never set, which the existing rule reads as hidden.
         */
        private int is_show;
        private String expire_date = "";
        /**
         * Product id and type as strings, kept as given and never checked against the plan's own
         * ids.
         */
        private String product_id = "";
        private String product_type = "";

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }
    }

    /**
     * 班级群二维码。
     */
    public static class Class {
        /**
         * Both image fields fall back to "", so an absent image yields an empty URL string rather
         * than null.
         */
        private String qrcode = "";
        private String cover = "";

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * 打卡活动报名入口：signup_entrance_show 为 1 时显示。
     */
    public static class Lockin {
        /**
         * Falls back to 0, so the signup entrance stays hidden unless the value is set to 1.
         */
        private int signup_entrance_show;

        public int getSignup_entrance_show() {
            return signup_entrance_show;
        }

        public void setSignup_entrance_show(int signup_entrance_show) {
            this.signup_entrance_show = signup_entrance_show;
        }
    }

    /**
     * 瓜分奖金弹窗：popup_type 区分弹窗样式，h5_url 为活动页。
     */
    public static class BonusPopup {
        /**
         * Falls back to 0 when never set, so code choosing a popup style should treat 0 as a real
         * case.
         */
        private int popup_type;
        private String title = "";
        private String brief = "";
        private String button_text = "";
        private String bonus_img = "";
        private String qrcode = "";
        private String text = "";
        private String h5_url = "";

        public int getPopup_type() {
            return popup_type;
        }

        public void setPopup_type(int popup_type) {
            this.popup_type = popup_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public String getBonus_img() {
            return bonus_img;
        }

        public void setBonus_img(String bonus_img) {
            this.bonus_img = bonus_img;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }

    /**
     * Outer accessors, like the nested ones, are plain field reads and writes; a getter for a
     * nested block or list may return null.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public int getIs_lockin() {
        return is_lockin;
    }

    public void setIs_lockin(int is_lockin) {
        this.is_lockin = is_lockin;
    }

    public int getIs_signup() {
        return is_signup;
    }

    public void setIs_signup(int is_signup) {
        this.is_signup = is_signup;
    }

    public int getLearn_today() {
        return learn_today;
    }

    public void setLearn_today(int learn_today) {
        this.learn_today = learn_today;
    }

    public String getLockin_id() {
        return lockin_id;
    }

    public void setLockin_id(String lockin_id) {
        this.lockin_id = lockin_id;
    }

    public int getLockin_day() {
        return lockin_day;
    }

    public void setLockin_day(int lockin_day) {
        this.lockin_day = lockin_day;
    }

    public int getBook_count() {
        return book_count;
    }

    public void setBook_count(int book_count) {
        this.book_count = book_count;
    }

    public int getLearn_count() {
        return learn_count;
    }

    public void setLearn_count(int learn_count) {
        this.learn_count = learn_count;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getIs_survey() {
        return is_survey;
    }

    public void setIs_survey(String is_survey) {
        this.is_survey = is_survey;
    }

    public String getBonus_text() {
        return bonus_text;
    }

    public void setBonus_text(String bonus_text) {
        this.bonus_text = bonus_text;
    }

    public String getBonus_text_url() {
        return bonus_text_url;
    }

    public void setBonus_text_url(String bonus_text_url) {
        this.bonus_text_url = bonus_text_url;
    }

    public int getBonus_status() {
        return bonus_status;
    }

    public void setBonus_status(int bonus_status) {
        this.bonus_status = bonus_status;
    }

    public BonusPopup getBonus_popup() {
        return bonus_popup;
    }

    public void setBonus_popup(BonusPopup bonus_popup) {
        this.bonus_popup = bonus_popup;
    }

    /**
     * Returns the nested signup-entrance block, which is separate from getIs_lockin, the int flag
     * for today's check-in.
     */
    public Lockin getLockin() {
        return lockin;
    }

    public void setLockin(Lockin lockin) {
        this.lockin = lockin;
    }

    public CurrentWeek getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(CurrentWeek current_week) {
        this.current_week = current_week;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every holder of
     * this bean.
     */
    public List<MonthList> getMonth_list() {
        return month_list;
    }

    public void setMonth_list(List<MonthList> month_list) {
        this.month_list = month_list;
    }

    public VipInfo getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfo vip_info) {
        this.vip_info = vip_info;
    }

    /**
     * Callers outside this class refer to the returned type as CatalogueBean.Class, which keeps it
     * distinct from java.lang.Class.
     */
    public Class getCls() {
        return cls;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }
}
