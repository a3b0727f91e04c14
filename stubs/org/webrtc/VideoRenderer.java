// Stand-in for Google WebRTC's VideoRenderer, which no registry serves in this form: joins a video track
// to the view that would show it. No frames are decoded, so the callbacks are never handed any.
package org.webrtc;

public class VideoRenderer {
    /** A view that a VideoRenderer shows a track on. */
    public interface Callbacks {
    }

    public final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
