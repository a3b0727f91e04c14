package unnamed;

import rx.functions.Action1;

public class SaveToAlbumCallback implements Action1<Boolean> {
  public final ImageSaveRequest info;

  public SaveToAlbumCallback(ImageSaveRequest info) {
    this.info = info;
  }

  @Override
  public void call(Boolean hasPermission) {
    // hasPermission must not be null, because unboxing it here would throw.
    if (hasPermission) {
      // 保存到本地
      ImageSaveRequest request = this.info;
      ImageSaver.save(request.owner, request.image, 3);
    } else {
      ToastUtils.showToast("保存到相册需要存储空间权限");
    }
  }
}
