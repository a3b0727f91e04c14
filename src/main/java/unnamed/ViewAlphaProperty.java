package unnamed;

import android.util.FloatProperty;
import android.view.View;

/**
 * View透明度属性
 * Reads and writes alpha through AnimatorCompat's wrapper rather than on the view directly.
 */
public final class ViewAlphaProperty extends FloatProperty<View> {

    public ViewAlphaProperty(String name) {
        super(name);
    }

    @Override
    public Float get(View object) {
        return AnimatorCompat.wrap(object).getAlpha();
    }

    @Override
    public void setValue(View object, float value) {
        AnimatorCompat.wrap(object).setAlpha(value);
    }
}
