/*
 * Holds the logged-in user's data as plain values: one top-level bean with nested static classes
 * for the profile, the login flag, the coupon reminder, the activities, the tags and the share
 * codes. No method computes or checks anything, and each getter returns its field as stored. A
 * field that is never filled stays null for objects and strings, and 0 or 0.0 for numbers. Callers
 * reach nested values through chained getters such as getActivity_config().getDistribute(), and
 * any link in that chain may be null. Only user_info, app_info and the user's phone can be
 * replaced through setters.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 当前登录用户的完整信息（登录、获取用户信息接口返回，并以 JSON 缓存在本地）：
 * user_info 为用户资料与会员状态（退出登录时置空），security_key / refresh_token 为登录凭证，jzapp 为版本更新信息，
 * activity_config / activity_tags 为运营活动配置与角标，其余为各入口开关与链接。
 * 写成 Java bean：调用方既把 user_info 置空，又直接读取 user_info、jzapp、activity_config 的成员。
 */
public class UserMainInfoBean {
    /**
     * Nothing here guards against a null user_info after logout, so every reader of its members
     * must check getUser_info() for null first.
     */
    private UserInfoBean user_info;
    private AppInfo app_info;
    /**
     * The credentials have getters only, so this class cannot update them in place; new values
     * arrive with a whole new bean.
     */
    private String security_key;
    private String refresh_token;
    private UpdateInfoBean jzapp;
    private Ticket ticket;
    private ActivityConfig activity_config;
    private ActivityTags activity_tags;
    private ProductVipTags product_vip_tags;
    private ShareApp share_app;
    private String font_style;
    private String hx_customer_srv_url;
    private String link_invoice_center;
    private String kf;
    /**
     * These three int switches are exposed as raw numbers; comparing one with a value is left to
     * each caller.
     */
    private int is_open_bw;
    private int show_question;
    private int show_works_in_my_works;
    private String product_type;
    private String renew_product_id;
    private String vip_skin;
    /**
     * May be null, and the getter hands out this same list, so a caller that changes the returned
     * list changes the bean's copy too.
     */
    private List<String> vip_text;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * With setApp_info, this is the only way to alter the top-level bean after it is built;
     * passing null is allowed and simply clears the field.
     */
    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public AppInfo getApp_info() {
        return app_info;
    }

    public void setApp_info(AppInfo app_info) {
        this.app_info = app_info;
    }

