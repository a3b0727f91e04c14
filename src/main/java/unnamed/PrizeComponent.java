package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The live room's prizes: the popup tells who got one (the viewer, or another viewer by name).
 */
public class PrizeComponent {
    public Context context;
    public PrizePopupView prizeView;

    public void init(Context context) {
        this.context = context;
        prizeView = new PrizePopupView(context);
    }

    public void showPrize(View view, String viewerName, String viewerId) {
        prizeView.showPrize(viewerName, viewerId);
        prizeView.show(view);
    }
}
