package com.calnoria.chating.event;

/**
 * 登录成功后
 */
public class LoginSuccessEvent {
}
