/*
 * A recommended course under the certificate carries its goods id as a string. The id is parsed
 * with parseIntSafe, and the product screen opens only for a positive result.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CertificateActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.CertificateV2;

/**
 * A recommended course under the certificate opens its product page.
 */
public class RecommendItemClickListener implements View.OnClickListener {
    public final CertificateActivity activity;
    public final CertificateV2.RecommendDataItem item;

    public RecommendItemClickListener(CertificateActivity activity, CertificateV2.RecommendDataItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int goodsId = CommonUtils.parseIntSafe(item.goodsId);
        // The id "57" opens product 57, while a result of 0 or below leaves the tap doing nothing.
        if (goodsId > 0) {
            SystemCourseActivity.startProduct(activity, goodsId, null);
        }
    }
}
