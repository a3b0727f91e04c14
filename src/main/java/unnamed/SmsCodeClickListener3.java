/*
 * Forwards any click to the SMS code view's onContentClick.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.widget.gridpassword.SmsCodeView;

public class SmsCodeClickListener3 implements View.OnClickListener {
    public final SmsCodeView view;

    public SmsCodeClickListener3(SmsCodeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the field, so this.view is needed to reach the code view instead
        // of the clicked one.
        this.view.onContentClick();
    }
}
