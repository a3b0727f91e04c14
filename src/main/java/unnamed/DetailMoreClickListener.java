package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * The material tab's reload text loads the material again when there is a connection.
 */
public class DetailMoreClickListener implements View.OnClickListener {
    public final CourseDetailPanel owner;

    public DetailMoreClickListener(CourseDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(owner))) {
            CourseDetailPanel.getActivity(owner).reloadMaterial();
        } else {
            Toast.makeText(CourseDetailPanel.getActivity(owner), "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
