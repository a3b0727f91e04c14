/*
 * Popup with a practice's room statistics. initViews finds the count text and a vertical option
 * list backed by PracticeSummaryAdapter, and makes the close button dismiss the popup. showStatis
 * then fills both from one PracticeStatisInfo, so initViews must have run first.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.norrevex.android.R;

/**
 * The room's statistics of a practice: how many viewers answered, and per option how many chose
 * it (right options in one colour, wrong ones in another).
 */
public class PracticeStatisView extends BasePopupWindow {
    public TextView countText;
    public RecyclerView optionList;
    public PracticeSummaryAdapter adapter;

    public PracticeStatisView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_statis_layout;
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    @Override
    public void initViews() {
        countText = (TextView) findView(R.id.practice_statis_count);
        optionList = (RecyclerView) findView(R.id.practice_statis_list);
        adapter = new PracticeSummaryAdapter(context);
        optionList.setLayoutManager(new LinearLayoutManager(context));
        optionList.setAdapter(adapter);
        findView(R.id.close).setOnClickListener(v -> dismiss());
    }

    public void showStatis(PracticeStatisInfo info) {
        // Shows the total number of answerers: 12 answerers gives "共12人作答".
        countText.setText("共" + info.getAnswerPersonNum() + "人作答");
        // The answerer total goes to the adapter as its maximum before the options are handed
        // over, so the adapter already holds it when it gets the new options.
        adapter.setMaxCount(info.getAnswerPersonNum());
        adapter.setOptions(info.getOptions());
    }
}
