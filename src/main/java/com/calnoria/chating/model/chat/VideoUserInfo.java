/*
 * Declares VideoUserInfo, a class with no fields or methods.
 */
package com.calnoria.chating.model.chat;

public class VideoUserInfo {
}
