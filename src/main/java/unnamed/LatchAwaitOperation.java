/*
 * Blocking operation that waits until the given latch reaches zero. An interrupt during the wait
 * ends it with InterruptedException, which is thrown to the caller.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.util.ThreadUtils;

import java.util.concurrent.CountDownLatch;

public final class LatchAwaitOperation implements ThreadUtils.BlockingOperation {
    public final CountDownLatch latch;

    public LatchAwaitOperation(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() throws InterruptedException {
        this.latch.await();
    }
}
