/*
 * One row model shared by several selectable lists. getItemType derives the layout from payTool
 * alone, so setting payTool to 5 is what switches a row to the instalment layout; there is no
 * separate type field. isCheck carries the row's selection. hBZeroFee and hbPriceBeanList only
 * mean something on an instalment row.
 */
package com.jz.jzkjapp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 通用的可选列表项：底部列表、抵扣方式、支付方式（含花呗分期）以及轮播指示点都用它；花呗分期（payTool 5）使用分期布局。
 */
public class CommonListBean implements MultiItemEntity {
    /** 普通支付方式行。 */
    public static final int ITEM_NORMAL = 0;
    /** 花呗分期行。 */
    public static final int ITEM_HB = 1;

    /**
     * Text fields start empty, so an unset row shows blank text rather than null.
     */
    private String title = "";
    private String des = "";
    private String tips = "";
    /** 图标资源，-1 表示不显示图标 */
    private int icon = -1;
    /**
     * Starts false, so no row is selected until setCheck(true) is called.
     */
    private boolean isCheck;
    /** 支付工具：0 好友代付 1 微信 2 支付宝 5 花呗分期 */
    private int payTool;
    /** 补卡等场景的支付方式编号 */
    private int payType;
    /** 花呗分期是否免手续费 */
    private boolean hBZeroFee;
    /** 花呗分期的各期价格 */
    private List<HBPriceBean> hbPriceBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getPayTool() {
        return payTool;
    }

    public void setPayTool(int payTool) {
        this.payTool = payTool;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isHBZeroFee() {
        return hBZeroFee;
    }

    public void setHBZeroFee(boolean hBZeroFee) {
        this.hBZeroFee = hBZeroFee;
    }

    public List<HBPriceBean> getHbPriceBeanList() {
        // Null when no instalment prices were set.
        return hbPriceBeanList;
    }

    public void setHbPriceBeanList(List<HBPriceBean> hbPriceBeanList) {
        this.hbPriceBeanList = hbPriceBeanList;
    }

    /**
     * 花呗分期（payTool 5）使用分期布局，其余为普通行。
     */
    @Override
    public int getItemType() {
        // For example, payTool 2 reports ITEM_NORMAL and payTool 5 reports ITEM_HB; changing
        // payTool later changes the reported type.
        return payTool == 5 ? ITEM_HB : ITEM_NORMAL;
    }
}
