/*
 * Confirm handler for a URL input dialog. Accepted text clears the field, is passed to a on the
 * object from DownloadUrlInputDialog.b when that is non-null, and then the dialog is dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.bokecc.dwlivedemo.popup.DownloadUrlInputDialog;

public class UrlInputConfirmListener implements View.OnClickListener {
    public final DownloadUrlInputDialog dialog;

    public UrlInputConfirmListener(DownloadUrlInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String text = DownloadUrlInputDialog.a(dialog).getText().toString().trim();
        if (text.startsWith("http") && text.endsWith("ccr")) {
            DownloadUrlInputDialog.a(dialog).setText("");
            if (DownloadUrlInputDialog.b(dialog) != null) {
                DownloadUrlInputDialog.b(dialog).a(text);
            }
            dialog.dismiss();
        } else {
            Toast.makeText(dialog.getActivity(), "请输入正确的url", Toast.LENGTH_SHORT).show();
        }
    }
}
