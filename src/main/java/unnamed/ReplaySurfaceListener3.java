/*
 * Links a TextureView's surface lifecycle to a local replay video view; only availability and
 * destruction do anything.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.bokecc.livemodule.localplay.video.LocalReplayVideoView;

public class ReplaySurfaceListener3 implements TextureView.SurfaceTextureListener {
    public final LocalReplayVideoView view;

    public ReplaySurfaceListener3(LocalReplayVideoView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, so the texture
        // stays alive for the reattach branch below.
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // If a(view) is non-null it goes to c.setSurfaceTexture and the incoming surface is left
        // unused; otherwise that surface and a Surface wrapping it are passed to a, then
        // f.updateSurface gets b(view).
        if (LocalReplayVideoView.a(view) != null) {
            view.c.setSurfaceTexture(LocalReplayVideoView.a(view));
            return;
        }
        LocalReplayVideoView.a(view, surface);
        LocalReplayVideoView.a(view, new Surface(surface));
        view.f.updateSurface(LocalReplayVideoView.b(view));
    }
}
