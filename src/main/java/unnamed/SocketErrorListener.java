/*
 * Passes the first event argument, cast to Exception, to Manager.a. An empty argument list or a
 * non-Exception value throws.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

/**
 * 执行socket错误处理逻辑
 */
public class SocketErrorListener implements EventEmitter.EventCallback {
	public final Manager manager;

	public SocketErrorListener(Manager manager) {
		this.manager = manager;
	}

	@Override
	public void call(Object... args) {
		Manager.a(manager, (Exception) args[0]);
	}
}
