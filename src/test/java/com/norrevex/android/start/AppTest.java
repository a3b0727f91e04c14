package com.norrevex.android.start;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;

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
	public void startApp() throws IOException {
		if (backend == null) {
			backend = Backend.start();
		} else {
			backend.reset();
		}
		device = new Device();
	}
}
