/*
 * Click listener that calls ClickHost.selectType on its owner with the fixed value 2, ignoring the
 * clicked view.
 */
package unnamed;

import android.view.View;

public class SelectTypeClickListener implements View.OnClickListener {
    public final ClickHost owner;

    public SelectTypeClickListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ClickHost.selectType(owner, 2);
    }
}
