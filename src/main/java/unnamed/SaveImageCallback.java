package unnamed;

import rx.functions.Action1;

/**
 * Storage permission answer for the check-in card's save button: when granted, the card is copied
 * into the album; a denial only shows a toast.
 */
public class SaveImageCallback implements Action1<Boolean> {
    public final WechatShareHelper2 helper;
    public final String imagePath;

    public SaveImageCallback(WechatShareHelper2 helper, String imagePath) {
        this.helper = helper;
        this.imagePath = imagePath;
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            WechatShareHelper2.saveImageToAlbum(helper, imagePath);
        } else {
            ToastUtils.showToast("保存到相册需要存储空间权限");
        }
    }
}
