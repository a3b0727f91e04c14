/*
 * Each click calls FullCommentActivity.showInputFor with the held activity; which view was clicked
 * does not matter.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.message.ui.FullCommentActivity;

public class FullCommentClickListener
  implements View.OnClickListener
{
  public final FullCommentActivity host;
  
  public FullCommentClickListener(FullCommentActivity activity)
  {
    this.host = activity;
  }
  
  public void onClick(View view)
  {
    FullCommentActivity.showInputFor(host);
  }
}
