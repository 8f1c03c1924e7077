/*
 * Holds the details of one live session as plain fields, each with a getter and setter, plus
 * static nested types for layout, warm-up media, ads, appointment users, camps, managers, goods,
 * products and chapters. No method computes anything. Values go in through the setters and come
 * out unchanged through the getters, and no setter checks its argument. Unset int fields read 0,
 * unset long fields 0L, and unset references (strings, lists, nested beans) read null, so callers
 * must handle null before chaining getters. The outer class and its nested types implement
 * Serializable, so a whole graph can be written with Java serialization as long as every object
 * reached is serializable.
 */
package com.jz.jzkjapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping any field or member here changes that value, and bytes written by
 * the earlier shape then fail to read back with InvalidClassException.
 */
public class LiveInfoBean implements Serializable{

    /**
     * Int codes meant for comparison with live_status. Because an int field defaults to 0, a bean
     * whose live_status was never set compares equal to LIVE_STATUS_DEFAULT, not to either of the
     * other two codes.
     */
    public static final int LIVE_STATUS_DEFAULT = 0;
    public static final int LIVE_STATUS_BEGINNING = 1;
    public static final int LIVE_STATUS_FINISHED = 2;

    /**
     * These match the codes in the comment on the type field. A bean whose type was never set
     * reads 0, which equals neither TYPE_LIVE (1) nor TYPE_PLAYBACK (2), so checks written as
     * `type == TYPE_LIVE` and `type == TYPE_PLAYBACK` can both be false.
     */
    public static final int TYPE_LIVE = 1;  //直播
    public static final int TYPE_PLAYBACK = 2;  //回放

    /**
     * Plain int with no validation. A bean that was never filled reports id 0, so 0 cannot be told
     * apart from a missing value through this field alone.
     */
    private int id;
    private String name;
    private String desc;
    /**
     * Both times are long and are stored as given. This class never checks that end_time is at or
     * after start_time, and never fixes their unit.
     */
    private long start_time;
    private long end_time;
    private int live_status;
    private int teacher_id;
    private int screen_direction;
    private String cover;
    private String detail;
    private int notify_type;
    /**
     * Independent of is_silence_all further down. Setting one flag leaves the other untouched, so
     * code that needs both states must read both.
     */
    private int is_silence;
    private String push_url;
    private String im_group_id;
    private String play_url;
    private String teacher_name;
    private String teacher_avatar;
    private String teacher_desc;
    private int appointment_count;
    private int is_manager;
    /**
     * Declared int, unlike the long start_time, end_time and current_time. It holds at most
     * 2147483647, so a value wider than that cannot be stored here without changing the type.
     */
    private int silence_expire_time;
    private int is_appointment;
    /**
     * manager_list, white_user_list and guest_list all hold ManagerListBean elements. The element
     * type therefore gives no hint which list an entry came from; only the field it sits in does.
     */
    private List<ManagerListBean> manager_list;
    private List<ManagerListBean> white_user_list;
    /**
     * Separate from LayoutInfoBean.view_mode. Writing one leaves the other as it was.
     */
    private int view_mode;
    private String bg_img;
    /**
     * Null until set. Reads such as getLayout_info().getTemplate() throw NullPointerException on a
     * bean without layout info.
     */
    private LayoutInfoBean layout_info;
    private int has_push_message;
    private int record_expires;
    private int type;                  //1直播 2回放
    private int viewer_count;          //在线人数
    private int group_entrance;
    private String group_entrance_link;
    private String group_entrance_qrcode;
    private String group_entrance_title;
    private String group_entrance_content;
    private String share_link;
    private String share_image;
    private String share_desc;
    private String share_title;
    private int is_silence_all;

