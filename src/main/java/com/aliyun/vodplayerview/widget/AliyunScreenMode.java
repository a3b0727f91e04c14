package com.aliyun.vodplayerview.widget;

/**
 * The player's screen mode: Small inside the page, Full across the whole (landscape) screen.
 */
public enum AliyunScreenMode {
    Small, Full
}
