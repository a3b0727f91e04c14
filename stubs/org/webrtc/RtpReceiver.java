// Stand-in for Google WebRTC's RtpReceiver, which no registry serves in this form: the receiving end of a
// track, only handed to PeerConnection.Observer.onAddTrack.
package org.webrtc;

public class RtpReceiver {
}
