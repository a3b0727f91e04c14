/*
 * Runnable that shows a short toast saying the image could not be loaded.
 */
package unnamed;

public class ImageLoadFailTask implements Runnable {
    public final SloganPhotoCallback owner;

    public ImageLoadFailTask(SloganPhotoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToast("获取图片失败");
    }
}
