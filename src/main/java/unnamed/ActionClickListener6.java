/*
 * Click listener that passes every click on its view to ClickHost.handleClick with the held host
 * and index 0.
 */
package unnamed;

import android.view.View;

public class ActionClickListener6 implements View.OnClickListener
{
  public final ClickHost host;
  
  public ActionClickListener6(ClickHost clickHost)
  {
    host = clickHost;
  }
  
  public void onClick(View view)
  {
    ClickHost.handleClick(host, 0);
  }
}
