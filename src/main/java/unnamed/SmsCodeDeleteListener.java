/*
 * Handles the delete key for a row of code cells by scanning from the last cell backwards.
 */
package unnamed;

import com.norrevex.android.lib.widget.gridpassword.ImeDelBugFixedEditText;
import com.norrevex.android.lib.widget.gridpassword.SmsCodeView2;

public class SmsCodeDeleteListener implements ImeDelBugFixedEditText.OnDelKeyEventListener {
    public final SmsCodeView2 view;

    public SmsCodeDeleteListener(SmsCodeView2 smsCodeView2) {
        this.view = smsCodeView2;
    }

    // Clears the last filled code cell
    @Override
    public void onDeleteClick() {
        // Only the first non-null code found is removed and triggers notifyTextChanged, but empty
        // cells passed on the way also get their text cleared. With codes [a,b,null,null], cells 3
        // and 2 are cleared and index 1 is nulled. If every code is null, all cells are cleared
        // and no notification is sent.
        for (int i = SmsCodeView2.getCodes(this.view).length - 1; i >= 0; i--) {
            if (SmsCodeView2.getCodes(this.view)[i] != null) {
                SmsCodeView2.getCodes(this.view)[i] = null;
                SmsCodeView2.getCodeViews(this.view)[i].setText(null);
                SmsCodeView2.notifyTextChanged(this.view);
                return;
            }
            SmsCodeView2.getCodeViews(this.view)[i].setText(null);
        }
    }
}
