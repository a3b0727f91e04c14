// Stand-in for Google WebRTC's PeerConnection, which no registry serves in this form: it takes the local
// and remote session descriptions, tells its observer of the signalling state they lead to, and takes
// remote ICE candidates once the remote description is set; no media flows and no network is used.
package org.webrtc;

public class PeerConnection {
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER
    }

    public enum IceConnectionState {
        NEW, CONNECTED, COMPLETED, DISCONNECTED, FAILED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private final Observer observer;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;

    public PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        changeSignalingState(description.type == SessionDescription.Type.OFFER
                ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        remoteDescription = description;
        changeSignalingState(description.type == SessionDescription.Type.OFFER
                ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
    }

    /** Takes a remote candidate; refused before the remote description is set. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return remoteDescription != null;
    }

    private void changeSignalingState(SignalingState state) {
        if (state != signalingState) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }
}
