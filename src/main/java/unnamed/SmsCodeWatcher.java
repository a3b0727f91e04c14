/*
 * Keeps an SmsCodeView2's code cells in step with its single input field. The codes array holds
 * one character per cell, and getCodeViews gives the cells that show them. The input field is held
 * at one character, codes[0], so each newly typed character makes its text two long. That second
 * character goes into the first empty slot. After every change, the selected highlight moves to
 * the cell after the last one that has text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrevex.android.lib.widget.gridpassword.SmsCodeView2;

public class SmsCodeWatcher implements TextWatcher {

    private final SmsCodeView2 view;

    public SmsCodeWatcher(SmsCodeView2 view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // With null text, only the first cell is selected.
        if (charSequence == null) {
            for (int i = 0; i < SmsCodeView2.getCodeViews(view).length; i++) {
                SmsCodeView2.getCodeViews(view)[i].setSelected(i == 0);
            }
            return;
        } else {
            String inputString = charSequence.toString();
            // A single character is stored in slot 0, overwriting whatever slot 0 held.
            if (inputString.length() == 1) {
                SmsCodeView2.getCodes(view)[0] = inputString;
                SmsCodeView2.onCodeChanged(view);
            } else if (inputString.length() == 2) {
                inputString = inputString.substring(1);
                for (int i = 0; i < SmsCodeView2.getCodes(view).length; i++) {
                    if (SmsCodeView2.getCodes(view)[i] == null) {
                        SmsCodeView2.getCodes(view)[i] = inputString;
                        SmsCodeView2.getCodeViews(view)[i].setText(inputString);
                        SmsCodeView2.onCodeChanged(view);
                        break;
                    }
                }
                // The watcher is removed while the text is reset to codes[0]; otherwise setText
                // would re-enter onTextChanged on the one-character path and call onCodeChanged
                // again.
                SmsCodeView2.getInputView(view).removeTextChangedListener(this);
                SmsCodeView2.getInputView(view).setText(SmsCodeView2.getCodes(view)[0]);
                // The cursor goes after the single character, so the next typed character again
                // gives a two-character text. If codes[0] is null the field is empty and the
                // cursor is not moved.
                if (SmsCodeView2.getInputView(view).getText().length() >= 1) {
                    SmsCodeView2.getInputView(view).setSelection(1);
                }
                SmsCodeView2.getInputView(view).addTextChangedListener(this);
            }
            // Lengths other than 1 or 2 change no code and only recompute the highlight.
            // preSelected ends as the index of the last cell with text, or 0 when none has text.
            int preSelected = 0;
            for (int i = 0; i < SmsCodeView2.getCodeViews(view).length; i++) {
                SmsCodeView2.getCodeViews(view)[i].setSelected(false);
                if (!CommonUtils.isEmpty(SmsCodeView2.getCodeViews(view)[i].getText().toString())) {
                    preSelected = i;
                }
            }
            // With four cells and cells 0 to 2 filled, cell 3 is selected. With all four filled,
            // preSelected is 3 and no cell is selected. With none filled, preSelected stays 0 and
            // cell 1 is selected.
            if (preSelected < SmsCodeView2.getCodeViews(view).length - 1) {
                SmsCodeView2.getCodeViews(view)[preSelected + 1].setSelected(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