    private int stop_push;
    private int is_record;
    /**
     * fast_play_url and the play_url variants below are separate strings. This class offers no
     * fallback between them: asking for one that was never set returns null even when another URL
     * is filled.
     */
    private String fast_play_url;
    private String guide_img;
    private String guide_link;
    /**
     * The only camelCase field name in this class; the rest use underscores. Keep the spelling as
     * it stands, because renaming any field changes the computed serialVersionUID.
     */
    private String customQrCode;
    private int stream_type;
    private int like_num;
    private int teacher_user_id;
    private String assistant_avatar;
    private int play_count;
    private List<AppointmentUserBean> appointment_user;
    /**
     * Stored exactly as given, with no link to start_time or end_time. Any difference between them
     * is left to the caller to compute, in whatever unit the values use.
     */
    private long current_time;
    /**
     * Each variant is independent. If only play_url is set, getPlay_url_bq, getPlay_url_gq and
     * getPlay_url_lc all return null.
     */
    private String play_url_bq;
    private String play_url_gq;
    private String play_url_lc;
    private String fast_play_url_bq;
    private String fast_play_url_lc;
    private String fast_play_url_gq;
    /**
     * Like the other int flags here, this reads 0 when never set. A value of 0 means either an
     * explicit 0 or no data.
     */
    private int is_open_trtc;
    private int live_client;
    /**
     * Int, while LayoutInfoBean.join_anchor_uid is a String. Comparing the two needs an explicit
     * conversion.
     */
    private int join_anchor;
    private String lottery_h5_url;
    private String lottery_winner_url;
    /**
     * Serializing this bean with a non-null address succeeds only if that LogisticsAddress object
     * is itself serializable. A null address is simply written as null.
     */
    private LogisticsAddress address;



    /**
     * Like every accessor pair in this class, the getter returns the field and the setter
     * overwrites it with no range check.
     */
    public int getIs_open_trtc() {
        return is_open_trtc;
    }

    public void setIs_open_trtc(int is_open_trtc) {
        this.is_open_trtc = is_open_trtc;
    }

    public int getLive_client() {
        return live_client;
    }

    public void setLive_client(int live_client) {
        this.live_client = live_client;
    }

    public int getJoin_anchor() {
        return join_anchor;
    }

    public void setJoin_anchor(int join_anchor) {
        this.join_anchor = join_anchor;
    }

    public String getLottery_h5_url() {
        return lottery_h5_url;
    }

    public void setLottery_h5_url(String lottery_h5_url) {
        this.lottery_h5_url = lottery_h5_url;
    }

    public String getLottery_winner_url() {
        return lottery_winner_url;
    }

    public void setLottery_winner_url(String lottery_winner_url) {
        this.lottery_winner_url = lottery_winner_url;
    }

    public int getIs_activity_anniversary() {
        return is_activity_anniversary;
    }

    public void setIs_activity_anniversary(int is_activity_anniversary) {
        this.is_activity_anniversary = is_activity_anniversary;
    }

    /**
     * Declared after its accessors. Java resolves fields by name anywhere in the class body, so
     * the declaration's position does not matter to the getter and setter above.
     */
    private int is_activity_anniversary;

    public int getIs_lottery() {
        return is_lottery;
    }

    public void setIs_lottery(int is_lottery) {
        this.is_lottery = is_lottery;
    }

    private int  is_lottery;

    public int getCan_draw() {
        return can_draw;
    }

    public void setCan_draw(int can_draw) {
        this.can_draw = can_draw;
    }

    private int can_draw;

    public int getIs_invitation() {
        return is_invitation;
    }

    public void setIs_invitation(int is_invitation) {
        this.is_invitation = is_invitation;
    }

    private int is_invitation;

    public int getIs_show_play_count() {
        return is_show_play_count;
    }

    public void setIs_show_play_count(int is_show_play_count) {
        this.is_show_play_count = is_show_play_count;
    }

    private int is_show_play_count;

