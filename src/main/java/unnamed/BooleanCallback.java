/*
 * Rx callback that prepares the share file through the owning CertificateShareHelper only when the
 * emitted Boolean is true; false does nothing.
 */
package unnamed;

import rx.functions.Action1;

public class BooleanCallback implements Action1<Boolean> {
    public final CertificateShareHelper owner;

    public BooleanCallback(CertificateShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            CertificateShareHelper.prepareShareFile(owner);
        }

    }
}
