/*
 * Alipay SDK result callback that formats the result with PayResultHelper, stores it on the owning
 * AlipayPayer and then releases the latch a waiting thread blocks on.
 */
package unnamed;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

public class AlipayResultCallback implements AlipayResultActivity.a {
    public final AlipayPayer owner;
    public final CountDownLatch latch;

    public AlipayResultCallback(AlipayPayer owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public void a(int resultCode, String resultStatus, String memo) {
        String result = PayResultHelper.formatResult(resultCode, resultStatus,
                memo);
        // The result is stored before countDown, so a thread returning from await on the latch
        // sees it.
        AlipayPayer.setResult(owner, result);
        this.latch.countDown();
    }
}
