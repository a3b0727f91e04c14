/*
 * Adapter that renders system messages as list rows. Each row shows the title and the last time.
 * When the message has content, it also shows that content, and a non-empty link text is added
 * after it in blue.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.R;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.SystemMessageContent;
import com.norrevex.android.api.model.response.SystemMessageData;
import com.norrevex.android.api.model.response.SystemMessageUrl;

import java.text.SimpleDateFormat;
import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageData, BaseViewHolder> {
    /**
     * Formats hour and minute as HH:mm with 24-hour hours.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Date pattern is month, a localized string resource, day, then another resource string, read
     * from the application instance when the adapter is created.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM" + MTApp.getInstance().getResources().getString(R.string.full_comment_activity_full_comment_date_format) + "dd" + MTApp.getInstance().getResources().getString(R.string.full_comment_date_format));

    public SystemMessageAdapter(List<SystemMessageData> list) {
        super(R.layout.item_system_message, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SystemMessageData systemMessageData) {
        baseViewHolder.setText(R.id.system_message_data, systemMessageData.title);
        // With no content object, the content view keeps whatever text the recycled row last had.
        if (systemMessageData.systemMessageContent != null) {
            String content = systemMessageData.systemMessageContent.content;
            SystemMessageUrl systemMessageUrl = systemMessageData.systemMessageContent.systemMessageUrl;
            // The link text is appended to the content view only when it is non-empty.
            if (!(systemMessageUrl == null || TextUtils.isEmpty(systemMessageUrl.urlContent))) {
                String urlContent = systemMessageUrl.urlContent;
                // Two spaces separate the content from the link text.
                String text = content + "  " + urlContent;
                // The blue span starts at the content's length, so it covers the two spaces and
                // the link: with content Hi and link Go the text is six characters and the span
                // runs from 2 to 6.
                int length = content.length();
                TextView textView = (TextView) baseViewHolder.getView(R.id.system_message_adapter_text_view);
                SpannableString spannableString = new SpannableString(text);
                // the appended link part is shown in blue
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A57EB")), length, text.length(), 17);
                textView.setText(spannableString);
            } else {
                baseViewHolder.setText(R.id.system_message_adapter_text_view, content);
            }
        }
        // The time is set on every row, whether or not there is content.
        baseViewHolder.setText(R.id.time, systemMessageData.lastTime);
    }
}
