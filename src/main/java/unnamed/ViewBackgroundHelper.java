package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * Gives a view a rounded background with a plain shadow behind it: the shadow shows by
 * shadowRadius around the background, shifted by the offsets. All sizes are in dp.
 */
public class ViewBackgroundHelper {

    public static void applyBackground(View view, int backgroundColor, int cornerRadius, int shadowColor,
                                       int shadowRadius, int offsetX, int offsetY) {
        float radius = NetworkUtils2.dp2px(view.getContext(), cornerRadius);
        int spread = NetworkUtils2.dp2px(view.getContext(), shadowRadius);
        int dx = NetworkUtils2.dp2px(view.getContext(), offsetX);
        int dy = NetworkUtils2.dp2px(view.getContext(), offsetY);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{rounded(shadowColor, radius), rounded(backgroundColor, radius)});
        layers.setLayerInset(0, Math.max(0, dx), Math.max(0, dy), Math.max(0, -dx), Math.max(0, -dy));
        layers.setLayerInset(1, spread + Math.max(0, -dx), spread + Math.max(0, -dy), spread + Math.max(0, dx),
                spread + Math.max(0, dy));
        view.setBackground(layers);
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
