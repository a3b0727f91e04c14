// Stand-in for the PushNotificationBuilder of the Meizu push SDK, which no registry serves: the settings a
// notification style is built with; the app only hands it on.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
