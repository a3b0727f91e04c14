/*
 * Acts on the result of a storage-permission request for saving an image. When permission is
 * granted, it hands the listener's photo picker and path to AlbumUtil.selectOption with option 3;
 * otherwise it shows a toast.
 */
package unnamed;

import rx.functions.Action1;

public class SaveToAlbumCallback implements Action1<Boolean> {
  public final SaveImageClickListener info;

  public SaveToAlbumCallback(SaveImageClickListener info) {
    this.info = info;
  }

  @Override
  public void call(Boolean hasPermission) {
    // Unboxing throws a NullPointerException if a null Boolean arrives.
    if (hasPermission) {
      // 保存到本地
      SaveImageClickListener request = this.info;
      AlbumUtil.selectOption(request.photoPicker, request.path, 3);
    } else {
      ToastUtils.showToast("保存到相册需要存储空间权限");
    }
  }
}
