/*
 * Tracks phone calls in static flags: a NEW_OUTGOING_CALL broadcast sets outgoingCall, and any
 * other broadcast registers this receiver's phoneStateListener with TelephonyManager for
 * call-state changes. The flags are static, so they outlive each receiver instance and are read
 * and reset through the static accessors.
 */
package com.norrevex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import unnamed.CallStateListener;

/**
 * 电话接收器
 */
public class PhoneReceiver extends BroadcastReceiver {

    /**
     * Set true by an outgoing-call broadcast and cleared through setOutgoingCall.
     */
    public static boolean outgoingCall;
    /** Set once a ring has come in, so that the off-hook and idle states that follow are told. */
    public static boolean incomingCall;
    public final PhoneStateListener phoneStateListener = new CallStateListener(this);

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() must be non-null here, because equals is called on it.
        if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")){
            //如果是去电
            outgoingCall = true;
            intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
        }else{
            //查了下android文档，貌似没有专门用于接收来电的action,所以，非去电即来电.
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Returns the value it just stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setOutgoingCall(boolean outgoingCall) {
        PhoneReceiver.outgoingCall = outgoingCall;
        return outgoingCall;
    }

    public static boolean isOutgoingCall() {
        return outgoingCall;
    }

    public static void setIncomingCall(boolean incomingCall) {
        PhoneReceiver.incomingCall = incomingCall;
    }

    public static boolean hasIncomingCall() {
        return incomingCall;
    }

    public class CallState {
        public int code;

        public CallState(int code) {
            this.code = code;
        }
    }
}
