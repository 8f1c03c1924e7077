/*
 * Holds the agreement text for the sign-up page; the getter turns a stored null into an empty
 * string, so callers never need a null check.
 */
package com.jz.jzkjapp.model;

/**
 * 家庭教育指导师报名页的《个人信息授权保护协议》：agreement_content 为协议正文（HTML）。
 * 写成 Java bean：报名页直接调用 getAgreement_content()。
 */
public class CourseTrainingAgreementBean {
    private String agreement_content = "";

    public String getAgreement_content() {
        return agreement_content == null ? "" : agreement_content;
    }

    public void setAgreement_content(String agreement_content) {
        this.agreement_content = agreement_content;
    }
}
