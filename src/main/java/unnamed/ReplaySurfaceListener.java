/*
 * Hands each newly available SurfaceTexture to a ReplayMixVideoView. It wraps the texture in a new
 * Surface stored in field g, releases the earlier Surface and any earlier, different texture, and
 * then passes the new Surface to the object in f through updateSurface. When f is neither playing
 * nor playable, it calls a with true once, with field i marking that this was done. Otherwise it
 * calls a with false and draws the bitmap in k, if present and not recycled, onto the new Surface,
 * scaled to the width and height of c.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.bokecc.livemodule.replaymix.video.ReplayMixVideoView;

public class ReplaySurfaceListener implements TextureView.SurfaceTextureListener {
    public final ReplayMixVideoView videoView;
    private SurfaceTexture lastTexture;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        Surface oldSurface = this.videoView.g;
        this.videoView.g = new Surface(texture);
        if (oldSurface != null) {
            oldSurface.release();
        }
        // Only an earlier texture that differs from the new one is released, so a texture
        // delivered again stays in use.
        if (this.lastTexture != null && this.lastTexture != texture) {
            this.lastTexture.release();
        }
        this.lastTexture = texture;
        if (!this.videoView.f.isPlaying() && !this.videoView.f.isPlayable()) {
            if (this.videoView.i) {
                return;
            }
            ReplayMixVideoView.a(this.videoView, true);
            this.videoView.i = true;
        } else {
            ReplayMixVideoView.a(this.videoView, false);

            // 把缓存的画面绘制到新的 Surface 上
            try {
                if (this.videoView.k != null && !this.videoView.k.isRecycled() && this.videoView.g != null && this.videoView.g.isValid()) {
                    RectF dst = new RectF(0.0F, 0.0F, (float) this.videoView.c.getWidth(), (float) this.videoView.c.getHeight());
                    Canvas canvas = this.videoView.g.lockCanvas(new Rect(0, 0, this.videoView.c.getWidth(), this.videoView.c.getHeight()));
                    if (canvas != null) {
                        canvas.drawBitmap(this.videoView.k, null, dst, null);
                        this.videoView.g.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.videoView.f != null) {
            this.videoView.f.updateSurface(this.videoView.g);
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning false tells the TextureView not to release the texture itself, which is why
        // lastTexture is kept and released when the next different texture arrives.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    public ReplaySurfaceListener(ReplayMixVideoView videoView) {
        this.videoView = videoView;
    }
}
