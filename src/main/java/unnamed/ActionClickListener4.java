package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class ActionClickListener4 implements View.OnClickListener {
    public final ProductListAdapter action;

    public ActionClickListener4(ProductListAdapter adapter) {
        action = adapter;
    }

    @Override
    public void onClick(View view) {
        EventBus bus = EventBus.getDefault();
        // Every click posts a new ProductChoice, marked selected, to the default EventBus.
        ProductListAdapter.ProductChoice choice = new ProductListAdapter.ProductChoice();
        choice.markSelected();
        bus.post(choice);
    }
}
