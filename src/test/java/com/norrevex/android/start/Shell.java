package com.norrevex.android.start;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app under Robolectric, worked by typed commands on stdin (one a line):
 * show, tap &lt;id-name or text&gt;, type &lt;id-name&gt; &lt;text&gt;, back, wait &lt;ms&gt;, shot &lt;file.png&gt;,
 * link &lt;uri&gt;, broadcast &lt;action&gt; [key=value | key:int=n | key:long=n | key:bool=b ...],
 * js &lt;method&gt; [json] (the shown page's script calling the app), quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Shell {
	@Test
	public void run() throws Exception {
		Device device = new Device();
		device.launch();
		System.out.print(device.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			line = line.trim();
			if (line.isEmpty()) {
				continue;
			}
			System.out.println("> " + line);
			String[] words = line.split(" ", 2);
			String rest = words.length > 1 ? words[1].trim() : "";
			try {
				switch (words[0]) {
					case "quit":
						return;
					case "show":
						break;
					case "tap":
						if (!device.tap(rest)) {
							System.out.println("no view: " + rest);
						}
						break;
					case "type":
						String[] parts = rest.split(" ", 2);
						if (!device.type(parts[0], parts.length > 1 ? parts[1] : "")) {
							System.out.println("no text field: " + parts[0]);
						}
						break;
					case "back":
						device.back();
						break;
					case "wait":
						device.waitFor(Long.parseLong(rest));
						break;
					case "shot":
						device.shot(rest);
						System.out.println("saved " + rest);
						continue;
					case "link":
						device.link(rest);
						break;
					case "js":
						String[] call = rest.split(" ", 2);
						System.out.println("js returned: " + device.js(call[0], call.length > 1 ? call[1] : null));
						break;
					case "broadcast":
						device.broadcast(broadcast(rest.split(" +")));
						break;
					default:
						System.out.println("commands: show, tap, type, back, wait, shot, link, broadcast, js, quit");
						continue;
				}
			} catch (RuntimeException | ReflectiveOperationException e) {
				e.printStackTrace(System.out);
			}
			System.out.print(device.screen());
		}
	}

	static Intent broadcast(String[] words) {
		Intent intent = new Intent(words[0]);
		for (int i = 1; i < words.length; i++) {
			String key = words[i].substring(0, words[i].indexOf('='));
			String value = words[i].substring(key.length() + 1);
			if (key.endsWith(":int")) {
				intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
			} else if (key.endsWith(":long")) {
				intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
			} else if (key.endsWith(":bool")) {
				intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
			} else {
				intent.putExtra(key, value);
			}
		}
		return intent;
	}
}
