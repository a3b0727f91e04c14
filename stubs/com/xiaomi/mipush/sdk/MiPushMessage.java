// Stand-in for the MiPushMessage of the Xiaomi push SDK, which no registry serves: one push message and
// its content.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String content;

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
