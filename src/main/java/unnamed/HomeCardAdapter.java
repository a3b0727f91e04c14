/*
 * Binds each HomeCard to an item_home_card_page row: image URI, title, a date label, a duration
 * label and a play-count label. Each optional field sets both the text and the visibility of its
 * view, so a recycled row never keeps a previous card's state.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrevex.android.R;
import com.norrevex.android.model.HomeCard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeCardAdapter extends BaseQuickAdapter<HomeCard, BaseViewHolder> {

    public HomeCardAdapter(@Nullable List<HomeCard> data) {
        super(R.layout.item_home_card_page, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeCard card) {
        SimpleDraweeView draweeView = holder.getView(R.id.iv_image);
        draweeView.setImageURI(card.icon);
        holder.setText(R.id.tv_title, card.name);

        String dateString = card.dateString;
        if (dateString == null || dateString.isEmpty()) {
            holder.setText(R.id.tv_date, "");
            holder.getView(R.id.tv_list_one_poster).setVisibility(View.GONE);
        } else {
            // This is exact string equality with today's date, formatted yyyy-MM-dd in the
            // device's default time zone, so a date stored in any other format never shows 今天.
            holder.setText(R.id.tv_date, dateString.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) ? "今天" : dateString);
            holder.getView(R.id.tv_list_one_poster).setVisibility(View.VISIBLE);
        }
        // videoDuration is taken as seconds and multiplied by 1000 for formatDuration, e.g. 90
        // becomes 90000. The cast to long comes before the multiplication, so large values do not
        // overflow int.
        String duration = card.videoDuration > 0 ? "时长" + TimeFormatUtil.formatDuration((long) card.videoDuration * 1000) : "时长--:--";
        if (card.videoDuration > 0) {
            holder.setText(R.id.tv_list_one_play, duration);
            holder.getView(R.id.tv_list_one_play).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_list_one_play, duration);
            holder.getView(R.id.tv_list_one_play).setVisibility(View.GONE);
        }
        String pv = card.pv > 0 ? "播放量" + card.pv : "播放量--";

        if (card.pv > 0) {
            holder.setText(R.id.tv_pv, pv);
            holder.getView(R.id.tv_pv).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_pv, pv);
            holder.getView(R.id.tv_pv).setVisibility(View.GONE);
        }
        // Type 2 only adds a log line; the row is bound the same way as every other card.
        if (card.type == 2) {
            Logger2.info("试听课 " + card.name);
        }
    }
}
