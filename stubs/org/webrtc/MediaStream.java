// Stand-in for Google WebRTC's MediaStream, which no registry serves in this form: the video tracks of
// one stream.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<VideoTrack> videoTracks = new ArrayList<>();

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track);
    }
}
