package unnamed;

import android.view.View;

public class ClickListener2 implements View.OnClickListener {
    public final ClickHost host;

    public ClickListener2(ClickHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Every click chooses option 4 of the vote.
        host.select(4, true);
    }
}
