/*
 * Sets a view's tooltip through the platform API on Android O and later, and through
 * TooltipPopupHandler on older versions.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TooltipUtils {
  public static void setTooltip(@NonNull View view, @Nullable CharSequence tooltip) {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      view.setTooltipText(tooltip);
    } else {
      TooltipPopupHandler.setTooltipText(view, tooltip);
    }
  }
}
