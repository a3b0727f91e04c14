// Stand-in for the connection manager of the socket.io client inside CC's live SDK, which no registry
// serves: the type alone, which copies of the client's internals in unnamed hold. No socket is opened.
package com.bokecc.socket.client;

public class Manager {
}
