/*
 * Gson TypeToken subclass that captures ApiError<TopicCommentListData> so the generic type
 * survives erasure; it also holds a TopicSortCallback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.norrevex.android.api.model.response.TopicCommentListData;

public class TopicCommentListTask extends TypeToken<ApiError<TopicCommentListData>> {
    public final TopicSortCallback provider;

    public TopicCommentListTask(TopicSortCallback provider){
        this.provider = provider;
    }
}
