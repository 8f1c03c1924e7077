/*
 * Carries what one course detail page needs as a plain bean, filled through setters or by field
 * name, with four nested types: LeadBean, LearnTimeInfoBean, ShareRemark and PayTool. Most string
 * fields start as empty strings and int flags start at 0, so an absent value reads as blank or
 * off. List and nested-object fields have no initializer and stay null until set. Money comes in
 * two forms: list and member prices as strings, and discount, coupon and commission amounts as
 * doubles. subscribe is public as well as having accessors.
 */
package com.jz.jzkjapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程（精品课、训练营、家庭教育课）详情：基本信息、价格与优惠券、购买与订阅状态、导学和分销信息、学习进度。
 */
public class CourseDetailBean {
    /**
     * Text fields default to "", so display code gets a blank string rather than null unless a
     * null is written in.
     */
    private String name = "";
    private String cover = "";
    private String module_name = "";
    private String app_share_link = "";
    /**
     * Null until set, so an absent tag array leaves this null rather than empty.
     */
    private List<String> tag;
    /** 详情页轮播（图片或视频），为空时用封面 */
    private List<ProductBannerBean> banner;
    /** 课程介绍（HTML） */
    private String guide = "";
    /** 家庭教育课的课程说明（HTML） */
    private String manuscript = "";
    /** 1 音频 2 视频 5 训练营等，决定媒体标签 */
    private int course_type;
    /**
     * Counts are kept as text, so they can be shown as sent but must be parsed before any numeric
     * comparison.
     */
    private String books_count = "";
    private String task_count = "";
    /**
     * Starts as "0" rather than "", so Integer.parseInt on an unassigned value yields 0 instead of
     * throwing NumberFormatException.
     */
    private String read_count = "0";
    private int is_show_read_count;
    /**
     * price also starts as "0" and parses the same way, while discount_price starts as "" and
     * would throw if parsed unchecked.
     */
    private String price = "0";
    /** 会员价 */
    private String discount_price = "";
    /**
     * Text value, separate from the double-typed discount amounts below.
     */
    private String discount = "";
    /** 已购相关课程的学员专享优惠 */
    private double buy_discount_price;
    /**
     * A single related product, null unless sent. buy_discount_list holds the same type for
     * several products, and the two are set independently.
     */
    private BuyDiscountProductBean buy_discount_product;
    private List<BuyDiscountProductBean> buy_discount_list;
    /** 自购立减 */
    private double self_order_price;
    /**
     * ticket_id and ticket_price stay 0 and 0.0 when never assigned, which is how an unset coupon
     * reads.
     */
    private int ticket_id;
    private double ticket_price;
    /**
     * Coupon prompt flags are ints, while ticket_exchange_text carries the words that go with
     * ticket_exchange.
     */
    private int ticket_tips_show;
    private int ticket_exchange;
    private String ticket_exchange_text = "";
    private int is_vip_ticket;
    /**
     * is_buy and can_buy are separate ints, so a course can report purchased and purchasable
     * independently.
     */
    private int is_buy;
    private int can_buy;
    /** 会员可免费领取 */
    private int is_vip_free;
    private String btn_text = "";
    /**
     * A count held as text, defaulting to "", not a number.
     */
    private String free_course_num = "";
    private int is_high;
    /** 训练营学习端口：2 为小程序学习 */
    private int show_page;
    /** 1 时花呗分期免息 */
    private int show_if_tag;
    /**
     * Null until set; each entry wraps one int pay_tool.
     */
    private List<PayTool> pay_tool_list;
    /** 0 订阅式（显示上新提醒按钮） */
    private int button_type;
    private String button_text = "";
    /**
     * is_remind is the server's reminder flag and subscribe below is the local copy. They are
     * separate fields, so they differ until one is written from the other.
     */
    private int is_remind;
    /** 本地记录的订阅状态 */
    public boolean subscribe;
    /** 3 时购买前后需收集学员信息（collect_type 1 前 2 后） */
    private int qrcode_config;
    private int collect_type;
    /** 1 时训练营显示导学入口 lead */
    private int show_lead;
    /**
     * Null unless a lead entry is sent. LeadBean implements Serializable on its own, unlike the
     * outer class, so it can go through Java serialization by itself.
     */
    private LeadBean lead;
    /** 1 时有案例库 */
    private int has_library;
    /**
     * is_family_education is an int while is_lanting below is a string compared to "1", so the two
     * flags need different comparisons.
     */
    private int is_family_education;
    /** "1" 时有兰亭作业 */
    private String is_lanting = "";
    /** 1 时可重新学习（重修） */
    private int is_resume_classes;
    private int is_resume_classes_popout;
    /**
     * Kept as text exactly as sent; nothing here parses it as a date.
     */
    private String last_term_time = "";
    /** 1 时可转介绍 */
    private int is_turn_introduce;
    /** 分销等级：0 非分销员 1..3 */
    private int user_type;
    private String share_icon_text = "";
    private String share_text = "";
    private String share_desc = "";
    /**
     * Commission amounts are doubles and read 0.0 when never set.
     */
    private double distribute_price;
    private double distribute_expansion_price;
    /**
     * Null unless sent.
     */
    private ShareRemark share_remark;
    /** 0..1 */
    private double learn_progress;
    /** 家庭教育课的学时进度，其他课程为空 */
    private LearnTimeInfoBean learn_time_info;
    /** "1" 时需填写收货地址 */
    private String is_logistics = "";
    /**
     * Null until set and separate from is_logistics, so a "1" flag does not guarantee an address
     * object is present.
     */
    private LogisticsAddress address;
    /**
     * Project id and name default to "" and are set separately, so nothing here keeps them in
     * step.
     */
    private String project_id = "";
    private String project_name = "";

