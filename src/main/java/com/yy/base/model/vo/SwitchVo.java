package com.yy.base.model.vo;

/**
 * The user's feature switches as the server sends them; kept with the login, read by nothing in
 * the app.
 */
public class SwitchVo {
}
