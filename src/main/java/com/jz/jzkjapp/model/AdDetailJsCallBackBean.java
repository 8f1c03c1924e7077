/*
 * Collects the parameters a web page passes to the app through its JavaScript bridge in one flat
 * object; which fields matter depends on page and on the action the page asks for. Most string
 * fields start empty, so they read as text without a null check. product_id, product_type, the
 * Integer fields, data, distribute and poster_list stay null when nothing sets them. Flags kept as
 * Integer separate an absent value from 0, so callers null-check before unboxing or a
 * NullPointerException follows. The nested Data, Distribute and PosterList types group related
 * values, and every field has a plain getter and setter with no checks.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 网页（H5/广告页）通过 JavaScriptInterface 传给 App 的参数：跳转目标、产品与推荐来源、分享与二维码内容、支付与分销信息等。字段均可缺省。
 */
public class AdDetailJsCallBackBean {
    /** navigateTo 跳转的目标页面标识 */
    private String page = "";
    /** 随 page 含义不同：导航栏按钮类型、分销弹窗类型、沉浸模式、首页导航页码等 */
    private Integer type;
    /**
     * page_type and ticket_status, like module_id, user_type, is_buy, is_survey and the two hide
     * flags, are boxed Integers that are null when absent; comparing one of them to an int unboxes
     * it and throws on null.
     */
    private Integer page_type;
    private Integer ticket_status;
    /**
     * Starts empty, so an id that was never set and an id set to empty text look the same.
     */
    private String id = "";
    /** 产品 id 与类型：网页未给时为 null（分销弹窗据此跳过分享上报） */
    private String product_id;
    private String product_type;
    /**
     * Both default to empty strings, unlike product_id and product_type above, so they never read
     * as null unless set to null.
     */
    private String recommend_id = "";
    private String recommend_type = "";
    /**
     * page_code, act_id and act_type are plain strings that start empty, and nothing here checks
     * their format.
     */
    private String page_code = "";
    private String act_id = "";
    private String act_type = "";
    /**
     * jz_from and from are separate fields, and Data carries its own from as well, so a source
     * value can sit at either level and reading the wrong one yields the empty default.
     */
    private String jz_from = "";
    private String from = "";
    /**
     * module_id is a nullable Integer while module is a string that starts empty; they are
     * independent fields, and no link between them is enforced here.
     */
    private Integer module_id;
    private String module = "";
    private Integer user_type;
    /**
     * is_buy and is_survey therefore have three states: null, 0 and any other number.
     */
    private Integer is_buy;
    private Integer is_survey;
    /** 最近学习等场景带回的产品 JSON */
    private String params = "";
    /**
     * medal_id through term_id are ids held as strings that start empty, so a numeric id is stored
     * as text.
     */
    private String medal_id = "";
    private String coupon_id = "";
    private String broadcast_id = "";
    private String topic_id = "";
    private String video_id = "";
    private String term_id = "";
    /**
     * title, desc, tips, message, text and btn_text are display texts that start empty; Data keeps
     * a separate title and subtitle of its own.
     */
    private String title = "";
    private String desc = "";
    private String tips = "";
    private String message = "";
    private String text = "";
    private String btn_text = "";
    /**
     * logo and link here are separate from the logo and link inside Data, so a value the page set
     * at one level is not seen at the other.
     */
    private String logo = "";
    private String link = "";
    private String url = "";
    /**
     * referer and qrcode are plain strings that start empty, and they are kept apart from the
     * image text held in base64.
     */
    private String referer = "";
    private String qrcode = "";
    /** 图片的 base64 数据 */
    private String base64 = "";
    /**
     * wx_number and tel are returned exactly as received, with empty strings as defaults.
     */
    private String wx_number = "";
    private String tel = "";
    /** 关闭页面或返回后回调给网页的 js 方法 */
    private String methods = "";
    /** 支付结束后回调给网页的 js 方法，"()" 中填入 0 失败 1 成功 */
    private String js_method = "";
    /**
     * share_id, channel_id, activity_name, mini_origin_id, mini_page, ranking and little_helper
     * are plain strings that start empty; this class ties none of them together.
     */
    private String share_id = "";
    private String channel_id = "";
    private String activity_name = "";
    private String mini_origin_id = "";
    private String mini_page = "";
    private String ranking = "";
    private String little_helper = "";
    /**
     * A primitive double, so an absent price reads as 0.0, the same as a real zero price.
     */
    private double price;
    /**
     * Both are held as strings that start empty, so the caller has to parse any numeric meaning.
     */
    private String cp_activity_id = "";
    private String sale_type = "";
    /**
     * A string rather than a boolean, so callers compare its text instead of testing a flag; it
     * starts empty.
     */
    private String close = "";
    /**
     * Null means the page sent no instruction for hiding the bar, which callers keep apart from an
     * explicit 0.
     */
    private Integer isHideNavBar;
    private Integer isHideStatusBar;
    /**
     * data, distribute and poster_list have no default; for example, getData().getTitle() throws a
     * NullPointerException when the page sent no data object.
     */
    private Data data;
    private Distribute distribute;
    /**
     * The getter returns this list itself, not a copy, so changes made through it show up in the
     * bean.
     */
    private List<PosterList> poster_list;

