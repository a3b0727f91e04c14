/*
 * Popup for one practice question with up to six options, shown either as radio rows or as
 * check-box rows. initViews looks up the widgets, groups each set of six into lists indexed 0 to
 * 5, and gives every radio button and check box its own listener. setPracticeInfo uses
 * submitButton, so initViews must have run first. It then reads the option count and type,
 * disables submit, calls updateForType to show the matching area, and starts a task that runs once
 * per second. selectedIndex holds the single-choice answer and selectedIds the multiple-choice
 * ones, and each decides whether submit is enabled.
 */
package unnamed;

import com.norrevex.android.R.id;
import com.norrevex.android.R.layout;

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

public class PracticeQuestionView extends BasePopupWindow {

    /**
     * Both are created in setPracticeInfo; prepareSubmit stops the repeating work by cancelling
     * timerTask.
     */
    public Timer timer; // 计时器
    public TimerTask timerTask;// 定时任务
    /**
     * Only the first optionCount of the six rows are shown. A count above six shows all six, and
     * zero shows none.
     */
    public int optionCount;  // 选项个数
    /**
     * 0 and 1 select the radio layout and 2 the check-box layout. Any other value only makes
     * selectLayout visible and leaves both option areas as they were.
     */
    public int questionType;  // 题目类型
    public PracticeInfo practiceInfo;  // 随堂测试信息
    public ImageView closeButton;  // 关闭按钮
    // 单选/多选答案选择区域
    public LinearLayout selectLayout;  // 选择区域
    public TextView typeDescText;      // 类型描述
    public TextView timerText;         // 计时器
    /**
     * Shown for types 0 and 1; its buttons multiRadio0 to multiRadio5 are the ones
     * selectSingleOption checks.
     */
    public RadioGroup multiRadioGroup;       // 单选区域
    public RadioButton multiRadio0;    // 0选项
    public RadioButton multiRadio1;    // 1选项
    public RadioButton multiRadio2;    // 2选项
    public RadioButton multiRadio3;    // 3选项
    public RadioButton multiRadio4;    // 4选项
    public RadioButton multiRadio5;    // 5选项

    /**
     * Shown for type 2 and hidden for types 0 and 1.
     */
    public LinearLayout multiCheckboxLayout;       // 多选区域
    public CheckBox multiCheckBox0;    // 0选项
    public CheckBox multiCheckBox1;    // 1选项
    public CheckBox multiCheckBox2;    // 2选项
    public CheckBox multiCheckBox3;    // 3选项
    public CheckBox multiCheckBox4;    // 4选项
    public CheckBox multiCheckBox5;    // 5选项
    // 单选布局
    public RelativeLayout singleLayout0;    // 单选布局
    public RelativeLayout singleLayout1;    // 单选布局
    public RelativeLayout singleLayout2;    // 单选布局
    public RelativeLayout singleLayout3;    // 单选布局
    public RelativeLayout singleLayout4;    // 单选布局
    public RelativeLayout singleLayout5;    // 单选布局

    /**
     * Rows 0 to 5 in option order; updateForType shows the first optionCount of them.
     */
    public ArrayList<RelativeLayout> singleLayouts; // 单选布局

    public RelativeLayout multiLayout0;    // 多选布局
    public RelativeLayout multiLayout1;    // 多选布局
    public RelativeLayout multiLayout2;    // 多选布局
    public RelativeLayout multiLayout3;    // 多选布局
    public RelativeLayout multiLayout4;    // 多选布局
    public RelativeLayout multiLayout5;    // 多选布局

    /**
     * Same order and rule as singleLayouts, used for type 2.
     */
    public ArrayList<RelativeLayout> multiLayouts; // 多选布局
    // 单选
    public ImageView singleSelectSign0;    // 0选项是否已选标记

    public ImageView singleSelectSign1;    // 1选项是否已选标记

    public ImageView singleSelectSign2;    // 2选项是否已选标记

    public ImageView singleSelectSign3;    // 3选项是否已选标记

    public ImageView singleSelectSign4;    // 4选项是否已选标记

