/*
 * Receives the outcome of a camera switch from the WebRTC capturer and only logs it: success at
 * debug level with the facing flag appended, failure at error level.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.webrtc.CameraVideoCapturer;

public class CameraSwitchLogger implements CameraVideoCapturer.CameraSwitchHandler {
  public final RtcClient client;

  public CameraSwitchLogger(RtcClient client) {
    this.client = client;
  }

  @Override
  public void onCameraSwitchDone(boolean isFrontCamera) {
    Log.d("rtcclient", "onCameraSwitchDone" + isFrontCamera);
  }

  @Override
  public void onCameraSwitchError(String errorDescription) {
    // Concatenating with an empty string turns a null description into the text "null", so Log.e
    // always gets a string.
    Log.e("rtcclient", "" + errorDescription);
  }
}
