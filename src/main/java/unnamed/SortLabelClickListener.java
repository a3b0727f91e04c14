package unnamed;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.norrevex.android.category.GoodsInCategoryFragmentV2;

/**
 * The "latest publish" sort item (sort type 0): records the choice for the other category tabs and
 * reloads the list from page 1 through the fragment's handler, which bolds this item.
 */
public class SortLabelClickListener implements View.OnClickListener {
    public final GoodsInCategoryFragmentV2 fragment;
    public final TextPaint createTimePaint;
    public final TextView createTimeItem;
    public final TextView latestPublishItem;

    public SortLabelClickListener(GoodsInCategoryFragmentV2 fragment, TextPaint createTimePaint, TextView createTimeItem,
                                  TextView latestPublishItem) {
        this.fragment = fragment;
        this.createTimePaint = createTimePaint;
        this.createTimeItem = createTimeItem;
        this.latestPublishItem = latestPublishItem;
    }

    @Override
    public void onClick(View v) {
        fragment.saveOperateMode(0, fragment.sortMode);
        fragment.sendMessage(fragment.operateArgs);
    }
}