    public ImageView singleSelectSign5;    // 5选项是否已选标记

    //多选
    public ImageView multiSelectSign0;    // 0选项是否已选标记

    public ImageView multiSelectSign1;    // 1选项是否已选标记

    public ImageView multiSelectSign2;    // 2选项是否已选标记

    public ImageView multiSelectSign3;    // 3选项是否已选标记

    public ImageView multiSelectSign4;    // 4选项是否已选标记

    public ImageView multiSelectSign5;    // 5选项是否已选标记

    /**
     * A button's position in this list is the option index that selectSingleOption receives and
     * stores in selectedIndex.
     */
    public ArrayList<RadioButton> multiRadios; // 单选按钮


    public ArrayList<CheckBox> multiCheckBoxes; // 多选框

    // 选项标记布局
    public ArrayList<ImageView> singleSelectSigns;  // 单选标记布局

    /**
     * Sign i pairs with check box i and is shown or hidden by setMultiSelected.
     */
    public ArrayList<ImageView> multiSelectSigns;  // 多选标记布局
    public Button submitButton; // 提交按钮

    /**
     * -1 means no single-choice answer; updateForType resets it to -1 each time it shows the radio
     * layout.
     */
    public int selectedIndex = -1;
    /**
     * Chosen options as decimal strings of their indexes, for example "0" and "3".
     * setMultiSelected keeps it free of duplicates, and updateForType replaces it with a new list
     * for type 2.
     */
    public ArrayList<String> selectedIds = new ArrayList();

    /**
     * This static helper and those below only forward to, or read, the matching member, so code
     * outside the class can reach them.
     */
    public static void selectSingleOptionFrom(PracticeQuestionView question, int index) {
        question.selectSingleOption(index);
    }

    /**
     * 单选
     */
    public final void selectSingleOption(int index) {
        // Clearing every radio and sign first keeps at most one option marked. The index must be 0
        // to 5, or the list lookups throw.
        clearSingleSelection();

        selectedIndex = index;
        multiRadios.get(index).setChecked(true);
        singleSelectSigns.get(index).setVisibility(View.VISIBLE);
        submitButton.setEnabled(true);
    }

    public static Context contextOf(PracticeQuestionView question) {
        return question.context;
    }

    /**
     * Returns the same context field as contextOf.
     */
    public static Context contextFrom(PracticeQuestionView question) {
        return question.context;
    }

    public static Button submitButtonOf(PracticeQuestionView question) {
        return question.submitButton;
    }

    public static int selectedIndexOf(PracticeQuestionView question) {
        return question.selectedIndex;
    }

    public static ArrayList selectedIdsOf(PracticeQuestionView question) {
        return question.selectedIds;
    }

    public static TextView timerTextOf(PracticeQuestionView question) {
        return question.timerText;
    }

    public PracticeQuestionView(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        // initViews looks up all of its ids in this layout.
        return layout.practice_land_layout;
    }

