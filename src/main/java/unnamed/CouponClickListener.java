/*
 * Opens the coupon page by calling WebViewActivityV2.startMyCoupon from the certificate activity,
 * with 0 as its second argument.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CertificateActivity;
import com.norrevex.android.ui.WebViewActivityV2;

/**
 * The certificate's coupon card opens the user's coupons.
 */
public class CouponClickListener implements View.OnClickListener {
    public final CertificateActivity activity;

    public CouponClickListener(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivityV2.startMyCoupon(activity, 0);
    }
}
