/*
 * Binds a mixed list of section titles, classmate rows and footer rows. Each ClassmateItem reports
 * its view type from which of its fields is set, the constructor maps each type to a layout, and
 * convert fills in either the title text or the classmate details. Footer rows only inflate their
 * layout and get no data.
 */
package unnamed;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.Classmate;

import java.util.List;

public class ClassmateAdapter extends BaseMultiItemQuickAdapter<ClassmateAdapter.ClassmateItem, BaseViewHolder> {
    public ClassmateAdapter(List<ClassmateItem> data) {
        super(data);
        addItemType(ClassmateItem.TYPE_TITLE, R.layout.item_classmate_type_title);
        addItemType(ClassmateItem.TYPE_CLASSMATE, R.layout.item_classmate_type_classmate);
        addItemType(ClassmateItem.TYPE_FOOTER, R.layout.item_classmate_type_footer);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassmateItem item) {
        switch (item.getItemType()) {
            case ClassmateItem.TYPE_TITLE:
                helper.setText(R.id.title, item.title);
                break;
            case ClassmateItem.TYPE_CLASSMATE:
                bindClassmate(helper, item.classmate);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the avatar with a default fallback and shows company and job joined with no separator.
     * The location icon and city appear only when the city is non-empty. A click on the row goes
     * to a ClassmateClickListener holding this classmate.
     */
    public final void bindClassmate(BaseViewHolder helper, final Classmate classmate) {
        CircleImageView avatar = (CircleImageView) helper.getView(com.norrevex.android.model.R.id.avatar);
        avatar.setImageUrl(classmate.avatar).setDefaultAvatar();
        helper.setText(R.id.name, classmate.nickname);
        helper.setText(R.id.workContent, classmate.company + classmate.job);
        ImageView location = (ImageView) helper.getView(R.id.location);
        final TextView city = (TextView) helper.getView(R.id.city);
        if (CommonUtils.isEmpty(classmate.city)) {
            location.setVisibility(View.GONE);
            city.setVisibility(View.GONE);
        } else {
            location.setVisibility(View.VISIBLE);
            city.setVisibility(View.VISIBLE);
            city.setText(classmate.city);
        }
        helper.itemView.setOnClickListener(new ClassmateClickListener(this, classmate));
    }

    public static class ClassmateItem implements MultiItemEntity {
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_CLASSMATE = 2;
        public static final int TYPE_FOOTER = 3;

        public String title;
        public Classmate classmate;
        public boolean footer;

        /**
         * The no-argument form builds a footer item.
         */
        public ClassmateItem() {
            footer = true;
        }

        public ClassmateItem(Classmate classmate) {
            this.classmate = classmate;
        }

        public ClassmateItem(String title) {
            this.title = title;
        }

        /**
         * Checks title first, then classmate, then footer, so an item with both title and
         * classmate set renders as a title. An item with none of them returns 0, a type for which
         * the constructor registers no layout.
         */
        @Override
        public int getItemType() {
            if (null != title) return TYPE_TITLE;
            else if (null != classmate) return TYPE_CLASSMATE;
            else if (footer) return TYPE_FOOTER;
            return 0;
        }
    }
}
