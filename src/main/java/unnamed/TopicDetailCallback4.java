package unnamed;

import com.google.gson.Gson;
import com.norrevex.android.course.ui.TopicDetailFragment;

/**
 * The answer to deleting a comment: handled on the main thread, where a success removes it from
 * the list.
 */
public class TopicDetailCallback4 implements HttpUtils.StringCallback {
    public final TopicDetailFragment fragment;

    public TopicDetailCallback4(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String content) {
        ApiError response = null;
        try {
            response = new Gson().fromJson(content, ApiError.class);
        } catch (Exception e) {
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new TopicDetailRefreshTask(this, response));
        }
    }
}
