/*
 * One entry of ConfigVo's pay-way list, with title, icon address, type code and fast-payment
 * state. check is the only field with a setter, so the client can mark an entry.
 */
package com.yy.base.model.vo;

/**
 * A pay way: 0 Alipay, 1 WeChat, others pay on a web page. fastPaymentState 0 marks a way that
 * only the apps can pay with.
 */
public class PayWayModel {
    private String title;
    private int payType;
    private String homeIcon;
    private int fastPaymentState;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public int getPayType() {
        return payType;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public int getFastPaymentState() {
        return fastPaymentState;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
