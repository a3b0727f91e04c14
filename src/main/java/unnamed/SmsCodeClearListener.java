/*
 * Forwards each click on the view it is attached to to handleClick on the SMS code view it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.widget.gridpassword.SmsCodeView2;

public class SmsCodeClearListener implements View.OnClickListener {
  public final SmsCodeView2 view;

  public SmsCodeClearListener(SmsCodeView2 view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    view.handleClick();
  }
}
