// Stand-in for the vote and lottery part of the socket layer of CC's live SDK, which no registry serves: the type
// alone, which the copies of its event handlers in unnamed hold. The stand-in's DWLive relays the
// room's events itself, with no socket.
package com.bokecc.sdk.mobile.live.socket;

public class SocketEventHandler {
}