    @Override
    public void initViews() {
        // The close button gets a listener bound to this popup.
        closeButton = (ImageView) findView(id.qs_close);
        closeButton.setOnClickListener(new PracticeCloseClickListener(this));
        /**
         * 单选区域
         */
        // 选择区域
        selectLayout = (LinearLayout)findView(id.qs_select_layout);
        typeDescText = (TextView)findView(id.choose_type_desc);
        timerText = (TextView)findView(id.timer);

        // 单选区域
        multiRadioGroup = (RadioGroup)findView(id.rg_qs_multi);
        // One radio per option slot; the id suffixes 0 to 5 match the list indexes built below.
        multiRadio0 = (RadioButton)findView(id.rb_multi_0);
        multiRadio1 = (RadioButton)findView(id.rb_multi_1);
        multiRadio2 = (RadioButton)findView(id.rb_multi_2);
        multiRadio3 = (RadioButton)findView(id.rb_multi_3);
        multiRadio4 = (RadioButton)findView(id.rb_multi_4);
        multiRadio5 = (RadioButton)findView(id.rb_multi_5);
        /**
         * 多选区域
         */
        multiCheckboxLayout = (LinearLayout)findView(id.ll_qs_checkboxs);
        multiCheckBox0 = (CheckBox)findView(id.cb_multi_0);
        multiCheckBox1 = (CheckBox)findView(id.cb_multi_1);
        multiCheckBox2 = (CheckBox)findView(id.cb_multi_2);
        multiCheckBox3 = (CheckBox)findView(id.cb_multi_3);
        multiCheckBox4 = (CheckBox)findView(id.cb_multi_4);
        multiCheckBox5 = (CheckBox)findView(id.cb_multi_5);
        /**
         * 初始化单选布局
         */
        singleLayouts = new ArrayList();
        singleLayout0 = (RelativeLayout)findView(id.rl_qs_single_select_0);
        singleLayout1 = (RelativeLayout)findView(id.rl_qs_single_select_1);
        singleLayout2 = (RelativeLayout)findView(id.rl_qs_single_select_2);
        singleLayout3 = (RelativeLayout)findView(id.rl_qs_single_select_3);
        singleLayout4 = (RelativeLayout)findView(id.rl_qs_single_select_4);
        singleLayout5 = (RelativeLayout)findView(id.rl_qs_single_select_5);
        /**
         * 初始化多选布局
         */
        multiLayouts = new ArrayList();
        multiLayout0 = (RelativeLayout)findView(id.rl_qs_mulit_select_0);
        multiLayout1 = (RelativeLayout)findView(id.rl_qs_mulit_select_1);
        multiLayout2 = (RelativeLayout)findView(id.rl_qs_mulit_select_2);
        multiLayout3 = (RelativeLayout)findView(id.rl_qs_mulit_select_3);
        multiLayout4 = (RelativeLayout)findView(id.rl_qs_mulit_select_4);
        multiLayout5 = (RelativeLayout)findView(id.rl_qs_mulit_select_5);
        // 将单选布局放入到列表中
        singleLayouts.add(singleLayout0);
        // Adding in 0 to 5 order makes the list index equal the option index, which updateForType
        // depends on when it shows the first optionCount rows.
        singleLayouts.add(singleLayout1);
        singleLayouts.add(singleLayout2);
        singleLayouts.add(singleLayout3);
        singleLayouts.add(singleLayout4);
        singleLayouts.add(singleLayout5);
        // 将多选布局放入到列表中
        multiLayouts.add(multiLayout0);
        multiLayouts.add(multiLayout1);
        multiLayouts.add(multiLayout2);
        multiLayouts.add(multiLayout3);
        multiLayouts.add(multiLayout4);
        multiLayouts.add(multiLayout5);
        // 将单选按钮加入到列表中
        multiRadios = new ArrayList();
        // Kept in 0 to 5 order because selectSingleOption indexes this list directly.
        multiRadios.add(multiRadio0);
        multiRadios.add(multiRadio1);
        multiRadios.add(multiRadio2);
        multiRadios.add(multiRadio3);
        multiRadios.add(multiRadio4);
        multiRadios.add(multiRadio5);
        // 将选择框加入到列表中
        multiCheckBoxes = new ArrayList();
        multiCheckBoxes.add(multiCheckBox0);
        multiCheckBoxes.add(multiCheckBox1);
        multiCheckBoxes.add(multiCheckBox2);
        multiCheckBoxes.add(multiCheckBox3);
        multiCheckBoxes.add(multiCheckBox4);
        multiCheckBoxes.add(multiCheckBox5);
        // 设置监听此按钮
        multiRadio0.setOnClickListener(new PanelClickListener(
            this));
        // Each radio has its own listener class, and each receives this view as its only
        // constructor argument.
        multiRadio1.setOnClickListener(new ActionClickListener3(
            this));
        multiRadio2.setOnClickListener(new SetStateClickListener(
            this));
        multiRadio3.setOnClickListener(new PracticeClickListener(
            this));
        multiRadio4.setOnClickListener(new PracticeRadio4ClickListener(this));
        multiRadio5.setOnClickListener(new PageSwitchClickListener(
            this));
        // 设置选择监听
        multiCheckBox0.setOnCheckedChangeListener(new CheckChangeListener2(
            this));
        // The check boxes follow the same scheme, with one change listener class per box.
        multiCheckBox1.setOnCheckedChangeListener(new PracticeCheckBox1Listener(this));
        multiCheckBox2.setOnCheckedChangeListener(new PracticeCheckBox2Listener(this));
        multiCheckBox3.setOnCheckedChangeListener(new CheckedChangeListener(
            this));
        multiCheckBox4.setOnCheckedChangeListener(new CheckedChangeListener2(
            this));
        multiCheckBox5.setOnCheckedChangeListener(new CheckChangeListener(
            this));
        /**
         * 初始化单选布局的标记
         */
        singleSelectSign0 = (ImageView) findView(id.iv_qs_single_select_sign_0);
        // Sign images for single choice, with suffixes matching the option indexes.
        singleSelectSign1 = (ImageView) findView(id.iv_qs_single_select_sign_1);
        singleSelectSign2 = (ImageView) findView(id.iv_qs_single_select_sign_2);
        singleSelectSign3 = (ImageView) findView(id.iv_qs_single_select_sign_3);
        singleSelectSign4 = (ImageView) findView(id.iv_qs_single_select_sign_4);
        singleSelectSign5 = (ImageView) findView(id.iv_qs_single_select_sign_5);
        /**
         * 初始化多选布局的标记
         */
        multiSelectSign0 = (ImageView) findView(id.iv_qs_multi_select_sign_0);
        multiSelectSign1 = (ImageView) findView(id.iv_qs_multi_select_sign_1);
        multiSelectSign2 = (ImageView) findView(id.iv_qs_multi_select_sign_2);
        multiSelectSign3 = (ImageView) findView(id.iv_qs_multi_select_sign_3);
        multiSelectSign4 = (ImageView) findView(id.iv_qs_multi_select_sign_4);
        multiSelectSign5 = (ImageView) findView(id.iv_qs_multi_select_sign_5);
        /**
         * 存入列表
         */
        singleSelectSigns = new ArrayList();
        // Stored in 0 to 5 order so sign i lines up with radio i.
        singleSelectSigns.add(singleSelectSign0);
        singleSelectSigns.add(singleSelectSign1);
        singleSelectSigns.add(singleSelectSign2);
        singleSelectSigns.add(singleSelectSign3);
        singleSelectSigns.add(singleSelectSign4);
        singleSelectSigns.add(singleSelectSign5);
        // 存入多选标记对应着多选数组中
        multiSelectSigns = new ArrayList<ImageView>();
        // Likewise, multiple-choice sign i lines up with check box i.
        multiSelectSigns.add(multiSelectSign0);
        multiSelectSigns.add(multiSelectSign1);
        multiSelectSigns.add(multiSelectSign2);
        multiSelectSigns.add(multiSelectSign3);
        multiSelectSigns.add(multiSelectSign4);
        multiSelectSigns.add(multiSelectSign5);
        // 初始化提交按钮
        submitButton = (Button) findView(id.btn_qs_submit);
        // Whatever the layout's initial state, setPracticeInfo disables submit before any choice
        // is made.
        submitButton.setOnClickListener(new PracticeSubmitListener(
            this));
    }

