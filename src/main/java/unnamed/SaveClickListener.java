/*
 * One listener type serves two screens. Built with a binding and an activity, it completes the
 * privacy setting; built with only a sharer, it starts the storage permission request. Which
 * fields are null decides the mode.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.SetPrivacyActivity;
import com.norrevex.android.user.ui.SetPrivacyActivity_ViewBinding;

/**
 * Butter Knife's click for SetPrivacyActivity.clickComplete, and CertificateSharer's save button
 * (asks for the storage permission first): rapid repeat taps are dropped.
 */
public class SaveClickListener extends DebouncingOnClickListener {
    public final SetPrivacyActivity_ViewBinding binding;
    public final SetPrivacyActivity activity;
    public final CertificateSharer sharer;

    public SaveClickListener(SetPrivacyActivity_ViewBinding binding, SetPrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.sharer = null;
    }

    /**
     * Leaves binding and activity null, so doClick must leave before clickComplete, which the
     * sharer branch does.
     */
    public SaveClickListener(CertificateSharer sharer) {
        this.binding = null;
        this.activity = null;
        this.sharer = sharer;
    }

    @Override
    public void doClick(View view) {
        // The sharer is tested first; in privacy mode it is null and activity is set, so the call
        // below is reached.
        if (sharer != null) {
            CertificateSharer.requestStoragePermission(sharer);
            return;
        }
        activity.clickComplete();
    }
}
