// Stand-in for Google WebRTC's DataChannel, which no registry serves in this form: only handed to
// PeerConnection.Observer.onDataChannel.
package org.webrtc;

public class DataChannel {
}
