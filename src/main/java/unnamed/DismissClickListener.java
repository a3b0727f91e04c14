/*
 * Click listener that dismisses the BottomDialog given at construction; the CertificateSharer host
 * is stored next to it.
 */
package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final CertificateSharer owner;
    public final BottomDialog dialog;

    public DismissClickListener(CertificateSharer host, BottomDialog dialog) {
        this.owner = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