    /**
     * Null until set. An empty list and a missing list are different states, so callers iterating
     * it must check for null first.
     */
    private List<ChapterList> chapter_list;

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this bean's list.
     */
    public List<ChapterList> getChapter_list() {
        return chapter_list;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up
     * through getChapter_list.
     */
    public void setChapter_list(List<ChapterList> chapter_list) {
        this.chapter_list = chapter_list;
    }

    /**
     * Null when no warm-up data was set. Check it before reading media_url or play_mode from it.
     */
    private WarmUpInfo warm_up_info;

    public WarmUpInfo getWarm_up_info() {
        return warm_up_info;
    }

    public void setWarm_up_info(WarmUpInfo warm_up_info) {
        this.warm_up_info = warm_up_info;
    }

    private int has_resource;

    public int getHas_resource() {
        return has_resource;
    }

    public void setHas_resource(int has_resource) {
        this.has_resource = has_resource;
    }

    private int raise_hand;

    public int getRaise_hand() {
        return raise_hand;
    }

    public void setRaise_hand(int raise_hand) {
        this.raise_hand = raise_hand;
    }

    private int is_hands_up;

    public int getIs_hands_up() {
        return is_hands_up;
    }

    public void setIs_hands_up(int is_hands_up) {
        this.is_hands_up = is_hands_up;
    }

    /**
     * Kept apart from play_url and its variants. Setting this does not fill any of them, and the
     * reverse is also true.
     */
    private String tou_ping_play_url;


    /**
     * Shares ManagerListBean with manager_list and white_user_list but is stored and returned
     * independently of them.
     */
    private List<ManagerListBean> guest_list;




    private int is_intelligent;

    public int getIs_quality_report() {
        return is_quality_report;
    }

    public void setIs_quality_report(int is_quality_report) {
        this.is_quality_report = is_quality_report;
    }

    private int is_quality_report;



    /**
     * For Java serialization to succeed, both the list implementation and every GoodsListBean in
     * it must be serializable. GoodsListBean is, but its address field may point to another type.
     */
    private List<GoodsListBean> goods_list;

    public int getSub_pic() {
        return sub_pic;
    }

    public void setSub_pic(int sub_pic) {
        this.sub_pic = sub_pic;
    }

    private int sub_pic;



    public String getTou_ping_play_url() {
        return tou_ping_play_url;
    }

    public void setTou_ping_play_url(String tou_ping_play_url) {
        this.tou_ping_play_url = tou_ping_play_url;
    }


    /**
     * Null until set. Its getter returns the live list reference, as chapter_list's does.
     */
    private List<CampList> camp_list;

    public List<CampList> getCamp_list() {
        return camp_list;
    }

    public void setCamp_list(List<CampList> camp_list) {
        this.camp_list = camp_list;
    }

    public List<ManagerListBean> getGuest_list() {
        return guest_list;
    }

    public void setGuest_list(List<ManagerListBean> guest_list) {
        this.guest_list = guest_list;
    }

    public int getIs_intelligent() {
        return is_intelligent;
    }

    public void setIs_intelligent(int is_intelligent) {
        this.is_intelligent = is_intelligent;
    }

    /**
     * Independent of GoodsListBean.address. Setting the outer address leaves every goods item's
     * address as it was.
     */
    public LogisticsAddress getAddress() {
        return address;
    }

    public void setAddress(LogisticsAddress address) {
        this.address = address;
    }

    /**
     * Plain int code with no constants defined for it in this class. It defaults to 0.
     */
    public int getStream_type() {
        return stream_type;
    }

    public void setStream_type(int stream_type) {
        this.stream_type = stream_type;
    }

    /**
     * Returns null when only play_url was filled. No default is substituted here.
     */
    public String getPlay_url_bq() {
        return play_url_bq;
    }

    public void setPlay_url_bq(String play_url_bq) {
        this.play_url_bq = play_url_bq;
    }

    public String getPlay_url_gq() {
        return play_url_gq;
    }

    public void setPlay_url_gq(String play_url_gq) {
        this.play_url_gq = play_url_gq;
    }

    public String getPlay_url_lc() {
        return play_url_lc;
    }

    public void setPlay_url_lc(String play_url_lc) {
        this.play_url_lc = play_url_lc;
    }

    public String getFast_play_url_bq() {
        return fast_play_url_bq;
    }

    public void setFast_play_url_bq(String fast_play_url_bq) {
        this.fast_play_url_bq = fast_play_url_bq;
    }

    public String getFast_play_url_lc() {
        return fast_play_url_lc;
    }

    public void setFast_play_url_lc(String fast_play_url_lc) {
        this.fast_play_url_lc = fast_play_url_lc;
    }

    public String getFast_play_url_gq() {
        return fast_play_url_gq;
    }

    public void setFast_play_url_gq(String fast_play_url_gq) {
        this.fast_play_url_gq = fast_play_url_gq;
    }

    /**
     * A raw long copied in by the setter. Nothing here refreshes it, so it keeps whatever value it
     * was given until set again.
     */
    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    /**
     * Returns the stored list reference, or null if never set, so a null check must come before
     * iteration.
     */
    public List<AppointmentUserBean> getAppointment_user() {
        return appointment_user;
    }

    public void setAppointment_user(List<AppointmentUserBean> appointment_user) {
        this.appointment_user = appointment_user;
    }

    public String getAssistant_avatar() {
        return assistant_avatar;
    }

    public void setAssistant_avatar(String assistant_avatar) {
        this.assistant_avatar = assistant_avatar;
    }

    public int getTeacher_user_id() {
        return teacher_user_id;
    }

    public void setTeacher_user_id(int teacher_user_id) {
        this.teacher_user_id = teacher_user_id;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getFast_play_url() {
        return fast_play_url;
    }

    public void setFast_play_url(String fast_play_url) {
        this.fast_play_url = fast_play_url;
    }

    public int getIs_record() {
        return is_record;
    }

    public void setIs_record(int is_record) {
        this.is_record = is_record;
    }

    public int getStop_push() {
        return stop_push;
    }

    public void setStop_push(int stop_push) {
        this.stop_push = stop_push;
    }

    public String getGuide_img() {
        return guide_img;
    }

    public void setGuide_img(String guide_img) {
        this.guide_img = guide_img;
    }

    public String getGuide_link() {
        return guide_link;
    }

    public void setGuide_link(String guide_link) {
        this.guide_link = guide_link;
    }

    public String getCustomQrCode() {
        return customQrCode;
    }

    public void setCustomQrCode(String customQrCode) {
        this.customQrCode = customQrCode;
    }

    public int getView_mode() {
        return view_mode;
    }

    public void setView_mode(int view_mode) {
        this.view_mode = view_mode;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    /**
     * Wrapper around an AdSchoolBean. Both this field and the wrapped value can be null.
     */
    private AdBean ad;

    /**
     * getAd().getAd_school() can fail at either step: when ad is null, or when the returned AdBean
     * holds a null ad_school.
     */
    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public int getHas_push_message() {
        return has_push_message;
    }

    public void setHas_push_message(int has_push_message) {
        this.has_push_message = has_push_message;
    }

    /**
     * Holds warm-up media settings; the outer class stores it in warm_up_info. Its constants match
     * the codes in the play_mode comment.
     */
    public static class WarmUpInfo implements Serializable {
        /**
         * An unset play_mode reads 0, which matches neither PLAY_MODE_SINGLE nor PLAY_MODE_REPEAT.
         */
        public static final int PLAY_MODE_SINGLE = 1;  //单次
        public static final int PLAY_MODE_REPEAT = 2;  //重复
        /**
         * Null when no media was set. No check ties it to media_duration.
         */
        private String media_url;

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        /**
         * Same unit as play_point (seconds, per the field comments), so they compare directly. For
         * example, a play_point of 30 is before the end of a 120-second media_duration.
         */
        public int getMedia_duration() {
            return media_duration;
        }

        public void setMedia_duration(int media_duration) {
            this.media_duration = media_duration;
        }

        public int getPlay_point() {
            return play_point;
        }

        public void setPlay_point(int play_point) {
            this.play_point = play_point;
        }

        /**
         * Minutes, as the field comment says, and an int, unlike the outer long start_time. For
         * example, a start_time of 5 equals 300 seconds, which is the figure to use when comparing
         * it with play_point or media_duration.
         */
        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getPlay_mode() {
            return play_mode;
        }

        public void setPlay_mode(int play_mode) {
            this.play_mode = play_mode;
        }

        /**
         * These fields sit after their accessors. Field order in the source does not affect what
         * the getters above return.
         */
        private int media_duration;  //时长-秒
        private int play_point;      //播放点-秒
        private int start_time;      //开始时间-分钟
        private int play_mode;       //播放模式 1-单次播放 2-重复播放
    }

    /**
     * Adds one level of nesting around AdSchoolBean. It must stay Serializable because the outer
     * bean holds it in a field.
     */
    public static class AdBean implements Serializable {

        private AdSchoolBean ad_school;

        public AdSchoolBean getAd_school() {
            return ad_school;
        }

        public void setAd_school(AdSchoolBean ad_school) {
            this.ad_school = ad_school;
        }

    }

    /**
     * Appointment user entries stored in appointment_user. Its avatar field is named avatarurl,
     * unlike ManagerListBean's avatar.
     */
    public static class AppointmentUserBean implements Serializable {

        private int user_id;
        /**
         * Spelled avatarurl with no underscore. Keep that spelling when mapping or copying from
         * ManagerListBean.avatar.
         */
        private String avatarurl;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }
    }

    /**
     * Three values held side by side. No code here keeps clock_status, clock_layout and
     * clock_layout_text consistent with one another.
     */
    public static class AdSchoolBean implements Serializable {

        private int clock_status;
        private int clock_layout;
        /**
         * A String next to the int clock_layout. It is stored and returned with no link to that
         * code.
         */
        private String clock_layout_text;

        public int getClock_status() {
            return clock_status;
        }

        public void setClock_status(int clock_status) {
            this.clock_status = clock_status;
        }

        public int getClock_layout() {
            return clock_layout;
        }

        public void setClock_layout(int clock_layout) {
            this.clock_layout = clock_layout;
        }

        public String getClock_layout_text() {
            return clock_layout_text;
        }

        public void setClock_layout_text(String clock_layout_text) {
            this.clock_layout_text = clock_layout_text;
        }
    }

    /**
     * Layout settings held in layout_info. Its view_mode is a separate field from the outer
     * view_mode.
     */
    public static class LayoutInfoBean implements Serializable {

        private int template;
        private int definition;
        private int small_position;
        /**
         * A String, while small_position is an int. Any numeric use of small_size needs parsing by
         * the caller.
         */
        private String small_size;
        private int view_mode;
        /**
         * Stored as a String; the outer join_anchor is an int. The two are set and read
         * separately.
         */
        private String join_anchor_uid;
        private int is_guest;
        private int is_teacher_opt;
        private String text;

        public int getTemplate() {
            return template;
        }

        public void setTemplate(int template) {
            this.template = template;
        }

        public int getDefinition() {
            return definition;
        }

        public void setDefinition(int definition) {
            this.definition = definition;
        }

        public int getSmall_position() {
            return small_position;
        }

        public void setSmall_position(int small_position) {
            this.small_position = small_position;
        }

        public String getSmall_size() {
            return small_size;
        }

        public void setSmall_size(String small_size) {
            this.small_size = small_size;
        }

        public int getView_mode() {
            return view_mode;
        }

        public void setView_mode(int view_mode) {
            this.view_mode = view_mode;
        }

        public String getJoin_anchor_uid() {
            return join_anchor_uid;
        }

        public void setJoin_anchor_uid(String join_anchor_uid) {
            this.join_anchor_uid = join_anchor_uid;
        }

        public int getIs_guest() {
            return is_guest;
        }

        public void setIs_guest(int is_guest) {
            this.is_guest = is_guest;
        }

        public int getIs_teacher_opt() {
            return is_teacher_opt;
        }

        public void setIs_teacher_opt(int is_teacher_opt) {
            this.is_teacher_opt = is_teacher_opt;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Entries of camp_list. camp_id is an int, while camp_name and project_name are strings that
     * may be null.
     */
    public static class CampList implements Serializable {

        private int camp_id;
        private String camp_name;
        private String project_name;

        public int getCamp_id() {
            return camp_id;
        }

        public void setCamp_id(int camp_id) {
            this.camp_id = camp_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getCamp_name() {
            return camp_name;
        }

        public void setCamp_name(String camp_name) {
            this.camp_name = camp_name;
        }

    }

    /**
     * Shared element type for manager_list, white_user_list and guest_list. It has both an int
     * user_id and a String im_user_id.
     */
    public static class ManagerListBean implements Serializable {

        private int user_id;
        /**
         * A String kept separately from the int user_id. Nothing here derives one from the other.
         */
        private String im_user_id;
        private String avatar;
        private String nick_name;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getIm_user_id() {
            return im_user_id;
        }

        public void setIm_user_id(String im_user_id) {
            this.im_user_id = im_user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }

    /**
     * One goods entry in goods_list. It mixes boxed Double prices that can be null with primitive
     * numbers that default to 0, so each numeric getter has its own empty case.
     */
    public static class GoodsListBean implements Serializable {
        private int id;
        private String cover;
        private String h5_link;
        private String app_link;
        private int app_product_id;
        private int app_product_type;
        private int is_buy;
        private String app_product_name;
        /**
         * Boxed Double, so it is null when never set. Unboxing a null, as in `double p =
         * getPrice()`, throws NullPointerException, while a set value such as 9.9 unboxes
         * normally.
         */
        private Double price;
        private int broadcast_product_type;
        private int breaking_skin_id;
        private int ticket_activity_id;
        private int ticket_id;
        /**
         * Boxed Double, like price, and null when never set.
         */
        private Double ticket_price;
        /**
         * long, unlike the int ticket fields around it. Nothing here compares it with the outer
         * current_time.
         */
        private long ticket_expire_end;
        private int show_page;
        private int is_recommend;
        private String ticket_name;
        private int ticket_tips_show;
        private int ticket_button_show;
        /**
         * Primitive double, unlike price and ticket_price. An unset value reads 0.0, which cannot
         * be told apart from a real 0.0.
         */
        private double buy_discount_price;
        /**
         * Nested ProductBean, null when not set. Its product_id is a String, while app_product_id
         * here is an int.
         */
        private ProductBean buy_discount_product;
        private int package_id;
        private int is_show_pay;
        /**
         * A String, while the other is_ fields are ints. Compare it as text, not with `== 1`.
         */
        private String is_logistics;
        private int ticket_is_show;
        private int show_if_tag;
        private int is_high;
        private String module_name;
        private String module_id;
        /**
         * Stored long value with no method reading or deriving it here.
         */
        private long ts;

        public LogisticsAddress getAddress() {
            return address;
        }

        public void setAddress(LogisticsAddress address) {
            this.address = address;
        }

        /**
         * Its own LogisticsAddress, separate from the outer bean's address.
         */
        private LogisticsAddress address;



        public String getIs_logistics() {
            return is_logistics;
        }

        public void setIs_logistics(String is_logistics) {
            this.is_logistics = is_logistics;
        }

        public long getTs() {
            return ts;
        }

        public void setTs(long ts) {
            this.ts = ts;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public int getIs_high() {
            return is_high;
        }

        public void setIs_high(int is_high) {
            this.is_high = is_high;
        }

        public int getTicket_is_show() {
            return ticket_is_show;
        }

        public void setTicket_is_show(int ticket_is_show) {
            this.ticket_is_show = ticket_is_show;
        }

        public int getIs_show_pay() {
            return is_show_pay;
        }

        public void setIs_show_pay(int is_show_pay) {
            this.is_show_pay = is_show_pay;
        }

        public int getShow_if_tag() {
            return show_if_tag;
        }

        public void setShow_if_tag(int show_if_tag) {
            this.show_if_tag = show_if_tag;
        }

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public int getTicket_tips_show() {
            return ticket_tips_show;
        }

        public void setTicket_tips_show(int ticket_tips_show) {
            this.ticket_tips_show = ticket_tips_show;
        }

        public int getTicket_button_show() {
            return ticket_button_show;
        }

        public void setTicket_button_show(int ticket_button_show) {
            this.ticket_button_show = ticket_button_show;
        }

        /**
         * Returns a primitive, so this getter never throws for a missing value; it returns 0.0
         * instead.
         */
        public double getBuy_discount_price() {
            return buy_discount_price;
        }

        public void setBuy_discount_price(double buy_discount_price) {
            this.buy_discount_price = buy_discount_price;
        }

        public ProductBean getBuy_discount_product() {
            return buy_discount_product;
        }

        public void setBuy_discount_product(ProductBean buy_discount_product) {
            this.buy_discount_product = buy_discount_product;
        }

        public int getShow_page() {
            return show_page;
        }

        public void setShow_page(int show_page) {
            this.show_page = show_page;
        }

        public long getTicket_expire_end() {
            return ticket_expire_end;
        }

        public void setTicket_expire_end(long ticket_expire_end) {
            this.ticket_expire_end = ticket_expire_end;
        }

        /**
         * May return null. Assigning the result to a double without a null check throws
         * NullPointerException.
         */
        public Double getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(Double ticket_price) {
            this.ticket_price = ticket_price;
        }

        public int getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(int ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getApp_product_name() {
            return app_product_name;
        }

        public void setApp_product_name(String app_product_name) {
            this.app_product_name = app_product_name;
        }

        /**
         * May return null. This is the same unboxing case as getTicket_price.
         */
        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getBroadcast_product_type() {
            return broadcast_product_type;
        }

        public void setBroadcast_product_type(int broadcast_product_type) {
            this.broadcast_product_type = broadcast_product_type;
        }

        public int getBreaking_skin_id() {
            return breaking_skin_id;
        }

        public void setBreaking_skin_id(int breaking_skin_id) {
            this.breaking_skin_id = breaking_skin_id;
        }

        public int getTicket_activity_id() {
            return ticket_activity_id;
        }

        public void setTicket_activity_id(int ticket_activity_id) {
            this.ticket_activity_id = ticket_activity_id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getH5_link() {
            return h5_link;
        }

        public void setH5_link(String h5_link) {
            this.h5_link = h5_link;
        }

        public String getApp_link() {
            return app_link;
        }

        public void setApp_link(String app_link) {
            this.app_link = app_link;
        }

        public int getApp_product_type() {
            return app_product_type;
        }

        public void setApp_product_type(int app_product_type) {
            this.app_product_type = app_product_type;
        }

        public int getApp_product_id() {
            return app_product_id;
        }

        public void setApp_product_id(int app_product_id) {
            this.app_product_id = app_product_id;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }
    }

    /**
     * Every field here is a String, including product_type and product_id. Matching them against
     * int fields such as GoodsListBean.app_product_id needs a conversion.
     */
    public static class ProductBean implements Serializable{

        private String product_type;
        private String product_id;
        private String name;

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Entries of chapter_list. Every field is a String that defaults to null.
     */
    public static class ChapterList implements Serializable{
        private String chapter_id;
        private String chapter_title;
        private String product_name;



        /**
         * A String, as in ProductBean. It is compared and stored as text.
         */
        private String product_id;

        public String getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public void setChapter_title(String chapter_title) {
            this.chapter_title = chapter_title;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

    }


    /**
     * From here on the accessors cover the fields declared near the top of the class. Each is a
     * plain read or overwrite.
     */
    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getScreen_direction() {
        return screen_direction;
    }

    public void setScreen_direction(int screen_direction) {
        this.screen_direction = screen_direction;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(int notify_type) {
        this.notify_type = notify_type;
    }

    public int getIs_silence() {
        return is_silence;
    }

    public void setIs_silence(int is_silence) {
        this.is_silence = is_silence;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public String getTeacher_desc() {
        return teacher_desc;
    }

    public void setTeacher_desc(String teacher_desc) {
        this.teacher_desc = teacher_desc;
    }

    public int getAppointment_count() {
        return appointment_count;
    }

    public void setAppointment_count(int appointment_count) {
        this.appointment_count = appointment_count;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    /**
     * Returns the int field, capped at 2147483647 by its type.
     */
    public int getSilence_expire_time() {
        return silence_expire_time;
    }

    public void setSilence_expire_time(int silence_expire_time) {
        this.silence_expire_time = silence_expire_time;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    /**
     * Returns the shared list reference, or null. Modifying the result changes this bean.
     */
    public List<ManagerListBean> getManager_list() {
        return manager_list;
    }

    public void setManager_list(List<ManagerListBean> manager_list) {
        this.manager_list = manager_list;
    }

    /**
     * Returns the live list, or null when never set. Iterate it only after a null check.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public List<ManagerListBean> getWhite_user_list() {
        return white_user_list;
    }

    public void setWhite_user_list(List<ManagerListBean> white_user_list) {
        this.white_user_list = white_user_list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Raw long as stored. Zero means either an explicit 0 or never set.
     */
    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    /**
     * Returns the raw int. Compare it with the LIVE_STATUS_ constants, keeping in mind that unset
     * reads 0.
     */
    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    /**
     * May return null. Guard before calling any LayoutInfoBean getter on the result.
     */
    public LayoutInfoBean getLayout_info() {
        return layout_info;
    }

    public void setLayout_info(LayoutInfoBean layout_info) {
        this.layout_info = layout_info;
    }

    public int getRecord_expires() {
        return record_expires;
    }

    public void setRecord_expires(int record_expires) {
        this.record_expires = record_expires;
    }

    /**
     * Returns 0 when unset, so a check against TYPE_LIVE and TYPE_PLAYBACK needs a third branch
     * for 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewer_count() {
        return viewer_count;
    }

    public void setViewer_count(int viewer_count) {
        this.viewer_count = viewer_count;
    }

    public int getGroup_entrance() {
        return group_entrance;
    }

    public void setGroup_entrance(int group_entrance) {
        this.group_entrance = group_entrance;
    }

    public String getGroup_entrance_link() {
        return group_entrance_link;
    }

    public void setGroup_entrance_link(String group_entrance_link) {
        this.group_entrance_link = group_entrance_link;
    }

    public String getGroup_entrance_qrcode() {
        return group_entrance_qrcode;
    }

    public void setGroup_entrance_qrcode(String group_entrance_qrcode) {
        this.group_entrance_qrcode = group_entrance_qrcode;
    }

    public String getGroup_entrance_title() {
        return group_entrance_title;
    }

    public void setGroup_entrance_title(String group_entrance_title) {
        this.group_entrance_title = group_entrance_title;
    }

    public String getGroup_entrance_content() {
        return group_entrance_content;
    }

    public void setGroup_entrance_content(String group_entrance_content) {
        this.group_entrance_content = group_entrance_content;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    /**
     * Read separately from getIs_silence. Each returns only its own field.
     */
    public int getIs_silence_all() {
        return is_silence_all;
    }

    public void setIs_silence_all(int is_silence_all) {
        this.is_silence_all = is_silence_all;
    }

}
