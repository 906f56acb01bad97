/*
 * Read-only part of the login and detail replies; vipEndTime is boxed so it can be null, while
 * userId and vip default to 0.
 */
package com.yy.base.model.vo;

/**
 * The signed-in user: id, VIP flag (1 for VIP) and VIP end time in milliseconds, null when none.
 */
public class UserVo {
    private long userId;
    private int vip;
    private Long vipEndTime;

    public long getUserId() {
        return userId;
    }

    public int getVip() {
        return vip;
    }

    public Long getVipEndTime() {
        return vipEndTime;
    }
}