    public String getSecurity_key() {
        return security_key;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public UpdateInfoBean getJzapp() {
        return jzapp;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public ActivityConfig getActivity_config() {
        return activity_config;
    }

    public ActivityTags getActivity_tags() {
        return activity_tags;
    }

    public ProductVipTags getProduct_vip_tags() {
        return product_vip_tags;
    }

    public ShareApp getShare_app() {
        return share_app;
    }

    public String getFont_style() {
        return font_style;
    }

    public String getHx_customer_srv_url() {
        return hx_customer_srv_url;
    }

    public String getLink_invoice_center() {
        return link_invoice_center;
    }

    public String getKf() {
        return kf;
    }

    public int getIs_open_bw() {
        return is_open_bw;
    }

    public int getShow_question() {
        return show_question;
    }

    public int getShow_works_in_my_works() {
        return show_works_in_my_works;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getRenew_product_id() {
        return renew_product_id;
    }

    public String getVip_skin() {
        return vip_skin;
    }

    /**
     * Returns the stored reference itself, not a defensive copy.
     */
    public List<String> getVip_text() {
        return vip_text;
    }

    /**
     * 用户资料与会员状态；vip_status 0 未开通、1 开通中、2 已到期、3 已过体验期，
     * expire_type 为 2 且 show_renewal_popup 为 1 时弹续费提醒。
     */
    public static class UserInfoBean {
        private int user_id;
        private String nickname;
        private String avatarurl;
        private String phone;
        private int gender;
        /**
         * is_vip, vip_type and vip_status are independent ints, and nothing in this class keeps
         * them consistent with one another.
         */
        private int is_vip;
        private int vip_type;
        private int vip_status;
        private String vip_status_tips;
        private String vip_msg;
        /**
         * Money, dates and day counts come as strings and are passed through unparsed, so
         * formatting and arithmetic are up to the caller.
         */
        private String save_money;
        private String expire_date;
        private String expire_day;
        private String end_time;
        private int expire_type;
        private int show_renewal_popup;
        private String renewal_popup_image;
        /**
         * Balances are doubles with no rounding here; a missing value reads as 0.0, the same as a
         * real zero balance.
         */
        private double pocket_money;
        private double total_money;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The only setter in the profile, so the phone is the one profile value that can be
         * changed without replacing user_info.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getGender() {
            return gender;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getVip_type() {
            return vip_type;
        }

        public int getVip_status() {
            return vip_status;
        }

        public String getVip_status_tips() {
            return vip_status_tips;
        }

        public String getVip_msg() {
            return vip_msg;
        }

        public String getSave_money() {
            return save_money;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public String getExpire_day() {
            return expire_day;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getExpire_type() {
            return expire_type;
        }

        public int getShow_renewal_popup() {
            return show_renewal_popup;
        }

        public String getRenewal_popup_image() {
            return renewal_popup_image;
        }

        public double getPocket_money() {
            return pocket_money;
        }

        public double getTotal_money() {
            return total_money;
        }
    }

    /**
     * 登录相关的应用信息；is_first_login 为 1 表示首次登录。
     */
    public static class AppInfo {
        /**
         * An int flag; when the key is absent it reads as 0, the same as "not first login".
         */
        private int is_first_login;

        public int getIs_first_login() {
            return is_first_login;
        }
    }

    /**
     * 优惠券到期提醒：expire_show 为 1 且 expire_text 非空时在“我的”tab 上方提示。
     */
    public static class Ticket {
        /**
         * expire_show alone does not decide the reminder; expire_text must also be non-empty, and
         * a null text counts as empty.
         */
        private int expire_show;
        private String expire_text;

        public int getExpire_show() {
            return expire_show;
        }

        public String getExpire_text() {
            return expire_text;
        }
    }

    /**
     * 各运营活动的配置；LocalBeanInfo.getActivityInfo 按优先级取其中正在展示入口的一个。
     */
    public static class ActivityConfig {
        /**
         * Any activity the server leaves out stays null, so check the ChildBean for null before
         * calling getIs_show_entry() on it.
         */
        private ChildBean packet;
        private ChildBean lama;
        private ChildBean act618;
        private ChildBean sec_kill;
        private ChildBean new_goods;
        private ChildBean women_day;
        private ChildBean anniversary;
        private ChildBean eleven;
        private ChildBean new_year;
        /**
         * act423 and distribute use their own types and are not ChildBean, so code that loops over
         * the ChildBean activities does not cover them.
         */
        private Act423 act423;
        private Distribute distribute;

        public ChildBean getPacket() {
            return packet;
        }

        public ChildBean getLama() {
            return lama;
        }

        public ChildBean getAct618() {
            return act618;
        }

        public ChildBean getSec_kill() {
            return sec_kill;
        }

        public ChildBean getNew_goods() {
            return new_goods;
        }

        public ChildBean getWomen_day() {
            return women_day;
        }

        public ChildBean getAnniversary() {
            return anniversary;
        }

        public ChildBean getEleven() {
            return eleven;
        }

        public ChildBean getNew_year() {
            return new_year;
        }

        public Act423 getAct423() {
            return act423;
        }

        public Distribute getDistribute() {
            return distribute;
        }
    }

    /**
     * 一个运营活动：is_show_entry 为 1 时展示入口，popup_image / ticket_amount 为活动弹窗背景与券额，live 为活动直播入口。
     */
    public static class ChildBean {
        /**
         * This type is shared by all nine ChildBean activities, so a change to its fields affects
         * every one of them.
         */
        private int is_show_entry;
        private String popup_image;
        private String ticket_amount;
        /**
         * May be null for an activity that has no live room; getId() and getCover() can be read
         * only after that check.
         */
        private Live live;

        public int getIs_show_entry() {
            return is_show_entry;
        }

        public String getPopup_image() {
            return popup_image;
        }

        public String getTicket_amount() {
            return ticket_amount;
        }

        public Live getLive() {
            return live;
        }
    }

    /**
     * 活动直播入口。
     */
    public static class Live {
        private String id;
        private String cover;

        public String getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }
    }

    /**
     * 4.23 读书日分享活动：入口开关、落地页 h5_url 与分享提示文案 text。
     */
    public static class Act423 {
        /**
         * An int here, unlike the String switch in Distribute, so the two entry flags must be
         * compared in different ways.
         */
        private int is_show_entry;
        private String h5_url;
        private String text;

        public int getIs_show_entry() {
            return is_show_entry;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * “我的”页分销（阅读推广）入口：is_show_entry 为 "1" 且 link 非空时展示，有 center_cover 时显示图片入口，
     * red_time 变化时显示红点。
     */
    public static class Distribute {
        /**
         * A String, not an int, so compare it as "1".equals(getIs_show_entry()); with a null value
         * that gives false and the entry stays hidden.
         */
        private String is_show_entry;
        private String center_cover;
        private String link;
        /**
         * Exposed only as a raw int; this class keeps no earlier value, so detecting a change is
         * the caller's job.
         */
        private int red_time;

        public String getIs_show_entry() {
            return is_show_entry;
        }

        public String getCenter_cover() {
            return center_cover;
        }

        public String getLink() {
            return link;
        }

        public int getRed_time() {
            return red_time;
        }
    }

    /**
     * 活动角标与活动图片。
     */
    public static class ActivityTags {
        /**
         * Each tag is an image or text string and may be null when the server has no tag for it.
         */
        private String tag_mini;
        private String tag_large;
        private String tag_pay_retain_title;
        private String tag_ticket_expire_bg;
        private String tag_ticket_expire_tip;

        public String getTag_mini() {
            return tag_mini;
        }

        public String getTag_large() {
            return tag_large;
        }

        public String getTag_pay_retain_title() {
            return tag_pay_retain_title;
        }

        public String getTag_ticket_expire_bg() {
            return tag_ticket_expire_bg;
        }

        public String getTag_ticket_expire_tip() {
            return tag_ticket_expire_tip;
        }
    }

    /**
     * 会员商品角标（折扣 / 免费）。
     */
    public static class ProductVipTags {
        /**
         * The two discount icons are separate strings with no fallback between them; a caller that
         * wants one must read it by name.
         */
        private String discount_icon;
        private String discount_icon1;
        private String free_icon;

        public String getDiscount_icon() {
            return discount_icon;
        }

        public String getDiscount_icon1() {
            return discount_icon1;
        }

        public String getFree_icon() {
            return free_icon;
        }
    }

    /**
     * 分享用的小程序 / 下载二维码。
     */
    public static class ShareApp {
        /**
         * Both share fields are plain strings and may be null when the server sends no share code.
         */
        private String sy_sys_share;
        private String sy_dhg_share;

        public String getSy_sys_share() {
            return sy_sys_share;
        }

        public String getSy_dhg_share() {
            return sy_dhg_share;
        }
    }
}
