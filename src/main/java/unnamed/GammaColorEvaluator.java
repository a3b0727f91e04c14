/*
 * Blends two ARGB colors for Android property animations by mixing each channel in linear light
 * and converting back. The single static instance holds no state, so every caller can share it
 * through getInstance.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator<Integer> {
    public static final GammaColorEvaluator instance = new GammaColorEvaluator();
  
  public static GammaColorEvaluator getInstance() {
    return instance;
  }
  
  // Interpolates the color channels in linear space (gamma 2.2) and the alpha linearly
  @Override
  public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
    float alpha = (startValue >> 24 & 0xFF) / 255.0F;
    float red = (float)Math.pow((startValue >> 16 & 0xFF) / 255.0F, 2.2);
    float green = (float)Math.pow((startValue >> 8 & 0xFF) / 255.0F, 2.2);
    float blue = (float)Math.pow((startValue & 0xFF) / 255.0F, 2.2);
    float endRed = (float)Math.pow((endValue >> 16 & 0xFF) / 255.0F, 2.2);
    float endGreen = (float)Math.pow((endValue >> 8 & 0xFF) / 255.0F, 2.2);
    float endBlue = (float)Math.pow((endValue & 0xFF) / 255.0F, 2.2);
    // 0.45454545454545453 is 1/2.2, so this step undoes the 2.2 power. For example, halfway from
    // 0xFF000000 to 0xFFFFFFFF each channel is 0.5 in linear light, and 0.5^(1/2.2) ≈ 0.7297,
    // which times 255 rounds to 186, giving 0xFFBABABA rather than 0xFF808080.
    red = (float)Math.pow((endRed - red) * fraction + red, 0.45454545454545453);
    green = (float)Math.pow((endGreen - green) * fraction + green, 0.45454545454545453);
    blue = (float)Math.pow((endBlue - blue) * fraction + blue, 0.45454545454545453);
    alpha += ((endValue >> 24 & 0xFF) / 255.0F - alpha) * fraction;
    // Full alpha rounds to 255, and 255 << 24 sets the sign bit, which is how a packed int holds
    // an opaque color.
    return Integer.valueOf(Math.round(alpha * 255.0F) << 24 | Math.round(red * 255.0F) << 16 | Math.round(green * 255.0F) << 8 | Math.round(blue * 255.0F));
  }
}
