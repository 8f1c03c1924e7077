/*
 * Carries the order parameters that a payment dialog reads and updates: product identity and
 * price, discount and coupon choice, exchange entitlement, activity state, tracking sources,
 * sign-up contact and delivery address. It holds no logic: each accessor reads or writes one field
 * with no validation, so the last value written wins and callers must keep related fields
 * consistent themselves. Defaults act as markers for "not set": empty strings, null for the
 * source, project and sign-up fields, 0 for ticket_id and -1 for the spike, single and activity
 * fields.
 */
package com.jz.jzkjapp.model;

/**
 * 支付弹窗的下单参数：产品、价格、优惠券/兑换权益、活动与收货信息。
 * 由各详情页在打开支付弹窗前填入，支付弹窗在选券、切换地址时更新。
 * 以 is 开头的开关同时提供 isXxx()/getXxx()/setXxx()，页面既按 isXxx 读取也按 xxx 赋值。
 */
public class PayBean {
    /** 产品 id */
    private String product_id = "";
    /** 产品类型 */
    private String product_type = "";
    /** 产品名称 */
    private String product_name = "";
    /** 产品所属分类名（埋点用） */
    private String module_name = "";
    /** 原价 */
    private double price = 0.0;
    /** 学员专享立减金额 */
    private double buy_discount_price = 0.0;
    /** 学员专享优惠来源产品名 */
    private String buy_discount_product_name = "";
    /** 自购订单抵扣金额 */
    private Double self_order_price = null;
    /** 所选优惠券 id，0 为不用券 */
    private int ticket_id = 0;
    /** 所选优惠券面额 */
    private double ticket_price = 0.0;
    /** 所选优惠券名称 */
    private String ticket_name = "";
    /** 是否可用兑换权益（1 可用） */
    private int ticket_exchange = 0;
    /** 兑换权益说明 */
    private String ticket_exchange_text = "";
    /** 知豆抵扣金额 */
    private String exchangePrice = "";
    /** 是否使用自购优惠（"1" 使用） */
    private String self_discount = "";
    /** 推荐位 id */
    private String recommend_id = "";
    /** 推荐位类型 */
    private String recommend_type = "";
    /** 来源页面编码 */
    private String pageCode = null;
    /** 来源渠道 */
    private String jz_from = null;
    /** 直播间 id，直播间内下单时有值 */
    private String broadcast_id = null;
    /** 皮肤 id */
    private String skin_id = null;
    /** 项目 id */
    private String project_id = null;
    /** 项目名称 */
    private String project_name = null;
    /** 报名人姓名 */
    private String userName = null;
    /** 报名人手机号 */
    private String userPhone = null;
    /** 活动剩余秒数 */
    private int countdown = 0;
    /** 课程活动类型，-1 为无活动 */
    private int courseActivityType = -1;
    /** 是否来自社区推荐 */
    private boolean from_community_recommend = false;
    /** 收货地址（需要物流时） */
    private LogisticsAddress address = null;

    /** 是否秒杀：1 是，-1 未设置 */
    private int isSpike = -1;
    /** 是否单独购买：-1 未设置 */
    private int isSingle = -1;
    /** 是否为好友代付 */
    private boolean payfor = false;
    /** 是否只能微信支付 */
    private boolean isOnlyWechatPay = false;
    /** 是否显示钱包抵扣 */
    private boolean isShowDeduction = true;
    /** 是否显示购买协议 */
    private boolean isShowProtocol = false;
    /** 优惠券是否沿用已选的缓存，true 时不重新默认选券 */
    private boolean isCacheTicket = false;
    /** 花呗分期是否免息；页面直接赋值此字段 */
    public boolean HBZeroFee = false;
    /** 是否需要物流（"1" 需要填写收货地址） */
    private String is_logistics = "";
    /** 所选优惠券是否会员券（1 是） */
    private int is_vip_ticket = 0;
    /** 是否高价课（埋点用） */
    private boolean is_high_price = false;

    /**
     * Empty by default; the setter stores whatever it is given, null included, with no check.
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

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    /**
     * Original price only: buy_discount_price, ticket_price and the deduction amounts live in
     * separate fields and nothing here subtracts them, so any payable total is worked out by the
     * caller.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getBuy_discount_price() {
        return buy_discount_price;
    }

    public void setBuy_discount_price(double buy_discount_price) {
        this.buy_discount_price = buy_discount_price;
    }

    public String getBuy_discount_product_name() {
        return buy_discount_product_name;
    }

    public void setBuy_discount_product_name(String buy_discount_product_name) {
        this.buy_discount_product_name = buy_discount_product_name;
    }

    /**
     * Boxed Double that starts null, so assigning it to a primitive double without a null check
     * throws NullPointerException on unboxing.
     */
    public Double getSelf_order_price() {
        return self_order_price;
    }

    public void setSelf_order_price(Double self_order_price) {
        this.self_order_price = self_order_price;
    }

    /**
     * 0 means no coupon; setTicket_id leaves ticket_price and ticket_name untouched, so switching
     * coupons means writing all three, or the id and the amount will disagree.
     */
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
        this.ticket_price = ticket_price;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    /**
     * Int flag where 1 means the exchange entitlement is available, with ticket_exchange_text
     * holding its wording.
     */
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

