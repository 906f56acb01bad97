/*
 * Server configuration carried inside ToolInitDataResponse: the pay ways, the VIP page switch with
 * its two titles, and a WeChat app id.
 */
package com.yy.base.model.vo;

import java.util.List;

/**
 * The server's app configuration: pay ways, whether the VIP page is offered (1 on) and its texts.
 */
public class ConfigVo {
    private List<PayWayModel> payTypeModels;
    /**
     * An int, so a reply without this field reads as 0 and the VIP page counts as off.
     */
    private int vipPageState;
    private String vipSignTitle;
    private String payJoinTitle;
    private String wechatAppId;

    public List<PayWayModel> getPayTypeModels() {
        return payTypeModels;
    }

    public void setPayTypeModels(List<PayWayModel> payTypeModels) {
        this.payTypeModels = payTypeModels;
    }

    public int getVipPageState() {
        return vipPageState;
    }

    public String getVipSignTitle() {
        return vipSignTitle;
    }

    public String getPayJoinTitle() {
        return payJoinTitle;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }
}
