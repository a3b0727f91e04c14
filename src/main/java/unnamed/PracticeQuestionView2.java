/*
 * Popup that shows one practice question with up to six options, as single choice with radio
 * buttons (types 0 and 1) or multiple choice with checkboxes (type 2). initViews looks up every
 * control and builds parallel lists where index i is option i; refreshLayoutForType, the clear
 * methods and the select methods all depend on those lists, so initViews must have run first.
 * showQuestion records the question, resets submit and the error text, lays out by type and starts
 * a once-a-second timer task. Selection lives in selectedIndex or selectedAnswers, and static
 * accessors let the listener classes reach this state.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PracticeQuestionView2 extends BasePopupWindow {

    /**
     * Filled by refreshLayoutForType with the type label; a type other than 0, 1 or 2 leaves its
     * previous text.
     */
    public TextView typeDescText;

    /**
     * 关闭按钮
     */
    public ImageView closeButton;

    /**
     * Set by showQuestion and also handed to the PublishTimeTask2 it schedules.
     */
    public PracticeInfo practiceInfo;

    /**
     * 倒计时文本控件
     */
    public TextView timerText;

    /**
     * 提交按钮
     */
    public Button submitButton;

    /**
     * 选择题根布局
     */
    public LinearLayout selectLayout;

    /**
     * 倒计时定时器
     */
    public Timer timer;

    /**
     * 倒计时任务
     */
    public TimerTask timerTask;

    /**
     * 网络异常提示文本
     */
    public TextView networkErrorText;

    /**
     * 单选RadioGroup控件
     */
    public RadioGroup answerRadioGroup;

    /**
     * 多选布局
     */
    public LinearLayout checkboxLayout;

    /**
     * 单选选项
     */
    public RelativeLayout singleOptionLayout0;
    /**
     * Fields 0 to 5 are added to singleOptionLayouts in that order, so field n is list index n and
     * option n.
     */
    public RelativeLayout singleOptionLayout1;
    public RelativeLayout singleOptionLayout2;
    public RelativeLayout singleOptionLayout3;
    public RelativeLayout singleOptionLayout4;
    public RelativeLayout singleOptionLayout5;

    /**
     * 多选选项
     */
    public RelativeLayout multiOptionLayout0;
    public RelativeLayout multiOptionLayout1;
    public RelativeLayout multiOptionLayout2;
    public RelativeLayout multiOptionLayout3;
    public RelativeLayout multiOptionLayout4;
    public RelativeLayout multiOptionLayout5;

    /**
     * 题目选项集合
     */
    public ArrayList<RelativeLayout> singleOptionLayouts;
    /**
     * refreshLayoutForType shows the first optionCount entries of the list that matches the type
     * and hides the rest.
     */
    public ArrayList<RelativeLayout> multiOptionLayouts;

    /**
     * 单选按钮
     */
    public RadioButton optionRadio0;
    /**
     * optionRadios holds these in order, so selectSingleOption checks radio n for index n.
     */
    public RadioButton optionRadio1;
    public RadioButton optionRadio2;
    public RadioButton optionRadio3;
    public RadioButton optionRadio4;
    public RadioButton optionRadio5;
    /**
     * 多选选项
     */
    public CheckBox multiOptionBox0;
    /**
     * optionBoxes holds these in order; box n's index is what ends up in selectedAnswers as the
     * string form of n.
     */
    public CheckBox multiOptionBox1;
    public CheckBox multiOptionBox2;
    public CheckBox multiOptionBox3;
    public CheckBox multiOptionBox4;
    public CheckBox multiOptionBox5;

    /**
     * 单选选项图标
     */
    public ImageView singleSignIcon0;
    /**
     * Only the chosen radio's icon is made visible; clearSingleOptions hides all six.
     */
    public ImageView singleSignIcon1;
    public ImageView singleSignIcon2;
    public ImageView singleSignIcon3;
    public ImageView singleSignIcon4;
    public ImageView singleSignIcon5;

    /**
     * 多选选项图标
     */
    public ImageView multiSignIcon0;
    /**
     * Shown or hidden per box by setMultiOptionSelected, so several can be visible at once.
     */
    public ImageView multiSignIcon1;
    public ImageView multiSignIcon2;
    public ImageView multiSignIcon3;
    public ImageView multiSignIcon4;
    public ImageView multiSignIcon5;

    /**
     * 单选按钮集合
     */
    public ArrayList<RadioButton> optionRadios;
    /**
     * 多选选项集合
     */
    public ArrayList<CheckBox> optionBoxes;
    /**
     * 单选标识图标集合
     */
    public ArrayList<ImageView> singleSignIcons;
    /**
     * 多选标识图标集合
     */
    public ArrayList<ImageView> multiSignIcons;
    /**
     * 被选中的选项
     */
    public int selectedIndex = -1;

    /**
     * 被选中的选项下标集合
     */
    public ArrayList<String> selectedAnswers = new ArrayList<String>();

    /**
     * 题目选项数目
     */
    public int optionCount;

    /**
     * 题型
     */
    public int questionType;

    /**
     * Only passes the context up; the view fields and lists stay null until initViews runs.
     */
    public PracticeQuestionView2(Context context) {
        super(context);
    }

    /**
     * 供监听器类访问内部状态
     */
    public static void performSingleSelect(PracticeQuestionView2 view, int index) {
        // index must be 0 to 5, since every option list has exactly six entries.
        view.selectSingleOption(index);
    }

    public static TextView getNetworkErrorText(PracticeQuestionView2 view) {
        return view.networkErrorText;
    }

    public static Button getSubmitButton(PracticeQuestionView2 view) {
        return view.submitButton;
    }

    public static int getSelectedIndex(PracticeQuestionView2 view) {
        return view.selectedIndex;
    }

    public static ArrayList getSelectedAnswers(PracticeQuestionView2 view) {
        // Returns the live list, not a copy; after refreshLayoutForType swaps in a new list, a
        // reference taken earlier no longer tracks selection.
        return view.selectedAnswers;
    }

    public static Context getViewContext(PracticeQuestionView2 view) {
        return view.context;
    }

    public static TextView getTimerText(PracticeQuestionView2 view) {
        return view.timerText;
    }

    public static void performMultiSelect(PracticeQuestionView2 view, int index, boolean checked) {
        // Forwards a checkbox's new checked state for its index.
        view.setMultiOptionSelected(index, checked);
    }

    /**
     * Returns the same context field as getViewContext.
     */
    public static Context contextOf(PracticeQuestionView2 view) {
        return view.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_layout;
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
        closeButton = (ImageView) findView(ViewIds.qs_close);
        closeButton.setOnClickListener(new RetryClickListener3(this));

        selectLayout = (LinearLayout) findView(ViewIds.qs_select_layout);
        typeDescText = (TextView) findView(ViewIds.choose_type_desc);

        timerText = (TextView) findView(ViewIds.timer);
        networkErrorText = (TextView) findView(ViewIds.network_error);


        // 单选RadioGroup控件
        answerRadioGroup = (RadioGroup) findView(ViewIds.rg_qs_multi);
        // 单选选项按钮
        optionRadio0 = (RadioButton) findView(ViewIds.rb_multi_0);
        optionRadio1 = (RadioButton) findView(ViewIds.rb_multi_1);
        optionRadio2 = (RadioButton) findView(ViewIds.rb_multi_2);
        optionRadio3 = (RadioButton) findView(ViewIds.rb_multi_3);
        optionRadio4 = (RadioButton) findView(ViewIds.rb_multi_4);
        optionRadio5 = (RadioButton) findView(ViewIds.rb_multi_5);

        // 多选布局
        checkboxLayout = (LinearLayout) findView(ViewIds.ll_qs_checkboxs);
        // 多选选项
        multiOptionBox0 = (CheckBox) findView(ViewIds.cb_multi_0);
        multiOptionBox1 = (CheckBox) findView(ViewIds.cb_multi_1);
        multiOptionBox2 = (CheckBox) findView(ViewIds.cb_multi_2);
        multiOptionBox3 = (CheckBox) findView(ViewIds.cb_multi_3);
        multiOptionBox4 = (CheckBox) findView(ViewIds.cb_multi_4);
        multiOptionBox5 = (CheckBox) findView(ViewIds.cb_multi_5);


        // The lists are created empty here and filled below; the add order sets the index mapping
        // the other methods rely on.
        singleOptionLayouts = new ArrayList<RelativeLayout>();
        // 单选选项
        singleOptionLayout0 = (RelativeLayout) findView(ViewIds.rl_qs_single_select_0);
        singleOptionLayout1 = (RelativeLayout) findView(ViewIds.rl_qs_single_select_1);
        singleOptionLayout2 = (RelativeLayout) findView(ViewIds.rl_qs_single_select_2);
        singleOptionLayout3 = (RelativeLayout) findView(ViewIds.rl_qs_single_select_3);
        singleOptionLayout4 = (RelativeLayout) findView(ViewIds.rl_qs_single_select_4);
        singleOptionLayout5 = (RelativeLayout) findView(ViewIds.rl_qs_single_select_5);


        multiOptionLayouts = new ArrayList<RelativeLayout>();
        // 多选选项
        multiOptionLayout0 = (RelativeLayout) findView(ViewIds.rl_qs_mulit_select_0);
        multiOptionLayout1 = (RelativeLayout) findView(ViewIds.rl_qs_mulit_select_1);
        multiOptionLayout2 = (RelativeLayout) findView(ViewIds.rl_qs_mulit_select_2);
        multiOptionLayout3 = (RelativeLayout) findView(ViewIds.rl_qs_mulit_select_3);
        multiOptionLayout4 = (RelativeLayout) findView(ViewIds.rl_qs_mulit_select_4);
        multiOptionLayout5 = (RelativeLayout) findView(ViewIds.rl_qs_mulit_select_5);


        // Adding 0 to 5 in order keeps list index equal to option number for visibility, selection
        // and icons.
        singleOptionLayouts.add(singleOptionLayout0);
        singleOptionLayouts.add(singleOptionLayout1);
        singleOptionLayouts.add(singleOptionLayout2);
        singleOptionLayouts.add(singleOptionLayout3);
        singleOptionLayouts.add(singleOptionLayout4);
        singleOptionLayouts.add(singleOptionLayout5);

        multiOptionLayouts.add(multiOptionLayout0);
        multiOptionLayouts.add(multiOptionLayout1);
        multiOptionLayouts.add(multiOptionLayout2);
        multiOptionLayouts.add(multiOptionLayout3);
        multiOptionLayouts.add(multiOptionLayout4);
        multiOptionLayouts.add(multiOptionLayout5);

        // 单选按钮
        optionRadios = new ArrayList<RadioButton>();
        optionRadios.add(optionRadio0);
        optionRadios.add(optionRadio1);
        optionRadios.add(optionRadio2);
        optionRadios.add(optionRadio3);
        optionRadios.add(optionRadio4);
        optionRadios.add(optionRadio5);

        // 多选选项集合
        optionBoxes = new ArrayList<CheckBox>();
        optionBoxes.add(multiOptionBox0);
        optionBoxes.add(multiOptionBox1);
        optionBoxes.add(multiOptionBox2);
        optionBoxes.add(multiOptionBox3);
        optionBoxes.add(multiOptionBox4);
        optionBoxes.add(multiOptionBox5);

        // 单选选项控件
        optionRadio0.setOnClickListener(new OptionClickListener2(this));
        // Each radio gets a distinct listener class built with this view; which index each one
        // reports lives in those classes.
        optionRadio1.setOnClickListener(new TabSwitchClickListener(this));
        optionRadio2.setOnClickListener(new SpTabClickListener(this));
        optionRadio3.setOnClickListener(new SystemCourseClickListener2(this));
        optionRadio4.setOnClickListener(new StateSetClickListener(this));
        optionRadio5.setOnClickListener(new ModeSwitchClickListener(this));
        // 多选选项控件
        multiOptionBox0.setOnCheckedChangeListener(new SwitchCheckedListener3(this));
        multiOptionBox1.setOnCheckedChangeListener(new SwitchCheckListener2(this));
        multiOptionBox2.setOnCheckedChangeListener(new SwitchCheckedListener(this));
        multiOptionBox3.setOnCheckedChangeListener(new SwitchCheckedListener2(this));
        multiOptionBox4.setOnCheckedChangeListener(new ToggleListener(this));
        multiOptionBox5.setOnCheckedChangeListener(new CheckChangeForwarder(this));

        // 单选图标标识
        singleSignIcon0 = (ImageView) findView(ViewIds.iv_qs_single_select_sign_0);
        singleSignIcon1 = (ImageView) findView(ViewIds.iv_qs_single_select_sign_1);
        singleSignIcon2 = (ImageView) findView(ViewIds.iv_qs_single_select_sign_2);
        singleSignIcon3 = (ImageView) findView(ViewIds.iv_qs_single_select_sign_3);
        singleSignIcon4 = (ImageView) findView(ViewIds.iv_qs_single_select_sign_4);
        singleSignIcon5 = (ImageView) findView(ViewIds.iv_qs_single_select_sign_5);
        // 多选图标标识
        multiSignIcon0 = (ImageView) findView(ViewIds.iv_qs_multi_select_sign_0);
        multiSignIcon1 = (ImageView) findView(ViewIds.iv_qs_multi_select_sign_1);
        multiSignIcon2 = (ImageView) findView(ViewIds.iv_qs_multi_select_sign_2);
        multiSignIcon3 = (ImageView) findView(ViewIds.iv_qs_multi_select_sign_3);
        multiSignIcon4 = (ImageView) findView(ViewIds.iv_qs_multi_select_sign_4);
        multiSignIcon5 = (ImageView) findView(ViewIds.iv_qs_multi_select_sign_5);

        // 单选标识图标
        singleSignIcons = new ArrayList<ImageView>();
        singleSignIcons.add(singleSignIcon0);
        singleSignIcons.add(singleSignIcon1);
        singleSignIcons.add(singleSignIcon2);
        singleSignIcons.add(singleSignIcon3);
        singleSignIcons.add(singleSignIcon4);
        singleSignIcons.add(singleSignIcon5);
        // 多选标识图标
        multiSignIcons = new ArrayList<ImageView>();
        multiSignIcons.add(multiSignIcon0);
        multiSignIcons.add(multiSignIcon1);
        multiSignIcons.add(multiSignIcon2);
        multiSignIcons.add(multiSignIcon3);
        multiSignIcons.add(multiSignIcon4);
        multiSignIcons.add(multiSignIcon5);

        // 提交按钮控件
        submitButton = (Button) findView(ViewIds.btn_qs_submit);
        // Submit starts disabled in showQuestion and is enabled only by the select methods here
        // once something is chosen.
        submitButton.setOnClickListener(new SubmitClickListener(this));

    }

    /**
     * Resets the controls for the current type and shows only optionCount rows; with type 2 and 4
     * options, multi rows 0 to 3 show and 4 to 5 are hidden. Any other type shows selectLayout but
     * changes neither group.
     */
    public final void refreshLayoutForType() {

        selectLayout.setVisibility(View.VISIBLE);

        switch (questionType) {

            case 0:
            case 1:// 类型 0、1 按单选题显示
                typeDescText.setText("单选题");
                // -1 marks no choice, so an earlier question's answer is not carried over.
                selectedIndex = -1;
                clearSingleOptions();
                answerRadioGroup.setVisibility(View.VISIBLE);
                checkboxLayout.setVisibility(View.GONE);

                // The loop covers all six rows: an optionCount above 6 shows all, 0 hides all.
                for (int i = 0; i < singleOptionLayouts.size(); i++) {
                    RelativeLayout optionLayout = singleOptionLayouts.get(i);
                    if (i < optionCount) {
                        optionLayout.setVisibility(View.VISIBLE);
                    } else {
                        optionLayout.setVisibility(View.GONE);
                    }
                }

                break;
            case 2:
                typeDescText.setText("多选题");
                // A new list is made instead of clearing, so a list handed out earlier keeps its
                // old contents.
                selectedAnswers = new ArrayList<String>();
                clearMultiOptions();
                answerRadioGroup.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.VISIBLE);

                for (int i = 0; i < multiOptionLayouts.size(); i++) {
                    RelativeLayout optionLayout = multiOptionLayouts.get(i);
                    if (i < optionCount) {
                        optionLayout.setVisibility(View.VISIBLE);
                    } else {
                        optionLayout.setVisibility(View.GONE);
                    }
                }

                break;
        }

    }

    /**
     * 清除单选选中状态
     */
    public final void clearSingleOptions() {
        // Touches only the controls; selectedIndex and the submit button are left as they are.
        for (RadioButton optionRadio : optionRadios) {
            optionRadio.setChecked(false);
        }
        for (ImageView singleSignIcon : singleSignIcons) {
            singleSignIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 清除多选选中状态
     */
    public final void clearMultiOptions() {
        for (CheckBox optionBox : optionBoxes) {
            optionBox.setChecked(false);
        }
        for (ImageView multiSignIcon : multiSignIcons) {
            multiSignIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 单选选项点选
     */
    public final void selectSingleOption(int index) {
        // Clearing first keeps exactly one radio checked and one icon visible; an index outside 0
        // to 5 throws after the clear.
        clearSingleOptions();
        selectedIndex = index;
        optionRadios.get(index).setChecked(true);
        singleSignIcons.get(index).setVisibility(View.VISIBLE);
        submitButton.setEnabled(true);
    }

    /**
     * 多选设置点选/取消点选状态
     */
    public final void setMultiOptionSelected(int index, boolean checked) {
            // Example: check 2 then 0 gives ["2","0"]; uncheck 2 gives ["0"] and submit stays on;
            // uncheck 0 gives [] and submit turns off. The list keeps click order, and the
            // contains check stops duplicates if the same box reports checked twice.
            if (checked) {
            if (!selectedAnswers.contains(String.valueOf(index))) {
                selectedAnswers.add(String.valueOf(index));
            }
            multiSignIcons.get(index).setVisibility(View.VISIBLE);

        } else {
            if (selectedAnswers.contains(String.valueOf(index))) {
                // Passing a String picks remove(Object), so the entry is removed by value, not by
                // position.
                selectedAnswers.remove(String.valueOf(index));
            }
            multiSignIcons.get(index).setVisibility(View.GONE);
        }
        if (selectedAnswers.size() > 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * 显示答题题目
     */
    public void showQuestion(PracticeInfo practiceInfo) {

        this.practiceInfo = practiceInfo;
        // The option count drives how many rows refreshLayoutForType shows.
        optionCount = practiceInfo.getOptions().size();

            questionType = practiceInfo.getType();

        // Submit is disabled and the error text hidden before laying out, so each new question
        // starts unanswered.
        submitButton.setEnabled(false);
        networkErrorText.setVisibility(View.GONE);
        refreshLayoutForType();

        // A delay of 0 and a period of 1000 ms runs PublishTimeTask2 at once and then every second
        // on the Timer's own background thread.
        timer = new Timer();
        timerTask = new PublishTimeTask2(this, practiceInfo);
        timer.schedule(timerTask, 0, 1000);

        setOnDismissListener(new PopupDismissListener3(this));
    }

}