    /**
     * 训练营导学入口：标题、说明、图片和链接。
     */
    public static class LeadBean implements Serializable {
        /**
         * LeadBean strings default to "", so a missing link or image reads as empty rather than
         * null.
         */
        private String title = "";
        private String desc = "";
        private String img = "";
        private String link = "";

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * 家庭教育课学时：button_status 0 刷新 1 可报考 2 已报名 3 查看成绩；percent 为进度（0..100），need_listen_len 为还需学习的时长文字；sign_up_status 为报名状态，resit_num 为补考次数。
     */
    public static class LearnTimeInfoBean {
        /**
         * Defaults to 0, which matches the refresh state listed above when the server sends
         * nothing.
         */
        private int button_status;
        /**
         * Text starting at "0", so parsing an unassigned value gives 0; it must be parsed before
         * use as a 0..100 number, e.g. "45" becomes 45.
         */
        private String percent = "0";
        private String need_listen_len = "";
        /**
         * sign_up_status and resit_num are ints defaulting to 0.
         */
        private int sign_up_status;
        private int resit_num;

        public int getButton_status() {
            return button_status;
        }

        public void setButton_status(int button_status) {
            this.button_status = button_status;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getNeed_listen_len() {
            return need_listen_len;
        }

        public void setNeed_listen_len(String need_listen_len) {
            this.need_listen_len = need_listen_len;
        }

        public int getSign_up_status() {
            return sign_up_status;
        }

        public void setSign_up_status(int sign_up_status) {
            this.sign_up_status = sign_up_status;
        }

        public int getResit_num() {
            return resit_num;
        }

        public void setResit_num(int resit_num) {
            this.resit_num = resit_num;
        }
    }

    /**
     * 分销说明：标题和条目。
     */
    public static class ShareRemark {
        private String title = "";
        /**
         * Null until set; each string is one item of the distribution explanation.
         */
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }

    /**
     * 可用的支付方式，pay_tool 为 3 时支付后返券。
     */
    public static class PayTool {
        /**
         * Defaults to 0 when an entry omits it.
         */
        private int pay_tool;

