/*
 * Binds home menu entries into equal-width cells that together span the screen width. Each cell
 * shows the item's name and an icon loaded from the item's icon URI.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.model.HomeMenu;

import java.util.List;

/**
 * desc:fragment菜单适配器
 */
public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    public HomeMenuAdapter(@Nullable List<HomeMenu> data) {
        super(R.layout.home_menu_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeMenu item) {
        // Integer division drops the remainder: a 1080 px screen with 7 items gives 154 px cells,
        // which leaves 2 px of the full width unused.
        int width = MTApp.getInstance().screenWidth / getItemCount();
        RelativeLayout bg = helper.getView(R.id.item_content);
        ViewGroup.LayoutParams bgParams = bg.getLayoutParams();

        bgParams.width = width;
        bg.setLayoutParams(bgParams);
        // A null name is shown as empty text rather than passed to setText.
        helper.setText(R.id.menuName, item.name == null ? "" : item.name);
        SimpleDraweeView drawableView = helper.getView(R.id.menu_icon);
        drawableView.setImageURI(item.icon);

    }
}
