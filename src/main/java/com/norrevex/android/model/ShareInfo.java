package com.norrevex.android.model;

import java.io.Serializable;

/**
 * What a course page shares to WeChat: title, text, link and an image URL. It travels in intents
 * and in the saved playing course, so it is Serializable.
 */
public class ShareInfo implements Serializable {
    public String title;
    public String content;
    public String url;
    public String image;

    public ShareInfo() {
    }

    public ShareInfo(String title, String content, String url, String image) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.image = image;
    }
}
