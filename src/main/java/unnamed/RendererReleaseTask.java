/*
 * Counts the supplied latch down once when run, which releases any thread waiting on it once the
 * count reaches zero.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.TextureViewRenderer;

import java.util.concurrent.CountDownLatch;

public class RendererReleaseTask implements Runnable {
    public final TextureViewRenderer renderer;
    public final CountDownLatch latch;

    public RendererReleaseTask(TextureViewRenderer renderer, CountDownLatch latch) {
        this.renderer = renderer;
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
