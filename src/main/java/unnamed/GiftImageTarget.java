package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrevex.android.course.ui.CcliveGiftHelper;

public class GiftImageTarget extends sE
{

    public final CcliveGiftHelper helper;

    public final ImageView imageView;

    public GiftImageTarget(CcliveGiftHelper ccliveGiftHelper, ImageView imageview)
    {
        helper = ccliveGiftHelper;
        imageView = imageview;
    }

    @Override
    public void a(Object resource, hE transition)
    {
        Drawable drawable = (Drawable) resource;
        imageView.setImageDrawable(drawable);
        ViewGroup.LayoutParams layoutparams = imageView.getLayoutParams();
        layoutparams.width = drawable.getIntrinsicWidth();
        layoutparams.height = drawable.getIntrinsicHeight();
        imageView.setLayoutParams(layoutparams);
    }
}
