package com.norrevex.android.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.Backend;

/**
 * The README's start command: starts the backend stand-in and points the app at it, then runs
 * {@link Shell} under Robolectric, which creates the app from the manifest, opens the launcher
 * activity and then takes typed commands on stdin.
 */
public class Start {
	public static void main(String[] args) throws Exception {
		Backend.start();
		Class<?> shell = Shell.class;
		try {
			Class.forName("com.norrevex.android.MTApp");
		} catch (ClassNotFoundException e) {
			shell = Shell.WithoutApp.class;
		}
		Result result = new JUnitCore().run(shell);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
