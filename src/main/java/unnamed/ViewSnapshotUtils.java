/*
 * Makes static snapshots of views and related helpers. createViewSnapshot maps a view's bounds
 * into sceneRoot coordinates, draws the view with drawViewToBitmap and returns an ImageView laid
 * out at those bounds. mergeAnimators combines optional animators, and MatrixEvaluator
 * interpolates between two matrices.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * View快照工具类
 */

public class ViewSnapshotUtils {

    /**
     * Version flags are read once when the class loads and select the overlay and Picture code
     * paths below.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean isJellyBeanMr2OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static final boolean isPieOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    /**
     * 创建View快照ImageView
     *
     * @param sceneRoot    根视图
     * @param view         生成快照View
     * @param parent       提供滚动偏移的View
     */
    public static View createViewSnapshot(ViewGroup sceneRoot, View view, View parent) {
        Matrix matrix = new Matrix();
        // The matrix is built in order: negated parent scroll, then the view-to-global step, then
        // the global-to-sceneRoot step. drawViewToBitmap later changes this same matrix.
        matrix.setTranslate(-parent.getScrollX(), -parent.getScrollY());
        ViewTransformUtils.transformMatrixToGlobal(view, matrix);
        ViewTransformUtils.transformMatrixToLocal(sceneRoot, matrix);

        // view边界Rect
        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        // mapRect replaces bounds with the axis-aligned box of the mapped rectangle, which is then
        // rounded to whole pixels.
        matrix.mapRect(bounds); // 作用到bounds
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);
        // 创建快照的ImageView
        ImageView sceneView = new ImageView(view.getContext());
        sceneView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 绘制View到Bitmap
        Bitmap bitmap = drawViewToBitmap(view, matrix, bounds, sceneRoot);
        // With a null bitmap, the ImageView stays empty but is still measured and laid out at the
        // bounds.
        if (bitmap != null) {
            sceneView.setImageBitmap(bitmap);
        }

        // Exact measure specs followed by layout give the snapshot its size and place without any
        // parent layout pass.
        sceneView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));//设置测量宽高
        sceneView.layout(left, top, right, bottom);

        return sceneView;
    }

    /**
     * 绘制View到Bitmap
     *
     * @param view      View
     * @param matrix    转换矩阵
     * @param bounds    bounds
     * @param sceneRoot sceneRoot
     * @return 指定View的Bitmap
     */
    public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF bounds, ViewGroup sceneRoot) {
        Bitmap bitmap;
        // View 是否未依附 window
        boolean addToOverlay = false;
        // sceneRoot 是否依附 window
        boolean sceneRootIsAttached = false;
        // Before KitKat both flags stay false, so the view is drawn where it is and the overlay is
        // never used.
        if (isKitKatOrLater) {
            addToOverlay = !view.isAttachedToWindow();
            sceneRootIsAttached = sceneRoot != null && sceneRoot.isAttachedToWindow();
        }

        ViewGroup parent = null;
        int indexInParent = 0;
        if (isJellyBeanMr2OrLater && addToOverlay) {
            // A detached view is drawn through sceneRoot's overlay; if sceneRoot is detached as
            // well, no snapshot is made.
            if (!sceneRootIsAttached) {
                return null;
            }
            parent = (ViewGroup) view.getParent();
            // 记下View在parent中的位置，绘制后放回
            indexInParent = parent.indexOfChild(view);
            sceneRoot.getOverlay().add(view);
        }

        // round() : 四舍五入，-> 整型
        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());

        if (width > 0 && height > 0) {
            // Keeps the pixel count at or below about 1048576 by scaling both sides: 2048x1024
            // gives scale 0.5 and a 1024x512 bitmap, while 500x500 keeps scale 1.
            float scale = Math.min(1f, 1048576f / (width * height));
            width = Math.round(width * scale);
            height = Math.round(height * scale);
            matrix.postTranslate(-bounds.left, -bounds.top); // 重设matrix，移动至原（0，0）
            // Scaling after the translation shrinks the drawing to the reduced size, measured from
            // the bounds' top-left corner.
            matrix.postScale(scale, scale);
            // Android P and later record the drawing into a Picture and create the bitmap from it;
            // earlier versions draw into a software ARGB_8888 bitmap.
            if (isPieOrLater) {// 安卓P使用的方式
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(width, height);
                canvas.concat(matrix);
                view.draw(canvas); // 绘制内容
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {// 安卓 < P 使用的方式
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        } else {
            // Empty bounds in either direction give no bitmap.
            bitmap = null;
        }

        // This runs after drawing on every path, including the null-bitmap case, so a moved view
        // always returns to its old index in its parent.
        if (isJellyBeanMr2OrLater && addToOverlay) { // 移出overlay并放回原parent
            sceneRoot.getOverlay().remove(view);
            parent.addView(view, indexInParent);
        }

        return bitmap;
    }

    /**
     * 合并动画
     *
     * @param changeScrollX     第一个动画
     * @param changeTransforms 第二个动画
     * @return 返回合并动画
     */
    public static Animator mergeAnimators(Animator changeScrollX, Animator changeTransforms) {
        // A null on either side returns the other unchanged, and both null gives null; two
        // animators run together in one AnimatorSet.
        if (changeScrollX == null) {
            return changeTransforms;
        } else if (changeTransforms == null) {
            return changeScrollX;
        } else {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(changeScrollX, changeTransforms);
            return set;
        }
    }

    /**
     * 矩阵渐变算法
     */
    public static class MatrixEvaluator implements TypeEvaluator<Matrix> {
        /**
         * The scratch arrays and the result are reused, so each evaluate call overwrites the
         * Matrix returned by the previous call; copy it to keep it.
         */
        public final float[] values = new float[9];
        public final float[] tempValues = new float[9];
        public final Matrix result = new Matrix();

        @Override
        public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
            startValue.getValues(values);
            endValue.getValues(tempValues);

            // Each of the nine entries moves linearly: a start of 1 and an end of 3 at fraction
            // 0.5 give 2.
            for (int i = 0; i < 9; i++) {
                float diff = tempValues[i] - values[i];
                tempValues[i] = values[i] + (diff * fraction);
            }

            result.setValues(tempValues);
            return result;
        }
    }

}
