/*
 * Declares the show, dismiss and visibility checks of a popup that displays a ListView.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {

	public boolean isShowing();

	public void show();

	public void dismiss();

	public ListView getListView();
}