    public final void clearSingleSelection() {
        // Unchecks every radio and hides every single-choice sign without touching selectedIndex;
        // callers set that themselves.
        for(int i = 0; i < multiRadios.size(); ++i) {
            RadioButton radio = multiRadios.get(i);
            radio.setChecked(false);
        }

        for(int i = 0; i < singleSelectSigns.size(); ++i) {
            ImageView sign = singleSelectSigns.get(i);
            sign.setVisibility(View.GONE);
        }

    }

    public final void clearMultiSelection() {
        // Unchecks every box and hides every multiple-choice sign; selectedIds is left alone, and
        // updateForType replaces it separately.
        for(int i = 0; i < multiCheckBoxes.size(); ++i) {
            CheckBox box = multiCheckBoxes.get(i);
            box.setChecked(false);
        }

        for(int i = 0; i < multiSelectSigns.size(); ++i) {
            ImageView sign = multiSelectSigns.get(i);
            sign.setVisibility(View.GONE);
        }

    }

    /**
     * 更新题目选项
     */
    public final void updateForType() {
        // selectLayout is shown for every type, including one that matches no case.
        selectLayout.setVisibility(View.VISIBLE);
        switch (questionType) {
            case 0:
            case 1:
                // Types 0 and 1 share this branch: the label is set, the earlier single answer is
                // dropped, the radio area is shown and the check-box area hidden.
                typeDescText.setText("\u5355\u9009\u9898");
                selectedIndex = -1;

                clearSingleSelection();

                multiRadioGroup.setVisibility(View.VISIBLE);
                multiCheckboxLayout.setVisibility(View.GONE);
                // 设置单选布局的数量
                for(int i = 0; i < singleLayouts.size(); ++i) {
                    RelativeLayout layout = singleLayouts.get(i);
                    // With optionCount 4, rows 0 to 3 become visible and rows 4 and 5 are hidden.
                    if (i < optionCount) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                }

                return;
            case 2:
                typeDescText.setText("\u591a\u9009\u9898");
                // A fresh empty list drops any earlier answers before the boxes are cleared.
                selectedIds = new ArrayList();

                clearMultiSelection();

                multiRadioGroup.setVisibility(View.GONE);
                multiCheckboxLayout.setVisibility(View.VISIBLE);
                // 设置多选框显示
                for(int i = 0; i < multiLayouts.size(); ++i) {
                    RelativeLayout layout = multiLayouts.get(i);
                    // Same rule as the radio rows: with optionCount 3, rows 0 to 2 are shown.
                    if (i < optionCount) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                }
        }

    }

