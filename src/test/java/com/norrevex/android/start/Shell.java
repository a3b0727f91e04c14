package com.norrevex.android.start;

import android.content.Intent;

import com.bokecc.sdk.mobile.live.DWLive;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import standin.Backend;

/**
 * The app under Robolectric, worked by typed commands on stdin (one a line):
 * show, tap &lt;id-name or text&gt;, press &lt;id-name or text&gt; (a long press),
 * type &lt;id-name&gt; &lt;text&gt;, back, wait &lt;ms&gt;, shot &lt;file.png&gt;,
 * link &lt;uri&gt;, start &lt;activity&gt; [extras as for broadcast] (an intent such as another screen sends;
 * a name beginning with a dot is in com.norrevex.android), broadcast &lt;action&gt; [key=value | key:int=n | key:long=n | key:bool=b ...],
 * wechat &lt;auth code&gt; [state] | pay | share | subscribe &lt;openid reserved templateId scene&gt; [action]
 * (the WeChat app's reply to a sign-in, payment, share or subscribe request),
 * room &lt;method&gt; [numbers or text ...] (the live room's teacher, e.g. room startVote 3 0),
 * js &lt;method&gt; [json] (the shown page's script calling the app), launch (the launcher starts the app again),
 * allow | deny (the answer to the permission request on screen), maker &lt;name&gt; (the phone's maker), quit.
 * It starts the backend stand-in first and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Shell {
	@Test
	public void run() throws Exception {
		Backend.start();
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
					case "press":
						if (!device.press(rest)) {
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
					case "launch":
						device.launch();
						break;
					case "allow":
					case "deny":
						device.answerPermissions(words[0].equals("allow"));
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
					case "start":
						Intent screen = broadcast(rest.split(" +")).setAction(null);
						String name = rest.split(" +")[0];
						device.start(screen.setClassName(device.app, name.startsWith(".") ? "com.norrevex.android" + name : name));
						break;
					case "js":
						String[] call = rest.split(" ", 2);
						System.out.println("js returned: " + device.js(call[0], call.length > 1 ? call[1] : null));
						break;
					case "broadcast":
						device.broadcast(broadcast(rest.split(" +")));
						break;
					case "wechat":
						device.wechat(wechatReply(rest.split(" +")));
						break;
					case "maker":
						ShadowBuild.setManufacturer(rest);
						break;
					case "room":
						room(rest.split(" +"));
						device.settle();
						break;
					default:
						System.out.println("commands: show, tap, press, type, back, wait, shot, link, start, launch, allow, deny, broadcast, wechat, room, js, maker, quit");
						continue;
				}
			} catch (RuntimeException | ReflectiveOperationException e) {
				e.printStackTrace(System.out);
			}
			System.out.print(device.screen());
		}
	}

	/**
	 * The WeChat app's reply: "pay" is the billing stand-in's, always unpaid (the payment left
	 * undone); "share" a share that went through; "subscribe openid reserved templateId scene
	 * [action]" a subscribe-message answer; else a sign-in's code [state].
	 */
	static BaseResp wechatReply(String[] words) {
		if (words[0].equals("pay")) {
			PayResp pay = new PayResp();
			pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
			return pay;
		} else if (words[0].equals("share")) {
			return new SendMessageToWX.Resp();
		} else if (words[0].equals("subscribe")) {
			SubscribeMessage.Resp subscribe = new SubscribeMessage.Resp();
			subscribe.openId = words[1];
			subscribe.reserved = words[2];
			subscribe.templateID = words[3];
			subscribe.scene = Integer.parseInt(words[4]);
			subscribe.action = words.length > 5 ? words[5] : "confirm";
			return subscribe;
		}
		SendAuth.Resp auth = new SendAuth.Resp();
		auth.code = words[0];
		auth.state = words.length > 1 ? words[1] : "learning";
		return auth;
	}

	/** What the teacher does in the live room: a room-side method of the CC live stand-in, with numbers or text. */
	static void room(String[] words) throws ReflectiveOperationException {
		for (Method method : DWLive.class.getMethods()) {
			if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
				Object[] args = new Object[words.length - 1];
				for (int i = 0; i < args.length; i++) {
					args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(words[i + 1]) : words[i + 1];
				}
				method.invoke(DWLive.getInstance(), args);
				return;
			}
		}
		System.out.println("no room method: " + words[0]);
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
