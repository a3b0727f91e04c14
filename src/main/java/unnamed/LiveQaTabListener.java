/*
 * Handles tab selection for the live Q&A component reached through the touch listener passed in.
 * Only tab type 3 matters: state 1 makes the views from c and d visible, hides the one from e and
 * focuses c, while any other state calls e on the component. Clicks and reselection do nothing.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

public class LiveQaTabListener implements TabStateListener {

    public final LiveQATouchListener host;

    public LiveQaTabListener(LiveQATouchListener host) {
        this.host = host;
    }

    @Override
    public void onTabClicked(int type , int state) {

    }

    @Override
    public void onTabSelectChanged(int type , int state) {
        // 选中第3个标签时显示问答输入区域
        if (type == 3) {
            if (1 == state) {
                LiveQAComponent.c(host.component).setVisibility(View.VISIBLE);
                LiveQAComponent.d(host.component).setVisibility(View.VISIBLE);
                LiveQAComponent.e(host.component).setVisibility(View.GONE);
                // c is made focusable, also in touch mode, before requestFocus, because
                // requestFocus fails on a view that cannot take focus.
                LiveQAComponent.c(host.component).setFocusable(true);
                LiveQAComponent.c(host.component).setFocusableInTouchMode(true);
                LiveQAComponent.c(host.component).requestFocus();
                LiveQAComponent.c(host.component).findFocus();
            } else {
                host.component.e();
            }
        }
    }

    @Override
    public void onTabReselected(int type , int state) {

    }
}
