package com.jz.jzkjapp.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CheckInActivityRecordBean {

    @Id
    private Long id;
    private String jz_app_id;
    private int activityId;
    @Generated(hash = 428448336)
    public CheckInActivityRecordBean(Long id, String jz_app_id, int activityId) {
        this.id = id;
        this.jz_app_id = jz_app_id;
        this.activityId = activityId;
    }
    @Generated(hash = 1134483488)
    public CheckInActivityRecordBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getJz_app_id() {
        return this.jz_app_id;
    }
    public void setJz_app_id(String jz_app_id) {
        this.jz_app_id = jz_app_id;
    }
    public int getActivityId() {
        return this.activityId;
    }
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

}
