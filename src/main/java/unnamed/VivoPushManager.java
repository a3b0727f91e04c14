/*
 * Acts as one push channel: a lazily built singleton that turns incoming channel messages into
 * MobPushNotifyMessage objects sent on in a Bundle, and that logs and reports the channel's
 * registration ID.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.mob.pushsdk.MobPushNotifyMessage;

import java.util.HashMap;

public class VivoPushManager extends PushChannel {

	public volatile static VivoPushManager instance = null;

	public static VivoPushManager getInstance() {
		// Double-checked locking; the volatile field makes the instance built inside the lock
		// visible to threads that skip the lock.
		if (instance == null) {
			synchronized (VivoPushManager.class) {
				if (instance == null) {
					instance = new VivoPushManager();
				}
			}
		}
		return instance;
	}

	@Override
	public void dispatchEvent(Context context, int action, Object data) {
		// Only actions 0 and 2 are handled; any other value does nothing.
		switch (action) {
		case 0: {
			// A null payload is dropped without dispatching anything.
			if (data == null) {
				return;
			}
			PushMessage msg = (PushMessage) data;

			MobPushNotifyMessage notifyMessage = new MobPushNotifyMessage();
			notifyMessage.a(5);
			notifyMessage.a(System.currentTimeMillis());
			notifyMessage.d(0);
			notifyMessage.f(null);
			notifyMessage.a((String[]) null);
			notifyMessage.c(String.valueOf(Math.abs(msg.getMessageId())));
			notifyMessage.a(msg.getContent());
			notifyMessage.g(msg.getTitle());
			notifyMessage.a((HashMap) msg.getParams());
			// Notify types 1 to 4 each pass false to a different subset of the message's boolean
			// setters; any other type leaves them untouched.
			int arriveType = msg.getNotifyType();
			if (arriveType == 1) {
				notifyMessage.c(false);
				notifyMessage.a(false);
				notifyMessage.b(false);
			} else if (arriveType == 2) {
				notifyMessage.a(false);
				notifyMessage.b(false);
			} else if (arriveType == 3) {
				notifyMessage.c(false);
				notifyMessage.a(false);
			} else if (arriveType == 4) {
				notifyMessage.a(false);
			}

			Bundle bundle = new Bundle();
			bundle.putInt("action", action);
			bundle.putSerializable("msg", notifyMessage);
			dispatcher.dispatch(bundle);
		}
			break;
		case 2: {
			String name = "VIVO";
			String regId = (String) data;
			PushLogger.getInstance().log("[" + name + "] channel regId: " + regId);
			reportRegId(name, regId);
		}
			break;
		}
	}
}
