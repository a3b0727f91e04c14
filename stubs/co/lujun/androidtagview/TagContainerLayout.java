// Stand-in for the TagContainerLayout of the androidtagview library, which no registry serves: a
// wrapping row of TagView tags, one per map of setTagsForMap ("tagName", and an optional "bitmap"
// shown before the text), whose clicks go to the OnTagClickListener. Tags are not draggable, so the
// drag state stays idle (0).
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;
import java.util.Map;

public class TagContainerLayout extends FlexboxLayout {
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTagsForMap(List<Map<String, Object>> tags) {
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = String.valueOf(tags.get(i).get("tagName"));
            TagView tag = new TagView(getContext());
            tag.setText(text);
            tag.setPadding(pad * 3 / 2, pad / 2, pad * 3 / 2, pad / 2);
            Object bitmap = tags.get(i).get("bitmap");
            if (bitmap instanceof Bitmap) {
                BitmapDrawable icon = new BitmapDrawable(getResources(), (Bitmap) bitmap);
                icon.setBounds(0, 0, pad * 2, pad * 2);
                tag.setCompoundDrawables(icon, null, null, null);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTagClick(position, text);
                    }
                }
            });
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, pad, pad);
            addView(tag, params);
        }
    }

    public int getTagViewState() {
        return 0;
    }
}
