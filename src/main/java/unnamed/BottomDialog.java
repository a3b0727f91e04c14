package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's dialog: a Dialog in the given theme (no_title_dialog) holding the view the caller sets.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int theme) {
        super(context, theme);
    }
}
