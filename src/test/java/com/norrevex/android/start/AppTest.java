package com.norrevex.android.start;

import android.support.v4.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;
import java.lang.reflect.Field;

import standin.Backend;

/**
 * The base of the app's tests: the backend stand-in, started once and back at its seed data for
 * each test, and a Device that creates the app and works it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {
	protected static Backend backend;
	protected Device device;

	@Before
	public void startApp() throws IOException, ReflectiveOperationException {
		// A new process has a new default EventBus and LocalBroadcastManager: the screens of the
		// last test take no more events or broadcasts.
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
		Field local = LocalBroadcastManager.class.getDeclaredField("mInstance");
		local.setAccessible(true);
		local.set(null, null);
		if (backend == null) {
			backend = Backend.start();
		} else {
			backend.reset();
		}
		device = new Device();
	}
}
