/*
 * Handles the send-gift button. It ignores rapid repeat clicks. For the first gift row it checks
 * the remaining count and sends that gift; for later rows it compares price with balance and
 * either sends the gift or opens recharge. The gift popup is dismissed at the end, unless a check
 * has already returned.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CcliveGiftHelper;
import com.norrevex.android.course.ui.SystemCourseActivity;

import java.util.Map;

public class GiftSendClickListener implements View.OnClickListener {
    public final CcliveGiftHelper helper;

    public GiftSendClickListener(CcliveGiftHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastClick()) return;

        try {
            // A count stored as a double prints as "3.0"; stripping ".0" leaves "3" for
            // parseIntSafe.
            String giftNum = String.valueOf(helper.giftList.get(0).get("num"));
            if (giftNum.endsWith(".0")) {
                giftNum = giftNum.replace(".0", "");
            }
            int iCount = CommonUtils.parseIntSafe(giftNum);
            // Row 1 draws on the stock counted in giftList.get(0). With none left a toast is
            // shown, and the early return leaves the popup open.
            if (iCount <= 0 && CcliveGiftHelper.getSelectedRow(helper) == 1) {
                ToastUtils.showToast("礼物不足，免费礼物已使用完");
                return;
            }

            if (!CommonUtils.isCollectionEmpty(helper.giftList) && CcliveGiftHelper.getSelectedRow(helper) == 1 && iCount > 0) {
                helper.request(ApiManager.getInstance().sendLiveGift(helper.getAuthHeader()
                        , CcliveGiftHelper.getRoomId(helper), String.valueOf(helper.giftList.get(0).get("id"))));
            } else if (CcliveGiftHelper.getSelectedRow(helper) > 1) {
                // Rows are 1-based, so row 3 reads giftList.get(2).
                Map<String, Object> params = helper.giftList.get(CcliveGiftHelper.getSelectedRow(helper) - 1);
                String priceStr = String.valueOf(params.get("price"));
                String giftId = String.valueOf(params.get("id"));

                double price = Double.parseDouble(priceStr);
                double balance = Double.parseDouble(helper.balance);
                // Example: a price of 9.9 against a balance of 5 opens recharge and returns with
                // the popup still open. A balance of 9.9 or more sends the gift.
                if (!(balance >= price)) {
                    SystemCourseActivity.startRecharge(helper.context, "c737cc53c6b3e4d3");
                    return;
                } else {
                    if (giftId.endsWith(".0")) {
                        giftId = giftId.replace(".0", "");
                    }
                    helper.request(ApiManager.getInstance().sendLiveGift(helper.getAuthHeader(), CcliveGiftHelper.getRoomId(helper), giftId));
                }
            }
        } catch (Exception e) {
            // A parse failure or a missing entry is only printed, and the popup is still dismissed
            // below.
            e.printStackTrace();
        }
        if (CcliveGiftHelper.getPopupWindow(helper) != null && CcliveGiftHelper.getPopupWindow(helper).isShowing()) {
            CcliveGiftHelper.getPopupWindow(helper).dismiss();
            CcliveGiftHelper.setPopupWindow(helper, null);
        }
    }
}
