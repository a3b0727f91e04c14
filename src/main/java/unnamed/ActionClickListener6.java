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
    // Always chooses option 0 of the vote, whichever view was clicked.
    host.select(0, true);
  }
}
