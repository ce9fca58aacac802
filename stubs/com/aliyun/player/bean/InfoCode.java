// Stand-in for the Aliyun player SDK: kinds of player information.
package com.aliyun.player.bean;

public enum InfoCode {
    LoopingStart, BufferedPosition, CurrentPosition
}
