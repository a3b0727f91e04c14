/*
 * Permission result for saving a slogan image: if granted, it downloads the URL at the activity's
 * current image index; if not, it shows a toast saying storage permission is needed.
 */
package unnamed;

import com.norrevex.android.course.ui.SloganPhotoActivity;

import rx.functions.Action1;

/**
 * 保存标语，权限回调
 */
public class SloganSavePermissionCallback implements Action1<Boolean> {

    public final SloganPhotoActivity context;

    public SloganSavePermissionCallback(SloganPhotoActivity context) {
        this.context = context;
    }

    @Override
    public void call(Boolean granted) {
        // Unboxes the Boolean, so the permission stream must deliver a non-null value.
        if (granted) { // 获取权限成功
            SloganPhotoActivity.downloadImage(context, SloganPhotoActivity.getImageUrls(context).get(SloganPhotoActivity.getImageIndex(context)));
        } else {
            ToastUtils.showToast("保存到相册需要存储空间权限");
        }
    }
}
