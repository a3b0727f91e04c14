// Stand-in for Google WebRTC's VideoTrack, which no registry serves in this form: a remote or local video
// track with the renderers it is shown on.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    public final List<VideoRenderer> renderers = new ArrayList<>();

    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
    }
}
