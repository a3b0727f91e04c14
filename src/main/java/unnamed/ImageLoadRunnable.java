package unnamed;

/**
 * The worker thread of AvatarLoader: downloads the image, which then goes on to be decoded.
 */
public class ImageLoadRunnable implements Runnable {
    public final AvatarLoader loader;

    public ImageLoadRunnable(AvatarLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        AvatarLoader.startDownload(loader);
    }
}
