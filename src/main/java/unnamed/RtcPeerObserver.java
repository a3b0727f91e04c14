/*
 * WebRTC peer connection observer for one RtcClient. It logs most state callbacks and reacts to
 * ICE state changes by disposing the client on failure or cancelling its connect timeout once
 * connected. Each local ICE candidate is wrapped as JSON and sent as a speak message to the peer
 * id held by the client. A stream added in audio-video mode has its first video track attached to
 * a renderer built from the client's render view, and that track is removed again when a stream is
 * removed.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.RtpReceiver;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;

public class RtcPeerObserver implements org.webrtc.PeerConnection.Observer {
    /**
     * Set only by onAddStream; stays null in other modes, so onRemoveStream then has nothing to
     * remove.
     */
    public VideoTrack remoteVideoTrack;
    public final RtcClient client;

    public RtcPeerObserver(RtcClient rtcClient) {
        this.client = rtcClient;
    }

    public void onSignalingChange(org.webrtc.PeerConnection.SignalingState signalingState) {
        Log.d("rtcclient", "onSignalingChange");
    }

    public void onIceConnectionChange(org.webrtc.PeerConnection.IceConnectionState iceConnectionState) {
        Log.d("rtcclient", "onIceConnectionChange" + iceConnectionState);
        switch (iceConnectionState) {
            case FAILED:
                // A failed ICE connection releases the whole client rather than retrying.
                client.dispose();
                return;
            case CONNECTED:
            case COMPLETED:
                // Both CONNECTED and COMPLETED count as success and stop the pending connect
                // timeout.
                client.cancelConnectTimeoutTimerTask();
                return;
            default:
                return;
        }
    }

    public void onIceConnectionReceivingChange(boolean receiving) {
        Log.d("rtcclient", "onIceConnectionReceivingChange");
    }

    public void onIceGatheringChange(org.webrtc.PeerConnection.IceGatheringState iceGatheringState) {
        Log.d("rtcclient", "onIceGatheringChange");
    }

    public void onIceCandidate(IceCandidate iceCandidate) {
        try {
            // Inner JSON holds the candidate fields; it is sent as a string inside the data field
            // of the outer message.
            JSONObject candidateJson = new JSONObject();
            candidateJson.put("candidate", iceCandidate.sdp);
            candidateJson.put("sdpMid", iceCandidate.sdpMid);
            candidateJson.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            JSONObject messageJson = new JSONObject();
            messageJson.put("fromname", RtcClient.a(client).getName());
            messageJson.put("fromid", RtcClient.a(client).getId());
            messageJson.put("fromrole", "student");
            messageJson.put("toid", RtcClient.b(client));
            messageJson.put("event", "");
            messageJson.put("data", candidateJson.toString());
            // The message travels over the client's signalling channel under the event name
            // speak_message.
            RtcClient.c(client).a("speak_message", messageJson.toString());
        } catch (JSONException e) {
            Log.e("rtcclient", e.getLocalizedMessage());
        }
    }

    public void onAddStream(MediaStream mediaStream) {
        // Streams in any other mode are ignored, so audio-only sessions get no renderer.
        if (!"audiovideo".equals(RtcClient.d(this.client).getType())) {
            return;
        }
        RtcClient.a(this.client, mediaStream);
        RtcClient rtcClient = this.client;
        RtcClient.a(rtcClient, new VideoRenderer(RtcClient.e(rtcClient).getWebRtcRender()));
        // Only the first video track of the stored stream is rendered; a stream with no video
        // tracks would throw here.
        this.remoteVideoTrack = RtcClient.f(this.client).videoTracks.get(0);
        this.remoteVideoTrack.addRenderer(RtcClient.g(this.client));
    }

    public void onRemoveStream(MediaStream mediaStream) {
        if (this.remoteVideoTrack == null) {
            return;
        }
        mediaStream.removeTrack(this.remoteVideoTrack);
    }

    public void onDataChannel(DataChannel dataChannel) {
        Log.d("rtcclient", "onDataChannel");
    }

    public void onRenegotiationNeeded() {
        Log.d("rtcclient", "onRenegotiationNeeded");
    }

    /**
     * Track-based callbacks are left empty; this observer works through the stream callbacks
     * above.
     */
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
    }

    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }
}
