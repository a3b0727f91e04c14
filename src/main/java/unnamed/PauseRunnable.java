/*
 * Marks the socket transport as paused. It logs at FINE, sets the close task's ready state to
 * PAUSED, then runs the owner's onPaused callback, so the callback already sees the new state.
 */
package unnamed;

import com.bokecc.socket.engineio.client.Transport;

/**
 * 暂停
 */
public class PauseRunnable implements Runnable {
	public final SocketCloseTask closeTask;
	public final PauseOwner owner;

	public PauseRunnable(PauseOwner owner, SocketCloseTask socketCloseTask) {
		super();
		this.owner = owner;
		this.closeTask = socketCloseTask;
	}

	@Override
	public void run() {
		SocketCloseTask.logger().fine("paused");
		SocketCloseTask.setReadyState(closeTask, Transport.ReadyState.PAUSED);
		owner.onPaused.run();
	}
}
