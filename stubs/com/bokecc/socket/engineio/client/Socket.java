// Stand-in for the engine.io socket inside CC's live SDK, which no registry serves: the type alone,
// which copies of the client's internals in unnamed hold. No socket is opened.
package com.bokecc.socket.engineio.client;

public class Socket {
}
