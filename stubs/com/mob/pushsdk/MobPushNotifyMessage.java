// Stand-in for the MobPushNotifyMessage of MobTech's MobPush SDK, which no registry serves: a notification
// message handed on whole in a Bundle. The one-letter setters are the names the app's push channels call.
package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

public class MobPushNotifyMessage implements Serializable {
    private int channel;
    private int style;
    private String title;
    private String content;
    private String styleContent;
    private String[] inboxStyleContent;
    private HashMap extrasMap;
    private String messageId;
    private long timestamp;
    private boolean light = true;
    private boolean shake = true;
    private boolean voice = true;

    public MobPushNotifyMessage() {
    }

    public MobPushNotifyMessage(int style, String title, String content, String styleContent,
            String[] inboxStyleContent, HashMap extrasMap, String messageId, long timestamp,
            boolean light, boolean shake, boolean voice) {
        this.style = style;
        this.title = title;
        this.content = content;
        this.styleContent = styleContent;
        this.inboxStyleContent = inboxStyleContent;
        this.extrasMap = extrasMap;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.light = light;
        this.shake = shake;
        this.voice = voice;
    }

    /** The push channel the message came through. */
    public void a(int channel) {
        this.channel = channel;
    }

    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    public void d(int style) {
        this.style = style;
    }

    public void f(String styleContent) {
        this.styleContent = styleContent;
    }

    public void a(String[] inboxStyleContent) {
        this.inboxStyleContent = inboxStyleContent;
    }

    public void c(String messageId) {
        this.messageId = messageId;
    }

    public void a(String content) {
        this.content = content;
    }

    public void g(String title) {
        this.title = title;
    }

    public void a(HashMap extrasMap) {
        this.extrasMap = extrasMap;
    }

    /** Whether the notification lights the LED. */
    public void c(boolean light) {
        this.light = light;
    }

    /** Whether the notification vibrates. */
    public void a(boolean shake) {
        this.shake = shake;
    }

    /** Whether the notification sounds. */
    public void b(boolean voice) {
        this.voice = voice;
    }
}
