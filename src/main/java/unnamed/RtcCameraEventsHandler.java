/*
 * Receives WebRTC camera events for RtcClient. A camera error is turned into an onSpeakError call
 * with a fixed exception message and the error description is discarded, while disconnects,
 * freezes, opening, first frame and close are only logged.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.webrtc.CameraVideoCapturer;

public class RtcCameraEventsHandler implements CameraVideoCapturer.CameraEventsHandler {
    public final RtcClient client;

    public RtcCameraEventsHandler(RtcClient client) {
        this.client = client;
    }

    @Override
    public void onCameraError(String errorDescription) {
        // The call is skipped when RtcClient.o(client) returns null.
        if (RtcClient.o(client) != null) {
            RtcClient.o(client).onSpeakError(new Exception("摄像头打开失败"));
        }
    }

    @Override
    public void onCameraDisconnected() {
        Log.e("rtcclient", "onCameraDisconnected");
    }

    @Override
    public void onCameraFreezed(String errorDescription) {
        Log.e("rtcclient", "onCameraFreezed" + errorDescription);
    }

    @Override
    public void onCameraOpening(String cameraName) {
        Log.e("rtcclient", "onCameraOpening" + cameraName);
    }

    @Override
    public void onFirstFrameAvailable() {
        Log.d("rtcclient", "onFirstFrameAvailable");
    }

    @Override
    public void onCameraClosed() {
        Log.d("rtcclient", "onCameraClosed");
    }
}
