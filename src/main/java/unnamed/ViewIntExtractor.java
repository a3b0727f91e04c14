/*
 * Integer property that reads its value from a View through the wrapper returned by
 * AnimatorCompat.wrap.
 */
package unnamed;

import android.view.View;

public final class ViewIntExtractor extends IntValueProperty<View> {

    public ViewIntExtractor(String name) {
        super(name);
    }

    @Override
    public Integer getValue(View view) {
        return AnimatorCompat.wrap(view).getIntValue();
    }
}
