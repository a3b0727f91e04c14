/*
 * Click handler for a gift row that highlights the chosen row and sets the send button's
 * background. Type 1 checks the first gift's num and turns the button grey when num is zero or
 * less, and red otherwise. Every other type turns the button red and makes it clickable.
 */
package unnamed;

import com.norrevex.android.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.norrevex.android.course.ui.CcliveGiftHelper;

public class GiftButtonClickListener implements View.OnClickListener {
    public final CcliveGiftHelper helper;
    public final int type;

    public GiftButtonClickListener(CcliveGiftHelper ccliveGiftHelper, int i) {
        this.helper = ccliveGiftHelper;
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        this.helper.highlightRow(this.type);

        if (this.type == 1) {
            // num may arrive as a decimal string such as "3.0"; stripping ".0" lets it parse as 3.
            String dou = String.valueOf(this.helper.giftList.get(0).get("num"));
            int num;
            if (dou != null && dou.endsWith(".0")) {
                dou = dou.replace(".0", "");
            }
            num = CommonUtils.parseIntSafe(dou);
            // The type 1 branch only changes the background and leaves clickability as it was.
            if (num <= 0) {
                Drawable drawable = this.helper.context.getResources().getDrawable(R.drawable.bg_cclive_grey_v285);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.helper.sendButton.setBackground(drawable);
            } else {
                Drawable drawable = this.helper.context.getResources().getDrawable(R.drawable.bg_cclive_red_v285);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.helper.sendButton.setBackground(drawable);
            }
        } else {
            Drawable drawable = this.helper.context.getResources().getDrawable(R.drawable.bg_cclive_red_v285);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.helper.sendButton.setBackground(drawable);
            this.helper.sendButton.setClickable(true);
        }
    }
}