    /**
     * Deduction amount kept as a String, unlike the double prices; the empty default means none,
     * and callers must parse it before any arithmetic.
     */
    public String getExchangePrice() {
        return exchangePrice;
    }

    public void setExchangePrice(String exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    /**
     * Compared as text: only "1" turns the self-purchase discount on, and the empty default leaves
     * it off.
     */
    public String getSelf_discount() {
        return self_discount;
    }

    public void setSelf_discount(String self_discount) {
        this.self_discount = self_discount;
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

    /**
     * Null rather than empty by default, like the other source, project and sign-up fields, so
     * null means no page has set it.
     */
    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getJz_from() {
        return jz_from;
    }

    public void setJz_from(String jz_from) {
        this.jz_from = jz_from;
    }

    public String getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(String broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getSkin_id() {
        return skin_id;
    }

    public void setSkin_id(String skin_id) {
        this.skin_id = skin_id;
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

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * A snapshot in seconds: nothing here counts it down, so it keeps the value last set.
     */
    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    /**
     * -1 means no activity; any other value is stored as given.
     */
    public int getCourseActivityType() {
        return courseActivityType;
    }

    public void setCourseActivityType(int courseActivityType) {
        this.courseActivityType = courseActivityType;
    }

    public boolean getFrom_community_recommend() {
        return from_community_recommend;
    }

    public void setFrom_community_recommend(boolean from_community_recommend) {
        this.from_community_recommend = from_community_recommend;
    }

    /**
     * Null until an address is set; it only matters when is_logistics() returns "1".
     */
    public LogisticsAddress getAddress() {
        return address;
    }

    public void setAddress(LogisticsAddress address) {
        this.address = address;
    }

    /**
     * Returns the int flag, not a boolean: 1 for spike and -1 while unset; isSpike() and
     * getSpike() read the same field, so both names give the same value.
     */
    public int isSpike() {
        return isSpike;
    }

    public int getSpike() {
        return isSpike;
    }

    /**
     * Writes the field that both spike readers return; any int is accepted.
     */
    public void setSpike(int spike) {
        this.isSpike = spike;
    }

    /**
     * Same int scheme as the spike accessors: -1 until set, and isSingle() and getSingle() return
     * one field.
     */
    public int isSingle() {
        return isSingle;
    }

    public int getSingle() {
        return isSingle;
    }

    public void setSingle(int single) {
        this.isSingle = single;
    }

    /**
     * isPayfor() and getPayfor() both read the payfor field, so a page can use either name.
     */
    public boolean isPayfor() {
        return payfor;
    }

    public boolean getPayfor() {
        return payfor;
    }

    public void setPayfor(boolean payfor) {
        this.payfor = payfor;
    }

    /**
     * Only the is-form reader exists for this flag, with setOnlyWechatPay as its writer.
     */
    public boolean isOnlyWechatPay() {
        return isOnlyWechatPay;
    }

    public void setOnlyWechatPay(boolean onlyWechatPay) {
        this.isOnlyWechatPay = onlyWechatPay;
    }

    /**
     * Starts true, the only boolean here that is on by default, so the deduction stays visible
     * unless a page clears it.
     */
    public boolean isShowDeduction() {
        return isShowDeduction;
    }

    public void setShowDeduction(boolean showDeduction) {
        this.isShowDeduction = showDeduction;
    }

    public boolean isShowProtocol() {
        return isShowProtocol;
    }

    public boolean getShowProtocol() {
        return isShowProtocol;
    }

    public void setShowProtocol(boolean showProtocol) {
        this.isShowProtocol = showProtocol;
    }

    public boolean isCacheTicket() {
        return isCacheTicket;
    }

    public void setCacheTicket(boolean cacheTicket) {
        this.isCacheTicket = cacheTicket;
    }

    /**
     * Reader for the public HBZeroFee field; no setter exists, so pages assign the field directly
     * and this method sees the change at once.
     */
    public boolean isHBZeroFee() {
        return HBZeroFee;
    }

    /**
     * Returns the String flag itself, not a boolean: only "1" means delivery is required, and the
     * empty default means it is not.
     */
    public String is_logistics() {
        return is_logistics;
    }

    /**
     * Named as the field minus its is prefix, pairing with is_logistics(); the value is stored
     * unchecked.
     */
    public void set_logistics(String is_logistics) {
        this.is_logistics = is_logistics;
    }

    /**
     * Returns an int rather than a boolean; 0 by default and written only through set_vip_ticket.
     */
    public int is_vip_ticket() {
        return is_vip_ticket;
    }

    public void set_vip_ticket(int is_vip_ticket) {
        this.is_vip_ticket = is_vip_ticket;
    }

    /**
     * Boolean reader named after the field, paired with set_high_price; false by default.
     */
    public boolean is_high_price() {
        return is_high_price;
    }

    public void set_high_price(boolean is_high_price) {
        this.is_high_price = is_high_price;
    }
}
