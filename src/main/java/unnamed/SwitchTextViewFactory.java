/*
 * Supplies the child views that a SwitchTextView switches between. Each makeView call builds a new
 * single-line TextView in 12 sp and color #4D555D that ends in an ellipsis when the text is too
 * long.
 */
package unnamed;

import android.util.TypedValue;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norrevex.android.tools.SwitchTextView;

public class SwitchTextViewFactory implements ViewSwitcher.ViewFactory {

    public final SwitchTextView switcher;
    public final Context context;

    public SwitchTextViewFactory(SwitchTextView switchTextView, Context context) {
        this.switcher = switchTextView;
        this.context = context;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(this.context);
        t.setTextColor(Color.parseColor("#4D555D"));
        // COMPLEX_UNIT_SP makes the size follow the user's font scale setting.
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        t.setSingleLine();
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }
}
