package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norrevex.android.lib.widget.viewflow.BannerView;
import com.norrevex.android.lib.widget.viewflow.ViewFlow;

/**
 * BannerView's timer: each message turns the banner to its next screen (after the last, back to
 * the first) and asks for the next turn after the banner's delay.
 */
public class BannerHandler extends Handler {
    public final BannerView bannerView;

    public BannerHandler(BannerView bannerView) {
        super(Looper.getMainLooper());
        this.bannerView = bannerView;
    }

    @Override
    public void handleMessage(Message msg) {
        int count = bannerView.getViewsCount();
        if (count > 1) {
            bannerView.snapToScreen((ViewFlow.getSelection(bannerView) + 1) % count);
        }
        BannerView.getHandler(bannerView).sendEmptyMessageDelayed(msg.what, BannerView.getDelayMillis(bannerView));
    }
}