    /**
     * 网页设置的导航栏分享内容及统计来源。
     */
    public static class Data {
        /**
         * All seven strings start empty, so when the page sends only some keys the rest return
         * empty text rather than null.
         */
        private String title = "";
        private String subtitle = "";
        private String logo = "";
        private String link = "";
        private String from = "";
        /**
         * topic_id and topic_name travel together here, while the outer class has only its own
         * topic_id.
         */
        private String topic_id = "";
        private String topic_name = "";

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }
    }

    /**
     * 分销分享弹窗的数据：产品、收益文案、限时多赚金额和用户分销等级（type 1..3）。
     */
    public static class Distribute {
        /**
         * These default to empty, unlike the nullable top-level product_id and product_type, so
         * the two pairs behave differently when a value is missing.
         */
        private String product_id = "";
        private String product_type = "";
        private String income_text = "";
        private String income_desc = "";
        /**
         * A primitive double, so a missing amount reads as 0.0 and matches a real zero.
         */
        private double distribute_expansion_price;
        /**
         * A primitive int, so a missing type reads as 0, outside the 1..3 range of the class
         * comment.
         */
        private int type;
        /**
         * Unlike the top-level base64, this one has no default and is null until set.
         */
        private String base64;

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

        public String getIncome_text() {
            return income_text;
        }

        public void setIncome_text(String income_text) {
            this.income_text = income_text;
        }

        public String getIncome_desc() {
            return income_desc;
        }

        public void setIncome_desc(String income_desc) {
            this.income_desc = income_desc;
        }

        public double getDistribute_expansion_price() {
            return distribute_expansion_price;
        }

        public void setDistribute_expansion_price(double distribute_expansion_price) {
            this.distribute_expansion_price = distribute_expansion_price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }
    }

    /**
     * 活动海报列表中的一张：img 为海报图地址，id 用于上报保存/分享记录。
     */
    public static class PosterList {
        /**
         * Both start empty, so an entry whose img was never set returns an empty string rather
         * than null.
         */
        private String id = "";
        private String img = "";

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
    }

    /**
     * 年度报告网页回传：year_report_keyword_page 为 "1" 时分享关键词页海报。
     */
    public static class YearReport {
        /**
         * No default, so it is null when not set; writing the comparison as "1".equals(value)
         * keeps a missing value from throwing.
         */
        private String year_report_keyword_page;

        public String getYear_report_keyword_page() {
            return year_report_keyword_page;
        }

        public void setYear_report_keyword_page(String year_report_keyword_page) {
            this.year_report_keyword_page = year_report_keyword_page;
        }
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Returns the boxed value; a check such as getType() == 1 unboxes it and throws when the page
     * sent no type.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPage_type() {
        return page_type;
    }

    public void setPage_type(Integer page_type) {
        this.page_type = page_type;
    }

    public Integer getTicket_status() {
        return ticket_status;
    }

    public void setTicket_status(Integer ticket_status) {
        this.ticket_status = ticket_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Can return null, unlike most string getters in this class, so guard before calling methods
     * on the result.
     */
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

    public String getPage_code() {
        return page_code;
    }

    public void setPage_code(String page_code) {
        this.page_code = page_code;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public String getJz_from() {
        return jz_from;
    }

    public void setJz_from(String jz_from) {
        this.jz_from = jz_from;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Integer getModule_id() {
        return module_id;
    }

    public void setModule_id(Integer module_id) {
        this.module_id = module_id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public Integer getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(Integer is_buy) {
        this.is_buy = is_buy;
    }

    public Integer getIs_survey() {
        return is_survey;
    }

    public void setIs_survey(Integer is_survey) {
        this.is_survey = is_survey;
    }

    /**
     * Returns the JSON as raw text; the caller parses it, and an unset value gives an empty
     * string.
     */
    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getMedal_id() {
        return medal_id;
    }

    public void setMedal_id(String medal_id) {
        this.medal_id = medal_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(String broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTerm_id() {
        return term_id;
    }

    public void setTerm_id(String term_id) {
        this.term_id = term_id;
    }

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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getWx_number() {
        return wx_number;
    }

    public void setWx_number(String wx_number) {
        this.wx_number = wx_number;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMethods() {
        return methods;
    }

    public void setMethods(String methods) {
        this.methods = methods;
    }

    /**
     * Returns the method name exactly as received; this bean only stores it and builds no call
     * text.
     */
    public String getJs_method() {
        return js_method;
    }

    public void setJs_method(String js_method) {
        this.js_method = js_method;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getMini_origin_id() {
        return mini_origin_id;
    }

    public void setMini_origin_id(String mini_origin_id) {
        this.mini_origin_id = mini_origin_id;
    }

    public String getMini_page() {
        return mini_page;
    }

    public void setMini_page(String mini_page) {
        this.mini_page = mini_page;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getLittle_helper() {
        return little_helper;
    }

    public void setLittle_helper(String little_helper) {
        this.little_helper = little_helper;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCp_activity_id() {
        return cp_activity_id;
    }

    public void setCp_activity_id(String cp_activity_id) {
        this.cp_activity_id = cp_activity_id;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public Integer getIsHideNavBar() {
        return isHideNavBar;
    }

    public void setIsHideNavBar(Integer isHideNavBar) {
        this.isHideNavBar = isHideNavBar;
    }

    public Integer getIsHideStatusBar() {
        return isHideStatusBar;
    }

    public void setIsHideStatusBar(Integer isHideStatusBar) {
        this.isHideStatusBar = isHideStatusBar;
    }

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole Data object; passing null brings back the no-data case described on the
     * field.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public Distribute getDistribute() {
        return distribute;
    }

    public void setDistribute(Distribute distribute) {
        this.distribute = distribute;
    }

    public List<PosterList> getPoster_list() {
        return poster_list;
    }

    /**
     * Stores the given list as is, so later changes the caller makes to that list are visible here
     * too.
     */
    public void setPoster_list(List<PosterList> poster_list) {
        this.poster_list = poster_list;
    }
}
