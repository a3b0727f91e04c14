package com.norrevex.android.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs {@link Shell} under Robolectric, which starts the backend
 * stand-in, creates the app from the manifest, opens the launcher activity and then takes typed
 * commands on stdin.
 */
public class Start {
	public static void main(String[] args) throws Exception {
		boolean ok = false;
		try {
			Result result = new JUnitCore().run(Shell.class);
			for (Failure failure : result.getFailures()) {
				System.out.println(failure.getTrace());
			}
			ok = result.wasSuccessful();
		} finally {
			System.exit(ok ? 0 : 1);
		}
	}
}
