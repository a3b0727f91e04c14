package com.aliyun.vodplayerview.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network connection between startWatch and stopWatch and tells its listener when
 * playback moves onto mobile data, back onto WiFi, or loses the network.
 */
public class NetWatchdog {
    private static final int TYPE_NONE = -1;

    public final Context mContext;
    public NetChangeListener mNetChangeListener;
    public boolean mWatching = false;
    /**
     * The connection type last seen: ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, another type, or
     * TYPE_NONE when there is no connection.
     */
    public int mLastType = TYPE_NONE;

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetChanged();
        }
    };

    public NetWatchdog(Context context) {
        mContext = context.getApplicationContext();
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    /**
     * The state at this moment is taken as the start, so only later changes are reported.
     */
    public void startWatch() {
        if (mWatching) {
            return;
        }
        mLastType = connectedType(mContext);
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mWatching = true;
    }

    public void stopWatch() {
        if (!mWatching) {
            return;
        }
        mContext.unregisterReceiver(mReceiver);
        mWatching = false;
    }

    private void onNetChanged() {
        int type = connectedType(mContext);
        int lastType = mLastType;
        mLastType = type;
        if (type == lastType || mNetChangeListener == null) {
            return;
        }
        if (type == TYPE_NONE) {
            mNetChangeListener.onNetDisconnected();
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            mNetChangeListener.onWifiTo4G();
        } else if (type == ConnectivityManager.TYPE_WIFI && lastType == ConnectivityManager.TYPE_MOBILE) {
            mNetChangeListener.on4GToWifi();
        }
    }

    private static int connectedType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }

    /**
     * 是否有网络连接
     */
    public static boolean hasNet(Context context) {
        return connectedType(context) != TYPE_NONE;
    }

    /**
     * 当前是否使用移动网络
     */
    public static boolean is4GConnected(Context context) {
        return connectedType(context) == ConnectivityManager.TYPE_MOBILE;
    }
}
