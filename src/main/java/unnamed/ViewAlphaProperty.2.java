package unnamed;

import android.view.View;

/**
 * View透明度属性
 */
public final class ViewAlphaProperty extends FloatProperty<View> {

	public ViewAlphaProperty(String name) {
		super(name);
	}

	@Override
	public Float get(View object) {
		// Reads and writes alpha through the AnimatorCompat wrapper of the view.
		return AnimatorCompat.wrap(object).getAlpha();
	}

	@Override
	public void set(View object, float value) {
		AnimatorCompat.wrap(object).setAlpha(value);
	}
}
