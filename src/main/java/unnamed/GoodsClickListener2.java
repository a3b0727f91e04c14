/*
 * Handles a tap on one goods entry in the live goods list. It uploads a click event tagged with
 * the goods id, then hands the goods to the sheet's selection listener if one is set.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.api.model.response.CcliveGoodsData;

import java.util.ArrayList;
import java.util.List;

public class GoodsClickListener2 implements View.OnClickListener {
    public final GoodsListAdapter owner;
    public final CcliveGoodsData.GoodsDetail goods;

    public GoodsClickListener2(GoodsListAdapter owner, CcliveGoodsData.GoodsDetail goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        List<String> tags = new ArrayList<>();
        tags.add(goods.goods_id);
        // owner.owner is passed to LiveGoodsSheet's static accessors; the event is uploaded even
        // when no listener is set.
        LiveGoodsSheet.getActivity(owner.owner).uploadEventWithAttributes("app-cclive-goods-click", "cclive", tags);
        if (LiveGoodsSheet.getListener(owner.owner) != null) {
            LiveGoodsSheet.getListener(owner.owner).onGoodsSelected(goods);
        }
    }
}