    public static void selectMultiOptionFrom(PracticeQuestionView question, int index, boolean selected) {
        question.setMultiSelected(index, selected);
    }
    /**
     * 设置多选框的选中
     */
    public final void setMultiSelected(int index, boolean selected) {
        // contains is checked first, so calling with true twice for the same index adds it only
        // once. Calling with false for an index that is absent changes nothing.
        if (selected) {
            if (!selectedIds.contains(String.valueOf(index))) {
                selectedIds.add(String.valueOf(index));
            }

            multiSelectSigns.get(index).setVisibility(View.VISIBLE);
        } else {
            if (selectedIds.contains(String.valueOf(index))) {
                // remove receives a String here, so it removes that value, not the element at a
                // position.
                selectedIds.remove(String.valueOf(index));
            }

            multiSelectSigns.get(index).setVisibility(View.GONE);
        }

        // Submit follows the list: after true for 2 and then false for 2, selectedIds is empty
        // again and submit is disabled.
        if (selectedIds.size() > 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }

    }

    @Override
    public Animation getShowAnimation() {
        // Show and dismiss animations come from the shared factory, the same ones
        // QuestionnaireStopLayout uses.
        return AnimationFactory.createShowAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    /**
     * The answer is being sent: the clock of the practice stops.
     */
    public void prepareSubmit() {
        // The null check covers a call made before setPracticeInfo has started the task.
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * 设置随堂测试信息
     */
    public void setPracticeInfo(PracticeInfo practiceInfo) {
        this.practiceInfo = practiceInfo;
        // The practice info must carry a non-null options list, since its size is read directly.
        this.optionCount = this.practiceInfo.getOptions().size();
        this.questionType = this.practiceInfo.getType();
        // 初始化成不可提交
        this.submitButton.setEnabled(false);
        // 根据type类别更新可显示选项
        updateForType();
        // 启动计时器
        timer = new Timer();
        // Each call creates a new Timer. The task runs at once and then every 1000 ms, and a
        // dismiss listener bound to this view is set afterwards.
        timerTask = new PublishTimeTask(this, practiceInfo);
        timer.schedule(timerTask, 0L, 1000L);
        // 设置关闭监听器
        setOnDismissListener(new PopupDismissListener(this));
    }
}
