/*
 * Attaches a big-picture style to a platform notification builder using a push message's
 * expandable image. applyStyle first checks platform support, then the message's style settings
 * and the inherited expanded-image switch, loads the bitmap through the inherited loadBitmap, and
 * only then sets the title, picture and style.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigPictureNotificationBuilder extends AbstractNotificationStyle {

  public BigPictureNotificationBuilder(Context context, PushNotificationBuilder pushNotificationBuilder) {
    super(context, pushNotificationBuilder);
  }

  @Override
  public void applyStyle(Notification.Builder builder, MessageV3 message) {
    if (MinSdkChecker.isSupportNotificationBuild()) {
      Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
      // The builder is left untouched when the style is null, the expanded image is switched off,
      // or the image URL is null or empty.
      if (message.getNotificationStyle() != null && !isExpandedImageDisabled() && !TextUtils.isEmpty(message.getNotificationStyle().getExpandableImageUrl())) {
        Bitmap bitmap = loadBitmap(message.getNotificationStyle().getExpandableImageUrl());
        // The style is only applied when the expandable image could be loaded
        if (bitmap != null) {
          bigPictureStyle.setBigContentTitle(message.getTitle());
          bigPictureStyle.bigPicture(bitmap);
          builder.setStyle(bigPictureStyle);
        } 
      } 
    } 
  }
}
