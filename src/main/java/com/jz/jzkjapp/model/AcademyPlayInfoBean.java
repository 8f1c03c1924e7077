/*
 * Gathers what the academy audio player shows for one chapter into a single object: the current
 * book and chapter, the ids of neighbouring chapters, the playlist of books with their chapters,
 * the transcript parts, check-in state and banner data. BookMsgBean, ChapterMsgBean, TodayBean,
 * BookListsBean and PartMsgBean are declared here. The pop-up, ranking and ad pieces reuse nested
 * types of AcademyIndexBean, so changing those types also changes this screen's data. Each field
 * is reached through a plain getter and setter with no checks or conversion, and apart from
 * jz_app_name every reference field at the top level starts as null.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 书院音频播放信息：当前书与章节、上一节/下一节、播放列表、文稿、打卡状态、顶部广告和分红横幅。
 */
public class AcademyPlayInfoBean {
    /**
     * The only top-level reference field with a default, so it reads as an empty string when
     * nothing sets it.
     */
    private String jz_app_name = "";
    /** 今日打卡状态：0 未打卡 1 已打卡 2 可打卡 3 今日听书已完成待打卡 */
    private int clock_status;
    /**
     * An int flag that is 0 until set; recommend_name next to it has no default and stays null
     * until set.
     */
    private int is_recommend;
    private String recommend_name;
    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from a real zero;
     * the same holds for pop_up and the chapter ids below.
     */
    private int learnDay;
    /**
     * Held as a string with no default, so it is null, not empty, until set.
     */
    private String study_port;
    private int pop_up;
    /**
     * pop_info, bonus_rank and top_ad use AcademyIndexBean's nested types, so the player and the
     * academy home page share one shape for them; all three are null until set.
     */
    private AcademyIndexBean.PopInfo pop_info;
    private AcademyIndexBean.BonusRank bonus_rank;
    private AcademyIndexBean.TopAd top_ad;
    /**
     * Null until set; once present, its remaining time is text that starts as "0".
     */
    private TodayBean today;
    /** 上一节 id，0 表示没有 */
    private int pre_chapter_id;
    /** 下一节 id，0 表示没有 */
    private int next_chapter_id;
    private int first_chapter_id;
    private int last_chapter_id;
    /**
     * bookMsg and chapterMsg are null until set, so callers check them before reading book or
     * chapter fields; for example, getBookMsg().getType() throws a NullPointerException when no
     * book was set.
     */
    private BookMsgBean bookMsg;
    private ChapterMsgBean chapterMsg;
    /**
     * Both lists are null rather than empty until set, and their getters return the stored list
     * itself, so edits made through a getter change this bean.
     */
    private List<BookListsBean> bookLists;
    private List<PartMsgBean> partMsg;

    /**
     * 当前章节所属的书；type 0 为书院课程（显示打卡），1 为公开课。
     */
    public static class BookMsgBean {
        /**
         * book_id, book_name and book_banner start as empty strings, while mind_img and ebook
         * start as null.
         */
        private String book_id = "";
        private String book_name = "";
        private String book_banner = "";
        /**
         * A primitive int, so an absent type reads as 0 and lands in the first case described in
         * the class comment.
         */
        private int type;
        /** 思维导图图片 */
        private String mind_img;
        /** 对应电子书，可为空 */
        private EbookBean ebook;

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

        public String getBook_banner() {
            return book_banner;
        }

        public void setBook_banner(String book_banner) {
            this.book_banner = book_banner;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMind_img() {
            return mind_img;
        }

        public void setMind_img(String mind_img) {
            this.mind_img = mind_img;
        }

        public EbookBean getEbook() {
            return ebook;
        }

        public void setEbook(EbookBean ebook) {
            this.ebook = ebook;
        }
    }

    /**
     * 与本书对应的电子书产品。
     */
    public static class EbookBean {
        /**
         * All four ids are held as strings that start empty, and nothing in this class parses them
         * into numbers.
         */
        private String product_id = "";
        private String product_type = "";
        private String recommend_id = "";
        private String recommend_type = "";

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

        public String getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public String getRecommend_type() {
            return recommend_type;
        }

        public void setRecommend_type(String recommend_type) {
            this.recommend_type = recommend_type;
        }
    }

    /**
     * 当前章节；position 为已播放秒数（字符串），duration 为总秒数，播放时由播放器写回。
     */
    public static class ChapterMsgBean {
        private String id = "";
        private String title = "";
        private String audio_url = "";
        /**
         * position is text while duration is a long, so comparing them needs a conversion first.
         * For example, position "90" with duration 300 means 90 of 300 seconds played, and an
         * unset position is an empty string, not "0".
         */
        private String position = "";
        private long duration;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }

