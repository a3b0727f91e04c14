/*
 * Reads three values (id, status and token) from content provider URIs and keeps them current.
 * getIdInfo queries each channel through queryValue, which reads the "value" column of the first
 * row. Whether or not the read succeeds, queryValue registers a TokenObserver for that channel
 * once. Later changes call onTokenChanged, which queries again and passes the result to the
 * matching update method. The status and token URIs end with appId, which the constructor sets
 * before any query.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 通过ContentResolver读取vivo的标识值, 并注册观察者监听其变化
 */
public class VivoPushTokenProvider extends DeviceIdProvider {
    /**
     * Forwards each content change to its owner together with the channel it was created for. With
     * no Handler, onChange is called directly rather than posted to a looper.
     */
    private static class TokenObserver extends ContentObserver {
        public int channel;
        public VivoPushTokenProvider owner;

        public TokenObserver(VivoPushTokenProvider owner, int channel) {
            super(null);
            this.channel = channel;
            this.owner = owner;
        }

        @Override
        public void onChange(boolean selfChange) {
            if (owner != null) {
                owner.onTokenChanged(selfChange, channel);
            }
        }
    }

    /**
     * A channel number selects both the URI in buildUri and the observer slot in registerObserver.
     */
    private static final int CHANNEL_TOKEN = 2;
    private static final int CHANNEL_ID = 0;
    private static final int CHANNEL_STATUS = 1;
    /**
     * One observer slot per channel, filled on the first query; null means not yet registered.
     */
    public TokenObserver idObserver = null;
    public TokenObserver statusObserver = null;
    public TokenObserver tokenObserver = null;
    public String appId = "YOUR_VIVO_APP_ID";

    public VivoPushTokenProvider(Context context) {
        super(context);
        // A non-empty configured id replaces the initial value; otherwise the initial value stays.
        if (!TextUtils.isEmpty(PushConfig.getVivoAppId())) {
            appId = PushConfig.getVivoAppId();
        }
        OaidLogger.getInstance().log("oamt vivo appid: " + appId, new Object[0]);
    }

    @Override
    public DeviceIdProvider.IdInfo getIdInfo() {
        DeviceIdProvider.IdInfo info = new DeviceIdProvider.IdInfo();
        // Each of these three queries also registers that channel's observer as a side effect.
        info.id = queryValue(CHANNEL_ID);
        info.status = queryValue(CHANNEL_STATUS);
        info.token = queryValue(CHANNEL_TOKEN);
        if (TextUtils.isEmpty(info.token)) {
            info.token = getFallbackToken();
        }
        return info;
    }

    @Override
    public synchronized boolean isSupported() {
        // Supported only when the property reads exactly "1"; an unset or unreadable property
        // yields the default "0".
        return "1".equals(readSystemProperty(StringTable.get(94), "0"));
    }

    public final String readSystemProperty(String key, String defaultVal) {
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection; get
            // is static, so the receiver passed to invoke is ignored, and any failure is logged
            // and the default returned.
            final Class<?> sysPropClass = Class.forName("android.os.SystemProperties");
            final Method method = sysPropClass.getMethod("get", String.class, String.class);
            return (String) method.invoke(sysPropClass, key, defaultVal);
        } catch (final Throwable e) {
            ExceptionLogger.getInstance().log(e);
            return defaultVal;
        }
    }

    public String queryValue(int channel) {
        String query = buildUri(channel);
        // Unknown channels have no URI and return before any query, so no observer is registered
        // for them.
        if (query == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(query), null, null, null, null);
            // Only the first row's "value" column is read; an empty cursor falls through to null.
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex("value"));
                return value;
            }
        } catch (Throwable e) {
            ExceptionLogger.getInstance().log(e);
        } finally {
            // This block closes the cursor and registers the observer on every path past the URI
            // check, errors and empty results included, so a later change can still supply the
            // value.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
            try {
                registerObserver(channel);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public final String buildUri(int channel) {
        String query = null;
        switch (channel) {
            case CHANNEL_ID:
                query = StringTable.get(95);
                break;
            case CHANNEL_STATUS:
                query = StringTable.get(96) + appId;
                break;
            case CHANNEL_TOKEN:
                query = StringTable.get(97) + appId;
                break;
        }
        return query;
    }

    public final void registerObserver(int channel) {
        // Each branch registers only while its slot is empty, so repeated queries, including the
        // one onTokenChanged makes, add no observers. The id URI also watches descendant URIs
        // (true), while status and token watch only their exact URI.
        switch (channel) {
            case CHANNEL_ID:
                if (idObserver == null) {
                    idObserver = new TokenObserver(this, CHANNEL_ID);
                    context.getContentResolver().registerContentObserver(Uri.parse(buildUri(CHANNEL_ID)), true, idObserver);
                }
                break;
            case CHANNEL_STATUS:
                if (statusObserver == null) {
                    statusObserver = new TokenObserver(this, CHANNEL_STATUS);
                    context.getContentResolver().registerContentObserver(Uri.parse(buildUri(CHANNEL_STATUS)), false, statusObserver);
                }
                break;
            case CHANNEL_TOKEN:
                if (tokenObserver == null) {
                    tokenObserver = new TokenObserver(this, CHANNEL_TOKEN);
                    context.getContentResolver().registerContentObserver(Uri.parse(buildUri(CHANNEL_TOKEN)), false, tokenObserver);
                }
                break;
        }
    }

    public final void onTokenChanged(boolean selfChange, int channel) {
        try {
            // Any Throwable from the query or the update is swallowed, so a failing refresh never
            // propagates out of the observer's onChange.
            String value = queryValue(channel);
            switch (channel) {
                case CHANNEL_ID:
                    updateId(value);
                    break;
                case CHANNEL_STATUS:
                    updateStatus(value);
                    break;
                case CHANNEL_TOKEN:
                    updateToken(value);
                    break;
            }
        } catch (Throwable ignored) {
        }
    }
}
