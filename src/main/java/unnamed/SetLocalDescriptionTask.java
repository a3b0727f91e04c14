/*
 * Runnable that first calls setLocalDescription on RtcClient.i's result, passing RtcClient.h and
 * the description. It then hands the same description, together with RtcClient.b's result, to
 * RtcSdpObserver.sendLocalDescription.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.webrtc.SessionDescription;

public class SetLocalDescriptionTask implements Runnable {

    public final RtcSdpObserver owner;

    public final SessionDescription description;

    public SetLocalDescriptionTask(RtcSdpObserver owner, SessionDescription description) {
        this.owner = owner;
        this.description = description;
    }

    @Override
    public void run() {
        RtcClient.i(owner.client).setLocalDescription(RtcClient.h(owner.client), description);
        RtcSdpObserver.sendLocalDescription(owner, description, RtcClient.b(owner.client));
    }
}
