/*
 * When run, asks the shared MediaPlayerHolder to update progress, and skips this if getInstance
 * returns null.
 */
package unnamed;

public class PlayerUpdateTask implements Runnable {
    public final VideoPreparedListener2 owner;

    public PlayerUpdateTask(VideoPreparedListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayerHolder holder = MediaPlayerHolder.getInstance();
        if (holder != null) {
            holder.updateProgress();
        }
    }
}
