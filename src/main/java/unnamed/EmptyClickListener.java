/*
 * Click listener whose onClick does nothing, so a view given it becomes clickable but reacts to no
 * click.
 */
package unnamed;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public final CacheVideoAdapter owner;

    public EmptyClickListener(CacheVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
