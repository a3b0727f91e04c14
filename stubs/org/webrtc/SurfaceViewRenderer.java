// Stand-in for Google WebRTC's SurfaceViewRenderer, which no registry serves in this form: the view that
// a video track is shown on. It keeps its rendering context and mirroring but draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    /** Told of rendering events; none happen, since nothing is drawn. */
    public interface RendererEvents {
    }

    private EglBase.Context sharedContext;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
