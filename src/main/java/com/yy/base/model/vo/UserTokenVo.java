package com.yy.base.model.vo;

/**
 * The user's login token as the server sends it; kept with the login, read by nothing in the app.
 */
public class UserTokenVo {
}
