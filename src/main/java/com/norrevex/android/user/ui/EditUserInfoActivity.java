/*
 * Single-field editor started for a result. The caller passes a title, initial text, line count,
 * maximum length and an optional message resource as intent extras. afterTextChanged caps the
 * typed text at the maximum. The OK menu item returns the trimmed text under the "text" extra with
 * RESULT_OK and refuses empty input.
 */
package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import unnamed.CommonUtils;
import unnamed.ToastUtils;

public class EditUserInfoActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.edit)
    public EditText mEdit;

    /**
     * These values are read from the intent in onActivityCreated and used later by the empty-input
     * toast and the length check.
     */
    public String title;
    public int maxLength;
    public int toastResId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Intent intent = getIntent();

        title = intent.getStringExtra("courseTitle");

        String text = intent.getStringExtra("text");

        // Defaults to 0 when the extra is absent; afterTextChanged compares the trimmed input
        // against it.
        maxLength = intent.getIntExtra("max_length", 0);

        int lines = intent.getIntExtra("lines", 1);

        toastResId = intent.getIntExtra("toast_res_id", 0);

        setContentLayout(R.layout.activity_edit_user_info);

        setToolbarTitle(getString(R.string.edit) + title);

        mEdit.addTextChangedListener(this);
        mEdit.setLines(lines);

        // Single-line mode is set only when one line is asked for, which is also the default when
        // the extra is missing.
        if (lines == 1) {
            mEdit.setSingleLine();
        }

        if (!CommonUtils.isEmpty(text)) {
            mEdit.setText(text);
            // Puts the cursor after the prefilled text.
            mEdit.setSelection(mEdit.getText().length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == R.id.ok) {
            String text = mEdit.getText().toString().trim();

            if (CommonUtils.isEmpty(text)) {
                // The screen stays open, and the toast puts the field title in front of the
                // message.
                ToastUtils.showToast(title + getString(R.string.string_in_msg_send_empty));
                return true;
            }

            Intent intent = new Intent();
            intent.putExtra("text", text);
            setResult(RESULT_OK, intent);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = mEdit.getText().toString().trim();

        // Trimmed length is compared, so outer spaces do not count: with maxLength 10, 12 trimmed
        // characters are cut to the first 10.
        if (input.length() > maxLength) {
            // A resource id of 0 means no message was supplied, so the cut happens without a
            // toast.
            if (toastResId > 0) {
                ToastUtils.showToast(getString(toastResId, maxLength));
            }

            // setText calls this method again, but the new text is at most maxLength long, so the
            // second pass changes nothing.
            mEdit.setText(input.substring(0, maxLength));

            // Puts the cursor back at the end of the shortened text.
            mEdit.setSelection(mEdit.getText().length());
        }
    }
}
