/*
 * Wraps a single ChatGroupMsg in its own type.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.model.partner.ChatGroupMsg;

public class ChatEventGroupMsg {

    public ChatGroupMsg chatMsg;

}
