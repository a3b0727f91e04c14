// Stand-in for the MessageV3 of the Meizu push SDK, which no registry serves: a notification message with
// its title and its style, which may name an image to show when the notification is expanded.
package com.meizu.cloud.pushsdk.handler;

public class MessageV3 {
    public static class NotificationStyle {
        private final String expandableImageUrl;

        public NotificationStyle(String expandableImageUrl) {
            this.expandableImageUrl = expandableImageUrl;
        }

        public String getExpandableImageUrl() {
            return expandableImageUrl;
        }
    }

    private final String title;
    private final NotificationStyle notificationStyle;

    public MessageV3(String title, NotificationStyle notificationStyle) {
        this.title = title;
        this.notificationStyle = notificationStyle;
    }

    public String getTitle() {
        return title;
    }

    public NotificationStyle getNotificationStyle() {
        return notificationStyle;
    }
}
