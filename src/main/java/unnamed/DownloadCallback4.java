package unnamed;

/**
 * The avatar download of AvatarLoader: once the file is saved it is decoded; a failed download
 * leaves the image as it was.
 */
public class DownloadCallback4 implements HttpUtils.DownloadListener2 {
    public final AvatarLoader loader;
    public final String path;

    public DownloadCallback4(AvatarLoader loader, String path) {
        this.loader = loader;
        this.path = path;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onSuccess() {
        AvatarLoader.compressImage(loader, path);
    }
}
