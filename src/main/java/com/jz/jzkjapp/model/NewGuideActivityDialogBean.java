/*
 * Plain data holder for a dialog's popup flag, link and expiry time; each getter and setter reads
 * or writes one field without any checks.
 */
package com.jz.jzkjapp.model;

public class NewGuideActivityDialogBean {

    private int show_popup;

    private String m_link;
    /**
     * Kept as a raw String; nothing here parses or validates it.
     */
    private String expire_time;

    public int getShow_popup() {
        return show_popup;
    }

    public void setShow_popup(int show_popup) {
        this.show_popup = show_popup;
    }

    public String getM_link() {
        return m_link;
    }

    public void setM_link(String m_link) {
        this.m_link = m_link;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
}
