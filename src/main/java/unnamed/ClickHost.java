package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevex.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The live room's vote (answer card): options A, B, C ... to tick, one (voteType 0) or several
 * (voteType 1); the submit button sends them to the room. When the vote stops it goes, and the
 * room's result shows in it.
 */
public class ClickHost extends BasePopupWindow {
    public int voteType;
    public int selectedIndex = -1;
    public ArrayList<String> selectedIndexes = new ArrayList<>();
    public LinearLayout optionLayout;
    public TextView resultText;
    public View submitButton;
    public final ArrayList<CheckBox> optionBoxes = new ArrayList<>();

    public ClickHost(Context context) {
        super(context);
    }

    public static int getSelectedIndex(ClickHost host) {
        return host.selectedIndex;
    }

    public static ArrayList<String> getSelectedIndexes(ClickHost host) {
        return host.selectedIndexes;
    }

    public static Context getContext(ClickHost host) {
        return host.context;
    }

    public static Context getHostContext(ClickHost host) {
        return host.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vote_layout;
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
        optionLayout = (LinearLayout) findView(R.id.vote_options);
        resultText = (TextView) findView(R.id.vote_result);
        submitButton = findView(R.id.btn_vote_submit);
        submitButton.setOnClickListener(new VoteSubmitClickListener(this));
        findView(R.id.close).setOnClickListener(v -> dismiss());
    }

    /** A new vote with that many options. */
    public void startVote(int optionCount, int voteType) {
        this.voteType = voteType;
        selectedIndex = -1;
        selectedIndexes = new ArrayList<>();
        optionBoxes.clear();
        optionLayout.removeAllViews();
        for (int i = 0; i < optionCount; i++) {
            final int index = i;
            CheckBox box = new CheckBox(context);
            box.setText(String.valueOf((char) ('A' + i)));
            box.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> select(index, checked));
            optionBoxes.add(box);
            optionLayout.addView(box);
        }
        resultText.setVisibility(View.GONE);
        optionLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }

    public final void select(int index, boolean checked) {
        if (voteType == 0) {
            if (checked) {
                selectedIndex = index;
                for (int i = 0; i < optionBoxes.size(); i++) {
                    if (i != index && optionBoxes.get(i).isChecked()) {
                        optionBoxes.get(i).setChecked(false);
                    }
                }
            } else if (selectedIndex == index) {
                selectedIndex = -1;
            }
        } else if (checked) {
            if (!selectedIndexes.contains(String.valueOf(index))) {
                selectedIndexes.add(String.valueOf(index));
            }
        } else {
            selectedIndexes.remove(String.valueOf(index));
        }
    }

    /** The room's result: how many viewers chose each option. */
    public void showResult(JSONObject result) {
        StringBuilder text = new StringBuilder("投票结果\n");
        JSONArray statistics = result.optJSONArray("statisics");
        if (statistics != null) {
            for (int i = 0; i < statistics.length(); i++) {
                JSONObject option = statistics.optJSONObject(i);
                text.append((char) ('A' + option.optInt("option"))).append("：").append(option.optInt("count")).append("人\n");
            }
        }
        optionLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        resultText.setText(text.toString().trim());
        resultText.setVisibility(View.VISIBLE);
    }
}
