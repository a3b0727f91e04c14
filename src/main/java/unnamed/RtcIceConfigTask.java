/*
 * When run, adds a TURN entry and a STUN entry to the collection from RtcClient.k, both on the
 * same host and port with the same username and password. It then adds DTLS-SRTP key agreement as
 * an optional constraint and audio settings as mandatory constraints.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;

public class RtcIceConfigTask implements Runnable {
    public final RtcClient client;

    public RtcIceConfigTask(RtcClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        RtcClient.k(this.client).add(new PeerConnection.IceServer("turn:turn.csslcloud.net:3478", "<turn-username>", "<turn-password>"));
        RtcClient.k(this.client).add(new PeerConnection.IceServer("stun:turn.csslcloud.net:3478", "<turn-username>", "<turn-password>"));
        RtcClient.l(this.client).optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        // Echo cancellation, auto gain control, the high-pass filter and noise suppression are
        // switched off, and levelControl is switched on. Each run appends again, so running twice
        // leaves duplicate servers and constraints.
        RtcClient.m(this.client).mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
        RtcClient.m(this.client).mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
        RtcClient.m(this.client).mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
        RtcClient.m(this.client).mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
        RtcClient.m(this.client).mandatory.add(new MediaConstraints.KeyValuePair("levelControl", "true"));
    }
}
