/*
 * Blurs a bitmap, preferring the platform RenderScript blur and falling back to a pure-Java stack
 * blur. blur chooses the path: on API levels above Jelly Bean it calls blurRenderScript, and if
 * that path is skipped or throws it runs fastBlur, returning null if that throws too. The two
 * paths differ in ownership: blurRenderScript writes the result back into the bitmap it was given,
 * while fastBlur blurs a mutable copy and leaves the input untouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

public class BlurUtil {
    public static Bitmap blur(Context context, Bitmap bitmap) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                // Radius 25 is the largest value ScriptIntrinsicBlur accepts, and the same value
                // is passed to the fallback.
                return blurRenderScript(bitmap, 25, context);
            }
        } catch (Exception e) {
            // move down to fastBlur attempt
        }
        try {
            return fastBlur(context, bitmap, 25);
        } catch (Exception e) {
            // last-ditch: just return null
            return null;
        }
    }

    // Stack blur on a mutable copy of the bitmap
    public static Bitmap fastBlur(Context context, Bitmap bitmap, int radius) {
        // Works on a mutable copy so the caller's bitmap keeps its pixels; a radius below 1
        // returns null.
        Bitmap result = bitmap.copy(bitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int pixelCount = width * height;
        int[] pix = new int[pixelCount];
        result.getPixels(pix, 0, width, 0, 0, width, height);
        int wm = width - 1;
        int hm = height - 1;
        // div is the window width in pixels; for radius 25 it is 51.
        int div = radius + radius + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] vmin = new int[Math.max(width, height)];
        // divsum is radius + 1, and divsumSq equals the total of the triangular weights
        // radius+1-|i|; for radius 1 the weights are 1,2,1 and sum to 4 = 2 squared. dv turns a
        // weighted channel sum into its average, and its length 256*divsumSq covers the largest
        // possible sum, 255*divsumSq.
        int divsum = (div + 1) >> 1;
        int divsumSq = divsum * divsum;
        int dvLength = divsumSq * 256;
        int[] dv = new int[dvLength];
        for (int i = 0; i < dvLength; i++) {
            dv[i] = i / divsumSq;
        }

        // Circular stack of r/g/b values inside the blur window
        int[][] stack = new int[div][3];
        int[] c;

        int r = radius + 1;
        int yw = 0;
        int yi = 0;

        for (int y = 0; y < height; y++) {
            int inputRed = 0, inputGreen = 0, inputBlue = 0;
            int sumRed = 0, sumGreen = 0, sumBlue = 0;
            int outRed = 0, outGreen = 0, outBlue = 0;

            for (int i = -radius; i <= radius; i++) {
                // Offsets left of the row clamp to x = 0 and offsets right of it clamp to wm, so
                // edge pixels are repeated to fill the window.
                int pixel = pix[yi + Math.min(wm, Math.max(i, 0))];
                c = stack[i + radius];
                c[0] = (pixel & 0xFF0000) >> 16;
                c[1] = (pixel & 0xFF00) >> 8;
                c[2] = pixel & 0xFF;

                // Weights peak at the centre; with radius 2 they are 1,2,3,2,1. outRed holds the
                // unweighted sum of the left half including the centre, and sumRed holds the right
                // half. Sliding one pixel subtracts outRed and adds the incoming right-half sum,
                // which shifts every weight by one without recounting the window.
                int rbs = r - Math.abs(i);
                inputRed += c[0] * rbs;
                inputGreen += c[1] * rbs;
                inputBlue += c[2] * rbs;

                if (i > 0) {
                    sumRed += c[0];
                    sumGreen += c[1];
                    sumBlue += c[2];
                } else {
                    outRed += c[0];
                    outGreen += c[1];
                    outBlue += c[2];
                }
            }

            int stackpointer = radius;

            for (int x = 0; x < width; x++) {
                // The horizontal pass stores its results in reds, greens and blues rather than
                // pix, because the unblurred pix row is still read below through yw.
                reds[yi] = dv[inputRed];
                greens[yi] = dv[inputGreen];
                blues[yi] = dv[inputBlue];
                inputRed -= outRed;
                inputGreen -= outGreen;
                inputBlue -= outBlue;

                // The slot leaving the window is the oldest entry; it is refilled with the pixel
                // entering on the right, x + radius + 1 clamped to wm.
                int[] stackstart = stack[((stackpointer - radius + div) % div)];
                int out_r = outRed - stackstart[0];
                int out_g = outGreen - stackstart[1];
                int out_b = outBlue - stackstart[2];

                // vmin depends only on x, so it is filled during the first row and reused for
                // every later row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }

                int p = pix[yw + vmin[x]];

                stackstart[0] = (p & 0xFF0000) >> 16;
                stackstart[1] = (p & 0xFF00) >> 8;
                stackstart[2] = p & 0xFF;

                int in_r = sumRed + stackstart[0];
                int in_g = sumGreen + stackstart[1];
                int in_b = sumBlue + stackstart[2];

                inputRed += in_r;
                inputGreen += in_g;
                inputBlue += in_b;

                stackpointer++;
                stackpointer %= div;

                // After the pointer advances, the new centre entry moves from the right-hand sum
                // into the left-hand sum.
                int[] nextStack = stack[stackpointer % div];

                outRed = out_r + nextStack[0];
                outGreen = out_g + nextStack[1];
                outBlue = out_b + nextStack[2];

                sumRed = in_r - nextStack[0];
                sumGreen = in_g - nextStack[1];
                sumBlue = in_b - nextStack[2];

                yi++;
            }
            yw += width;
        }

        for (int x = 0; x < width; x++) {
            int inputRed = 0, inputGreen = 0, inputBlue = 0;
            int sumRed = 0, sumGreen = 0, sumBlue = 0;
            int outRed = 0, outGreen = 0, outBlue = 0;

            // yp starts radius rows above the top, and Math.max(0, yp) clamps those rows to row 0.
            // yp stops advancing once i reaches hm, so an image shorter than the window repeats
            // its last row.
            int yp = -radius * width;

            for (int i = -radius; i <= radius; i++) {
                int yi2 = Math.max(0, yp) + x;
                c = stack[i + radius];
                c[0] = reds[yi2];
                c[1] = greens[yi2];
                c[2] = blues[yi2];

                int rbs = r - Math.abs(i);
                inputRed += reds[yi2] * rbs;
                inputGreen += greens[yi2] * rbs;
                inputBlue += blues[yi2] * rbs;

                if (i > 0) {
                    sumRed += c[0];
                    sumGreen += c[1];
                    sumBlue += c[2];
                } else {
                    outRed += c[0];
                    outGreen += c[1];
                    outBlue += c[2];
                }

                if (i < hm) {
                    yp += width;
                }
            }

            yi = x;
            int stackpointer = radius;

            for (int y = 0; y < height; y++) {
                // Only RGB is blurred: the alpha byte of the original pixel is kept, and the three
                // averaged channels are packed into the lower 24 bits.
                pix[yi] = (pix[yi] & 0xFF000000)
                        | (dv[inputRed] << 16)
                        | (dv[inputGreen] << 8)
                        | dv[inputBlue];

                inputRed -= outRed;
                inputGreen -= outGreen;
                inputBlue -= outBlue;

                int[] stackstart = stack[((stackpointer - radius + div) % div)];
                int out_r = outRed - stackstart[0];
                int out_g = outGreen - stackstart[1];
                int out_b = outBlue - stackstart[2];

                if (x == 0) {
                    // In this pass vmin holds the row offset (row times width) of the pixel
                    // entering from below, computed during the first column.
                    vmin[y] = Math.min(y + r, hm) * width;
                }

                int p = x + vmin[y];

                stackstart[0] = reds[p];
                stackstart[1] = greens[p];
                stackstart[2] = blues[p];

                int in_r = sumRed + stackstart[0];
                int in_g = sumGreen + stackstart[1];
                int in_b = sumBlue + stackstart[2];

                inputRed += in_r;
                inputGreen += in_g;
                inputBlue += in_b;

                stackpointer++;
                stackpointer %= div;

                int[] nextStack = stack[stackpointer];

                outRed = out_r + nextStack[0];
                outGreen = out_g + nextStack[1];
                outBlue = out_b + nextStack[2];

                sumRed = in_r - nextStack[0];
                sumGreen = in_g - nextStack[1];
                sumBlue = in_b - nextStack[2];

                yi += width;
            }
        }

        result.setPixels(pix, 0, width, 0, 0, width, height);
        return result;
    }

    public static Bitmap blurRenderScript(Bitmap bitmap, float radius, Context context) {
        RenderScript rs = RenderScript.create(context);
        Allocation input = null;
        Type type = null;
        Allocation output = null;
        ScriptIntrinsicBlur script = null;
        try {
            input = Allocation.createFromBitmap(rs, bitmap);
            type = input.getType();
            output = Allocation.createTyped(rs, type);
            // Element.U8_4 treats each pixel as four unsigned 8-bit channels.
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(radius);
            script.setInput(input);
            script.forEach(output);
            // The blurred output is copied back into the caller's bitmap, so the input is changed
            // in place and is also the return value.
            output.copyTo(bitmap);
        } finally {
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (script != null) {
                script.destroy();
            }
            if (type != null) {
                type.destroy();
            }
            rs.destroy();
        }
        return bitmap;
    }
}
