package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.norrevex.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The live room's vote (answer card): options A to E to choose one of (voteType 0; two options are
 * a true/false vote, √ or X) or to tick several of (voteType 1); the submit button sends them to the
 * room. When the vote stops it goes, and the room's result shows in it, a row per option.
 */
public class ClickHost extends BasePopupWindow {
    public int voteType;
    public int selectedIndex = -1;
    public ArrayList<String> selectedIndexes = new ArrayList<>();
    public View selectLayout;
    public ViewGroup singleGroup;
    public ViewGroup doubleGroup;
    public ViewGroup checkBoxGroup;
    /** The single-choice rows shown: A to E, or √ and X. */
    public ViewGroup optionGroup;
    public RecyclerView summaryList;
    public SummaryAdapter summaryAdapter;

    /** One option of the room's result: how many viewers chose it, and their share in percent. */
    public static class SummaryItem {
        public final int optionIndex;
        public final int count;
        public final String percent;

        public SummaryItem(int optionIndex, int count, String percent) {
            this.optionIndex = optionIndex;
            this.count = count;
            this.percent = percent;
        }

        public int getOptionIndex() {
            return optionIndex;
        }

        public int getCount() {
            return count;
        }

        public String getPercent() {
            return percent;
        }
    }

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

    /** Chooses the single-choice option: its button is checked and its mark shows. */
    public static void handleClick(ClickHost host, int index) {
        clearSelection(host);
        selectTab(host, index);
        ((RadioButton) ((ViewGroup) host.optionGroup.getChildAt(index)).getChildAt(0)).setChecked(true);
        ((ViewGroup) host.optionGroup.getChildAt(index)).getChildAt(1).setVisibility(View.VISIBLE);
    }

    public static void select(ClickHost host, int index) {
        handleClick(host, index);
    }

    public static void selectType(ClickHost host, int index) {
        handleClick(host, index);
    }

    public static void selectTab(ClickHost host, int index) {
        host.selectedIndex = index;
    }

    /** Unchecks every single-choice button and hides its mark. */
    public static void clearSelection(ClickHost host) {
        for (int i = 0; i < host.optionGroup.getChildCount(); i++) {
            ((RadioButton) ((ViewGroup) host.optionGroup.getChildAt(i)).getChildAt(0)).setChecked(false);
            ((ViewGroup) host.optionGroup.getChildAt(i)).getChildAt(1).setVisibility(View.GONE);
        }
    }

    /** X, the second answer of a true/false vote. */
    public static CompoundButton getTabCheckBox(ClickHost host) {
        return (CompoundButton) ((ViewGroup) host.doubleGroup.getChildAt(1)).getChildAt(0);
    }

    /** The mark of X. */
    public static View getPanelView(ClickHost host) {
        return ((ViewGroup) host.doubleGroup.getChildAt(1)).getChildAt(1);
    }

    /** Ticks or unticks an option of a multiple-choice vote. */
    public static void handleCheckChanged(ClickHost host, int index, boolean checked) {
        host.selectedIndexes.remove(String.valueOf(index));
        if (checked) {
            host.selectedIndexes.add(String.valueOf(index));
        }
    }

    public static void setSwitchState(ClickHost host, int index, boolean checked) {
        handleCheckChanged(host, index, checked);
    }

    public static void setOptionChecked(ClickHost host, int index, boolean checked) {
        handleCheckChanged(host, index, checked);
    }

    /** The close button: the card goes without an answer. */
    public void handleClick() {
        dismiss();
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
        selectLayout = findView(R.id.qs_select_layout);
        singleGroup = findView(R.id.rg_qs_multi);
        doubleGroup = findView(R.id.rg_qs_double);
        checkBoxGroup = findView(R.id.ll_qs_checkboxs);
        // The first commit has listeners for options A, B, C and E of one answer and C, D, E of several;
        // D and A, B are these anonymous ones.
        View.OnClickListener[] singleListeners = {new ActionClickListener6(this), new ClickListener(this),
                new SelectTypeClickListener(this), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleClick(ClickHost.this, 3);
                    }
                }, new ClickListener2(this)};
        CompoundButton.OnCheckedChangeListener[] checkListeners = {new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        handleCheckChanged(ClickHost.this, 0, checked);
                    }
                }, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        handleCheckChanged(ClickHost.this, 1, checked);
                    }
                }, new CompoundCheckListener(this), new SwitchCheckListener(this), new CheckedChangeListener3(this)};
        for (int i = 0; i < singleListeners.length; i++) {
            ((ViewGroup) singleGroup.getChildAt(i)).getChildAt(0).setOnClickListener(singleListeners[i]);
            ((CheckBox) checkBoxGroup.getChildAt(i)).setOnCheckedChangeListener(checkListeners[i]);
        }
        // √ and X of a true/false vote.
        ((ViewGroup) doubleGroup.getChildAt(0)).getChildAt(0).setOnClickListener(new ActionClickListener6(this));
        ((ViewGroup) doubleGroup.getChildAt(1)).getChildAt(0).setOnClickListener(new PanelShowClickListener(this));
        findView(R.id.btn_vote_submit).setOnClickListener(new VoteSubmitClickListener(this));
        findView(R.id.close).setOnClickListener(new SimpleClickListener2(this));
        summaryList = findView(R.id.qs_summary_list);
        summaryList.setLayoutManager(new LinearLayoutManager(context));
        summaryAdapter = new SummaryAdapter(context);
        summaryList.setAdapter(summaryAdapter);
    }

    /** A new vote with that many options: two single-choice options are true or false. */
    public void startVote(int optionCount, int voteType) {
        this.voteType = voteType;
        selectedIndex = -1;
        selectedIndexes = new ArrayList<>();
        optionGroup = optionCount == 2 ? doubleGroup : singleGroup;
        clearSelection(this);
        for (int i = 0; i < checkBoxGroup.getChildCount(); i++) {
            ((CheckBox) checkBoxGroup.getChildAt(i)).setChecked(false);
            checkBoxGroup.getChildAt(i).setVisibility(i < optionCount ? View.VISIBLE : View.GONE);
            singleGroup.getChildAt(i).setVisibility(i < optionCount ? View.VISIBLE : View.GONE);
        }
        singleGroup.setVisibility(voteType == 0 && optionGroup == singleGroup ? View.VISIBLE : View.GONE);
        doubleGroup.setVisibility(voteType == 0 && optionGroup == doubleGroup ? View.VISIBLE : View.GONE);
        checkBoxGroup.setVisibility(voteType == 1 ? View.VISIBLE : View.GONE);
        summaryList.setVisibility(View.GONE);
        selectLayout.setVisibility(View.VISIBLE);
    }

    /** The room's result: a row per option, in the options' order. */
    public void showResult(JSONObject result) {
        TreeMap<Integer, SummaryItem> items = new TreeMap<>(voteType == 0 ? new IntegerComparator(this) : new IntegerComparator2(this));
        JSONArray statistics = result.optJSONArray("statisics");
        for (int i = 0; i < statistics.length(); i++) {
            JSONObject option = statistics.optJSONObject(i);
            items.put(option.optInt("option"), new SummaryItem(option.optInt("option"), option.optInt("count"), option.optString("percent")));
        }
        summaryAdapter.setItems(new ArrayList<>(items.values()));
        selectLayout.setVisibility(View.GONE);
        summaryList.setVisibility(View.VISIBLE);
    }
}