    /**
     * 今日剩余需收听的秒数。
     */
    public static class TodayBean {
        /**
         * Starts as "0" rather than empty, so a freshly built TodayBean reports zero seconds left
         * instead of blank text.
         */
        private String today_remain_time = "0";

        public String getToday_remain_time() {
            return today_remain_time;
        }

        public void setToday_remain_time(String today_remain_time) {
            this.today_remain_time = today_remain_time;
        }
    }

    /**
     * 播放列表中的一本书；chapters 在展开时由接口填入，isCheck 记录展开状态。
     */
    public static class BookListsBean {
        private String book_id = "";
        private String weekend_book_id = "";
        private String book_name = "";
        /**
         * Null until filled, so readers must handle a null list and not only an empty one.
         */
        private List<AcademyStudyPlanChapterBean> chapters;
        /**
         * Not marked transient here, unlike the same flag in AcademyStudyPlanBookBean, and it is
         * false on each new instance.
         */
        private boolean isCheck;

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getWeekend_book_id() {
            return weekend_book_id;
        }

        public void setWeekend_book_id(String weekend_book_id) {
            this.weekend_book_id = weekend_book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public List<AcademyStudyPlanChapterBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<AcademyStudyPlanChapterBean> chapters) {
            this.chapters = chapters;
        }

        /**
         * Named isCheck/setCheck by the boolean bean pattern, so bean-based tools see the property
         * as check.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    /**
     * 文稿的一段：标题和 HTML 内容。
     */
    public static class PartMsgBean {
        /**
         * Both strings start empty, so a part whose content was never set reads as empty text
         * rather than null.
         */
        private String title = "";
        private String part_content = "";

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPart_content() {
            return part_content;
        }

        public void setPart_content(String part_content) {
            this.part_content = part_content;
        }
    }

    public String getJz_app_name() {
        return jz_app_name;
    }

    public void setJz_app_name(String jz_app_name) {
        this.jz_app_name = jz_app_name;
    }

    public int getClock_status() {
        return clock_status;
    }

    public void setClock_status(int clock_status) {
        this.clock_status = clock_status;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public int getLearnDay() {
        return learnDay;
    }

    public void setLearnDay(int learnDay) {
        this.learnDay = learnDay;
    }

    public String getStudy_port() {
        return study_port;
    }

    public void setStudy_port(String study_port) {
        this.study_port = study_port;
    }

    public int getPop_up() {
        return pop_up;
    }

    public void setPop_up(int pop_up) {
        this.pop_up = pop_up;
    }

    public AcademyIndexBean.PopInfo getPop_info() {
        return pop_info;
    }

    public void setPop_info(AcademyIndexBean.PopInfo pop_info) {
        this.pop_info = pop_info;
    }

    public AcademyIndexBean.BonusRank getBonus_rank() {
        return bonus_rank;
    }

    public void setBonus_rank(AcademyIndexBean.BonusRank bonus_rank) {
        this.bonus_rank = bonus_rank;
    }

    public AcademyIndexBean.TopAd getTop_ad() {
        return top_ad;
    }

    public void setTop_ad(AcademyIndexBean.TopAd top_ad) {
        this.top_ad = top_ad;
    }

    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public int getPre_chapter_id() {
        return pre_chapter_id;
    }

    public void setPre_chapter_id(int pre_chapter_id) {
        this.pre_chapter_id = pre_chapter_id;
    }

    public int getNext_chapter_id() {
        return next_chapter_id;
    }

    public void setNext_chapter_id(int next_chapter_id) {
        this.next_chapter_id = next_chapter_id;
    }

    public int getFirst_chapter_id() {
        return first_chapter_id;
    }

    public void setFirst_chapter_id(int first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public int getLast_chapter_id() {
        return last_chapter_id;
    }

    public void setLast_chapter_id(int last_chapter_id) {
        this.last_chapter_id = last_chapter_id;
    }

    public BookMsgBean getBookMsg() {
        return bookMsg;
    }

    public void setBookMsg(BookMsgBean bookMsg) {
        this.bookMsg = bookMsg;
    }

    public ChapterMsgBean getChapterMsg() {
        return chapterMsg;
    }

    public void setChapterMsg(ChapterMsgBean chapterMsg) {
        this.chapterMsg = chapterMsg;
    }

    public List<BookListsBean> getBookLists() {
        return bookLists;
    }

    public void setBookLists(List<BookListsBean> bookLists) {
        this.bookLists = bookLists;
    }

    public List<PartMsgBean> getPartMsg() {
        return partMsg;
    }

    public void setPartMsg(List<PartMsgBean> partMsg) {
        this.partMsg = partMsg;
    }
}
