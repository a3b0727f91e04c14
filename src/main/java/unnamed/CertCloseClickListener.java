package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CertificateActivity;

/**
 * The certificate's close button leaves the page as back does.
 */
public class CertCloseClickListener implements View.OnClickListener {
    public final CertificateActivity activity;

    public CertCloseClickListener(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
