/*
 * Texture listener for ReplayVideoView that keeps the first SurfaceTexture it receives and reuses
 * it afterwards.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.bokecc.livemodule.replay.video.ReplayVideoView;

public class ReplaySurfaceListener2 implements TextureView.SurfaceTextureListener {
    public final ReplayVideoView videoView;

    public ReplaySurfaceListener2(ReplayVideoView replayVideoView) {
        this.videoView = replayVideoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // If a texture is already stored, it is set back onto the view returned by b, and the
        // newly offered texture is not used.
        if (ReplayVideoView.a(this.videoView) != null) {
            ReplayVideoView.b(this.videoView).setSurfaceTexture(ReplayVideoView.a(this.videoView));
            return;
        }
        // On the first call, the texture is stored and wrapped in a new Surface. updateSurface is
        // then called on d's result with c's result.
        ReplayVideoView.a(this.videoView, surfaceTexture);
        ReplayVideoView.a(this.videoView, new Surface(surfaceTexture));
        ReplayVideoView.d(this.videoView).updateSurface(ReplayVideoView.c(this.videoView));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells the TextureView not to release the texture, which keeps the stored
        // one usable when it is set back later.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
