package com.jz.jzkjapp.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class EventCountRecordBean {
    @Id
    private Long id;
    private String eventName;
    private String dateYMD;
    private int count;
    @Generated(hash = 1620193603)
    public EventCountRecordBean(Long id, String eventName, String dateYMD,
            int count) {
        this.id = id;
        this.eventName = eventName;
        this.dateYMD = dateYMD;
        this.count = count;
    }
    @Generated(hash = 490062152)
    public EventCountRecordBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getEventName() {
        return this.eventName;
    }
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
    public String getDateYMD() {
        return this.dateYMD;
    }
    public void setDateYMD(String dateYMD) {
        this.dateYMD = dateYMD;
    }
    public int getCount() {
        return this.count;
    }
    public void setCount(int count) {
        this.count = count;
    }

}
