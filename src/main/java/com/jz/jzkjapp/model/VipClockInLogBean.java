package com.jz.jzkjapp.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * vip打卡次数 保存在本地
 */
@Entity
public class VipClockInLogBean {
    @Id
    private Long id;
//    userId
    private String userId;
    //    会员打卡id
    private String vipActivityId;
    //    日期时间
    private String curDataFormatStr;
    //    打卡次数
    private int time;

    @Generated(hash = 1910152959)
    public VipClockInLogBean(Long id, String userId, String vipActivityId,
            String curDataFormatStr, int time) {
        this.id = id;
        this.userId = userId;
        this.vipActivityId = vipActivityId;
        this.curDataFormatStr = curDataFormatStr;
        this.time = time;
    }

    @Generated(hash = 1337616444)
    public VipClockInLogBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipActivityId() {
        return this.vipActivityId;
    }

    public void setVipActivityId(String vipActivityId) {
        this.vipActivityId = vipActivityId;
    }

    public String getCurDataFormatStr() {
        return this.curDataFormatStr;
    }

    public void setCurDataFormatStr(String curDataFormatStr) {
        this.curDataFormatStr = curDataFormatStr;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
