/*
 * Click handler that passes its stored sharer and the fixed argument 1 to
 * CertificateSharer.shareToWeChat on every click.
 */
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final CertificateSharer owner;

    public ActionClickListener(CertificateSharer sharer) {
        this.owner = sharer;
    }

    @Override
    public void onClick(View view) {
        CertificateSharer.shareToWeChat(owner, 1);
    }
}
