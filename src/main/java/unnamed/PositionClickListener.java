/*
 * Click handler bound to one list position. It passes that position to the owner's item click
 * listener, and does nothing when none is set.
 */
package unnamed;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
  public final UrlSpanHost owner;
  public final int position;

  public PositionClickListener(UrlSpanHost owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View p) {
    if (UrlSpanHost.getItemClickListener(this.owner) != null) {
      UrlSpanHost.getItemClickListener(this.owner).onItemClick(this.position);
    }
  }
}