        public int getPay_tool() {
            return pay_tool;
        }

        public void setPay_tool(int pay_tool) {
            this.pay_tool = pay_tool;
        }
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

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getApp_share_link() {
        return app_share_link;
    }

    public void setApp_share_link(String app_share_link) {
        this.app_share_link = app_share_link;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<ProductBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<ProductBannerBean> banner) {
        this.banner = banner;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getManuscript() {
        return manuscript;
    }

    public void setManuscript(String manuscript) {
        this.manuscript = manuscript;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getBooks_count() {
        return books_count;
    }

    public void setBooks_count(String books_count) {
        this.books_count = books_count;
    }

    public String getTask_count() {
        return task_count;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }

    public String getRead_count() {
        return read_count;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public int getIs_show_read_count() {
        return is_show_read_count;
    }

    public void setIs_show_read_count(int is_show_read_count) {
        this.is_show_read_count = is_show_read_count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * A double, unlike discount_price which is a string, so comparing the two needs parsing on one
     * side.
     */
    public double getBuy_discount_price() {
        return buy_discount_price;
    }

    public void setBuy_discount_price(double buy_discount_price) {
        this.buy_discount_price = buy_discount_price;
    }

    public BuyDiscountProductBean getBuy_discount_product() {
        return buy_discount_product;
    }

    public void setBuy_discount_product(BuyDiscountProductBean buy_discount_product) {
        this.buy_discount_product = buy_discount_product;
    }

    public List<BuyDiscountProductBean> getBuy_discount_list() {
        return buy_discount_list;
    }

    public void setBuy_discount_list(List<BuyDiscountProductBean> buy_discount_list) {
        this.buy_discount_list = buy_discount_list;
    }

    public double getSelf_order_price() {
        return self_order_price;
    }

    public void setSelf_order_price(double self_order_price) {
        this.self_order_price = self_order_price;
    }

    public int getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(int ticket_id) {
        this.ticket_id = ticket_id;
    }

    public double getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(double ticket_price) {
        // Stored as a double; the default 0.0 is the no-coupon value.
        this.ticket_price = ticket_price;
    }

    public int getTicket_tips_show() {
        return ticket_tips_show;
    }

    public void setTicket_tips_show(int ticket_tips_show) {
        this.ticket_tips_show = ticket_tips_show;
    }

    public int getTicket_exchange() {
        return ticket_exchange;
    }

    public void setTicket_exchange(int ticket_exchange) {
        this.ticket_exchange = ticket_exchange;
    }

    public String getTicket_exchange_text() {
        return ticket_exchange_text;
    }

    public void setTicket_exchange_text(String ticket_exchange_text) {
        this.ticket_exchange_text = ticket_exchange_text;
    }

    public int getIs_vip_ticket() {
        return is_vip_ticket;
    }

    public void setIs_vip_ticket(int is_vip_ticket) {
        this.is_vip_ticket = is_vip_ticket;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getCan_buy() {
        return can_buy;
    }

    public void setCan_buy(int can_buy) {
        this.can_buy = can_buy;
    }

    public int getIs_vip_free() {
        return is_vip_free;
    }

    public void setIs_vip_free(int is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getFree_course_num() {
        return free_course_num;
    }

    public void setFree_course_num(String free_course_num) {
        this.free_course_num = free_course_num;
    }

    public int getIs_high() {
        return is_high;
    }

    public void setIs_high(int is_high) {
        this.is_high = is_high;
    }

    public int getShow_page() {
        return show_page;
    }

    public void setShow_page(int show_page) {
        this.show_page = show_page;
    }

    public int getShow_if_tag() {
        return show_if_tag;
    }

    public void setShow_if_tag(int show_if_tag) {
        this.show_if_tag = show_if_tag;
    }

    public List<PayTool> getPay_tool_list() {
        return pay_tool_list;
    }

    public void setPay_tool_list(List<PayTool> pay_tool_list) {
        this.pay_tool_list = pay_tool_list;
    }

    public int getButton_type() {
        return button_type;
    }

    public void setButton_type(int button_type) {
        this.button_type = button_type;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    /**
     * Reads the same public field that callers may write directly, so both paths stay in step.
     */
    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public int getQrcode_config() {
        return qrcode_config;
    }

    public void setQrcode_config(int qrcode_config) {
        this.qrcode_config = qrcode_config;
    }

    public int getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    public int getShow_lead() {
        return show_lead;
    }

    public void setShow_lead(int show_lead) {
        this.show_lead = show_lead;
    }

    public LeadBean getLead() {
        return lead;
    }

    public void setLead(LeadBean lead) {
        this.lead = lead;
    }

    public int getHas_library() {
        return has_library;
    }

    public void setHas_library(int has_library) {
        this.has_library = has_library;
    }

    public int getIs_family_education() {
        return is_family_education;
    }

    public void setIs_family_education(int is_family_education) {
        this.is_family_education = is_family_education;
    }

    public String getIs_lanting() {
        return is_lanting;
    }

    public void setIs_lanting(String is_lanting) {
        this.is_lanting = is_lanting;
    }

    public int getIs_resume_classes() {
        return is_resume_classes;
    }

    public void setIs_resume_classes(int is_resume_classes) {
        this.is_resume_classes = is_resume_classes;
    }

    public int getIs_resume_classes_popout() {
        return is_resume_classes_popout;
    }

    public void setIs_resume_classes_popout(int is_resume_classes_popout) {
        this.is_resume_classes_popout = is_resume_classes_popout;
    }

    public String getLast_term_time() {
        return last_term_time;
    }

    public void setLast_term_time(String last_term_time) {
        this.last_term_time = last_term_time;
    }

    public int getIs_turn_introduce() {
        return is_turn_introduce;
    }

    public void setIs_turn_introduce(int is_turn_introduce) {
        this.is_turn_introduce = is_turn_introduce;
    }

    public int getUser_type() {
        return user_type;
    }

    /**
     * Stores any int as given; the 0..3 range above is not checked here.
     */
    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getShare_icon_text() {
        return share_icon_text;
    }

    public void setShare_icon_text(String share_icon_text) {
        this.share_icon_text = share_icon_text;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public double getDistribute_price() {
        return distribute_price;
    }

    public void setDistribute_price(double distribute_price) {
        this.distribute_price = distribute_price;
    }

    public double getDistribute_expansion_price() {
        return distribute_expansion_price;
    }

    public void setDistribute_expansion_price(double distribute_expansion_price) {
        this.distribute_expansion_price = distribute_expansion_price;
    }

    public ShareRemark getShare_remark() {
        return share_remark;
    }

    public void setShare_remark(ShareRemark share_remark) {
        this.share_remark = share_remark;
    }

    /**
     * A fraction, so 0.35 means 35 percent and is multiplied by 100 for a percent figure.
     */
    public double getLearn_progress() {
        return learn_progress;
    }

    /**
     * Stores any double as given, with no clamping to 0..1.
     */
    public void setLearn_progress(double learn_progress) {
        this.learn_progress = learn_progress;
    }

    /**
     * Null for courses that send no learning-time block, so check it before reading percent.
     */
    public LearnTimeInfoBean getLearn_time_info() {
        return learn_time_info;
    }

    public void setLearn_time_info(LearnTimeInfoBean learn_time_info) {
        this.learn_time_info = learn_time_info;
    }

    /**
     * A string flag: only "1" means an address is required, and the default "" does not equal "1".
     */
    public String getIs_logistics() {
        return is_logistics;
    }

    public void setIs_logistics(String is_logistics) {
        this.is_logistics = is_logistics;
    }

    public LogisticsAddress getAddress() {
        return address;
    }

    public void setAddress(LogisticsAddress address) {
        this.address = address;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    /**
     * Independent of setProject_id, so changing one leaves the other as it was.
     */
    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
}
