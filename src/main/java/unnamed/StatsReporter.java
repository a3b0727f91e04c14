/*
 * Reports an event with a single parameter. It returns without reporting when the event id or key
 * is empty or the context is null. It encodes the value with StatEncoder's default config and
 * swallows any Throwable, and the class-wide lock serialises all calls.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class StatsReporter {

	public static synchronized void reportEvent(Context context, String eventId,
	                                           String parameterKey, String parameterValue) {

		if (TextUtil.isEmpty(eventId) || TextUtil.isEmpty(parameterKey) ||
				context == null) {
			return;
		}

		try {
			String content = StatEncoder.encode(StatEncoder.defaultConfig(), parameterValue);

			Map<String, String> tmpParams = new HashMap<>();
			tmpParams.put(parameterKey, content);

			EventTracker.track(context, eventId, tmpParams);
		} catch (Throwable ignored) {
		}
	}

}
