/*
 * Forwards toolbar menu item clicks to host.c.onMenuItemSelected, passing 0 as the first argument,
 * and returns its result as the handled flag.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class ToolbarMenuClickAdapter implements Toolbar.OnMenuItemClickListener {

    public final ToolbarActionBar host;

    public ToolbarMenuClickAdapter(ToolbarActionBar host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return host.c.onMenuItemSelected(0, item);
    }
}
