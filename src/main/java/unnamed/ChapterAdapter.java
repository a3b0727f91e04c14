/*
 * Lists chapter titles, tinting the row whose id equals selectedId.
 */
package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.R;

import java.util.List;

/**
 * The rows of the play list dialog: each chapter's title, the one playing in the accent colour.
 */
public class ChapterAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {
    public int selectedId;

    public ChapterAdapter(List<Chapter> data, int selectedId) {
        super(R.layout.item_chapter_list_dialog, data);
        this.selectedId = selectedId;
    }

    /**
     * Redraws every row, so the old highlight clears and the new one appears.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Chapter item) {
        // Only an exact id match gets the green colour; every other row is dark grey.
        helper.setText(R.id.tv_title, item.title);
        ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.id == selectedId ? Color.parseColor("#44c08c") : Color.parseColor("#333333"));
    }
}
