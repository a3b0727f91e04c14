// Stand-in for ThreadMode of the event bus inside CC's live SDK, which no registry serves: the
// threads a subscriber can be called on, as the copy of its switch map in unnamed names them.
package com.bokecc.sdk.mobile.live.eventbus;

public enum ThreadMode {
    POSTING, MAIN, MAIN_ORDERED, BACKGROUND, ASYNC
}
