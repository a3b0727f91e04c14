/*
 * Retries loading materials when the view is tapped. If a network is available it asks the
 * activity to reload; otherwise it shows a short "请检查网络" toast and does nothing else.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class ReloadClickListener2 implements View.OnClickListener {

    public final MaterialPageView materialPageView;

    public ReloadClickListener2(MaterialPageView materialPageView) {
        this.materialPageView = materialPageView;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(materialPageView))) {
            MaterialPageView.getActivity(materialPageView).reloadMaterial();
        } else {
            Toast.makeText(MaterialPageView.getActivity(materialPageView), "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
