// Stand-in for Google WebRTC's SdpObserver, which no registry serves in this form: told whether a session
// description handed to a PeerConnection was taken.
package org.webrtc;

public interface SdpObserver {
    void onSetSuccess();

    void onSetFailure(String error);
}
