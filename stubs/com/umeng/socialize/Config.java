// Stand-in for the Umeng share SDK: its global switches.
package com.umeng.socialize;

public class Config {
    public static boolean isJumptoAppStore = false;
}
