/*
 * A mutable holder whose four String fields each start as an empty string, so every getter returns
 * a non-null value until a setter is given null.
 */
package com.jz.jzkjapp.model;

/**
 * 分享链接的内容：标题 name、描述 des、图标 logo 与链接 link。
 * 写成 Java bean：调用方既用属性赋值，也直接调用 setName / setDes / setLogo / setLink。
 */
public class ShareDetailBean {
    private String name = "";
    private String des = "";
    private String logo = "";
    private String link = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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

    /**
     * Like the other setters, it stores its argument without any check, so an empty or null link
     * is kept exactly as passed.
     */
    public void setLink(String link) {
        this.link = link;
    }
}
