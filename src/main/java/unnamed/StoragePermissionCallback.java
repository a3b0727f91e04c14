package unnamed;

import rx.functions.Action1;

/**
 * Storage permission answer for CertificateSharer's save button: when granted, the certificate is
 * copied into the picture folder; a denial only shows a toast.
 */
public class StoragePermissionCallback implements Action1<Boolean> {
    public final CertificateSharer owner;

    public StoragePermissionCallback(CertificateSharer owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            CertificateSharer.copyImageToPictures(owner);
        } else {
            ToastUtils.showToast("保存到相册需要存储空间权限");
        }
    }
}
