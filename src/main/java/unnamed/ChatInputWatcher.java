/*
 * After each edit, compares the length of the text read through LivePrivateChatLayout.i with the
 * value from LivePrivateChatLayout.m; when the text is longer, it shows a toast, keeps only the
 * first that-many characters and moves the cursor to the end.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;

public class ChatInputWatcher implements TextWatcher {
    public final LivePrivateChatLayout layout;

    public ChatInputWatcher(LivePrivateChatLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = LivePrivateChatLayout.i(layout).getText().toString();
        if (content.length() > LivePrivateChatLayout.m(layout)) {
            Toast.makeText(layout.a, "字数超过300字", Toast.LENGTH_SHORT).show();
            LivePrivateChatLayout.i(layout).setText(content.substring(0, LivePrivateChatLayout.m(layout)));
            // substring(0, limit) leaves exactly limit characters, so the selection index equals
            // the new length and stays in range.
            LivePrivateChatLayout.i(layout).setSelection(LivePrivateChatLayout.m(layout));
        }
    }

}
