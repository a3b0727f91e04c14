/*
 * Click listener that calls clickVoiceStartPause on a topic detail fragment. Through
 * DebouncingOnClickListener, taps made before the library re-enables clicks are dropped, so a
 * quick double tap calls doClick once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.course.ui.TopicDetailFragment_ViewBinding;

public class TopicVoiceClickListener extends DebouncingOnClickListener {
    public final TopicDetailFragment_ViewBinding binding;
    public final TopicDetailFragment fragment;

    public TopicVoiceClickListener(TopicDetailFragment_ViewBinding topicDetailFragment_ViewBinding, TopicDetailFragment topicDetailFragment) {
        this.binding = topicDetailFragment_ViewBinding;
        this.fragment = topicDetailFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.clickVoiceStartPause();
    }
}
