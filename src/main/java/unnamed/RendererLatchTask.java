/*
 * Runnable that counts the given latch down by one when run. Once the count reaches zero, threads
 * waiting on the same latch, such as a LatchAwaitOperation, are released.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.TextureViewRenderer;

import java.util.concurrent.CountDownLatch;

public class RendererLatchTask implements Runnable {
    public final CountDownLatch latch;
    public final TextureViewRenderer renderer;

    public RendererLatchTask(TextureViewRenderer textureViewRenderer, CountDownLatch countDownLatch) {
        this.renderer = textureViewRenderer;
        this.latch = countDownLatch;
    }

    @Override
    public void run() {
        this.latch.countDown();
    }
}
