/*
 * On click, passes an empty Bundle to the object returned by LiveQAComponent's static accessor a.
 * It does nothing when that accessor returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

public class QaClickListener implements View.OnClickListener {

	public final LiveQAComponent component;

	public QaClickListener(LiveQAComponent liveQAComponent) {

		this.component = liveQAComponent;
	}

	@Override
	public void onClick(View v) {

		if (LiveQAComponent.a(this.component) != null) {
			Bundle bundle = new Bundle();
			LiveQAComponent.a(this.component).a(bundle);
		}
	}
}
