/*
 * Turns phone call state changes into CallState events on the default EventBus. Ringing sets the
 * shared incoming-call flag on PhoneReceiver and posts every time. Off-hook and idle are posted
 * only while that flag is set, so those states produce no event unless a ringing was seen first.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.norrevex.android.receiver.PhoneReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * 电话监听
 */
public class CallStateListener extends PhoneStateListener {
    public final PhoneReceiver receiver;

    public CallStateListener(PhoneReceiver receiver) {
        super();
        this.receiver = receiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING://来电
                PhoneReceiver.setIncomingCall(true);
                // CallState is an inner class of PhoneReceiver, so each event is created through
                // the receiver instance.
                EventBus.getDefault().post(receiver.new CallState(TelephonyManager.CALL_STATE_RINGING));
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://通话中
                if (PhoneReceiver.hasIncomingCall() == true) {
                    PhoneReceiver.CallState callState = receiver.new CallState(TelephonyManager.CALL_STATE_OFFHOOK);
                    EventBus.getDefault().post(callState);
                }
                break;

            case TelephonyManager.CALL_STATE_IDLE://通话结束或空闲状态
                if (PhoneReceiver.hasIncomingCall() == true) {
                    PhoneReceiver.CallState callState = receiver.new CallState(TelephonyManager.CALL_STATE_IDLE);
                    EventBus.getDefault().post(callState);
                }
                break;
        }

    }

}
