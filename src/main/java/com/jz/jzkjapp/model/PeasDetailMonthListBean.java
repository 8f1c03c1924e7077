/*
 * Holds one month row in the income and expense record list: its month label, the income and
 * expense totals, that month's entries and whether the row is expanded.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 知豆明细中的一个月（本地按月份构造）：展开时加载收支合计 add_sum / sub_sum 与明细 listBeans，
 * 未加载前两者为空；isCheck 为当前展开的月份。
 * 写成 Java bean：适配器判空后直接读取合计，而明细页在加载完成后再写入。
 */
public class PeasDetailMonthListBean {
    private String month = "";
    /**
     * Boxed Double, so a null total tells a reader the month has not loaded yet; unboxing it into
     * a double before then throws NullPointerException.
     */
    private Double add_sum;
    private Double sub_sum;
    private List<PeasLogListBean.PeasList> listBeans;
    private boolean isCheck;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Double getAdd_sum() {
        return add_sum;
    }

    public void setAdd_sum(Double add_sum) {
        this.add_sum = add_sum;
    }

    public Double getSub_sum() {
        return sub_sum;
    }

    public void setSub_sum(Double sub_sum) {
        this.sub_sum = sub_sum;
    }

    public List<PeasLogListBean.PeasList> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<PeasLogListBean.PeasList> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * Nothing here clears the flag on other months, so keeping a single month expanded is left to
     * the caller that toggles it.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
