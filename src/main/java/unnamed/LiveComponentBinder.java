package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;
import com.bokecc.livemodule.live.qa.LiveQAComponent;
import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * Keeps the live page's chat and Q&A pages in step with the soft keyboard: once the keyboard has
 * gone, their inputs let go of the focus.
 */
public class LiveComponentBinder {
    public final CCLivePlayActivity activity;
    public LiveChatComponent chatComponent;
    public LiveQAComponent qaComponent;
    public boolean keyboardShown;

    public LiveComponentBinder(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    public void bind(LiveChatComponent component) {
        chatComponent = component;
    }

    public void bind(LiveQAComponent component) {
        qaComponent = component;
    }

    /** The page was laid out again: tells the bound pages when the keyboard has gone. */
    public void refreshLayout() {
        View root = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int height = root.getHeight();
        boolean shown = height > 0 && height - rect.height() > height / 4;
        if (keyboardShown && !shown) {
            if (chatComponent != null) {
                chatComponent.p();
            }
            if (qaComponent != null) {
                qaComponent.e();
            }
        }
        keyboardShown = shown;
    }

    public void release() {
        chatComponent = null;
        qaComponent = null;
    }
}
