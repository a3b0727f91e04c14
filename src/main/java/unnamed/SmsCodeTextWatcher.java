/*
 * Watcher on the hidden input field of an SMS code view that spreads typed characters over the
 * code boxes. The field is kept at one character: when a second arrives it is stored in the first
 * empty code slot and shown in that box, and the field is reset to the first code with this
 * watcher detached. After each change the box after the last filled box is marked selected.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrevex.android.lib.widget.gridpassword.SmsCodeView;

public class SmsCodeTextWatcher implements TextWatcher {

    public final SmsCodeView view;

    public SmsCodeTextWatcher(SmsCodeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null text selects only the first box.
        if (s == null) {
            for (int i = 0; i < SmsCodeView.getCodeViews(this.view).length; i++) {
                SmsCodeView.getCodeViews(this.view)[i].setSelected(i == 0);
            }
            return;
        }

        String s1 = s.toString();
        // A single character is stored as the first code without being written into a box view.
        if (s1.length() == 1) {
            SmsCodeView.getCodes(this.view)[0] = s1;
            SmsCodeView.onCodeInput(this.view);
        } else if (s1.length() == 2) {
            String s2 = s1.substring(1);
            for (int i = 0; i < SmsCodeView.getCodes(this.view).length; i++) {
                if (SmsCodeView.getCodes(this.view)[i] == null) {
                    SmsCodeView.getCodes(this.view)[i] = s2;
                    SmsCodeView.getCodeViews(this.view)[i].setText(s2);
                    SmsCodeView.onCodeInput(this.view);
                    break;
                }
            }

            // Detaching stops the following setText from re-entering onTextChanged.
            SmsCodeView.getInputEdit(this.view).removeTextChangedListener(this);
            SmsCodeView.getInputEdit(this.view).setText(SmsCodeView.getCodes(this.view)[0]);
            // The cursor goes after the one character, so the next key makes the text two
            // characters long again.
            if (SmsCodeView.getInputEdit(this.view).getText().length() >= 1)
                SmsCodeView.getInputEdit(this.view).setSelection(1);
            SmsCodeView.getInputEdit(this.view).addTextChangedListener(this);
        }

        // Finds the last box with text; with six boxes and the first three filled, index is 2 and
        // the box at index 3 is selected, while with all six filled none is selected.
        int index = 0;
        for (int i = 0; i < SmsCodeView.getCodeViews(this.view).length; i++) {
            SmsCodeView.getCodeViews(this.view)[i].setSelected(false);
            if (!CommonUtils.isEmpty((CharSequence) SmsCodeView.getCodeViews(this.view)[i].getText().toString())) {
                index = i;
            }
        }

        if (index < SmsCodeView.getCodeViews(this.view).length - 1) {
            SmsCodeView.getCodeViews(this.view)[index + 1].setSelected(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
