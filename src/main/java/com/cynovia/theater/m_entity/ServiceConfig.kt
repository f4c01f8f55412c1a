package com.cynovia.theater.m_entity

/** The server's business flags (App.Code.Config); a login or download flag is on only at 1. */
class ServiceConfig {
    var mobile_login: Int = 0
    var facebook_login: Int = 0
    var download_switch: Int = 0
    var pay_ui_switch: Int = 0
    var shop_show: Boolean = false
}
