/*
 * Runs when the owner's view animation ends and undoes the shown state in a fixed order. q is set
 * to 8 (View.GONE). Then r is dismissed if present, or else insets are requested on q's parent
 * when that parent is a View. Finally q is emptied and t is released.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.app.AppCompatDelegateImpl;
import android.view.View;

/**
 * 淡出动画结束后隐藏视图, 关闭弹窗并清理动画
 */
public class PopupAnimationEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final AppCompatDelegateImpl.c owner;

    public PopupAnimationEndListener(AppCompatDelegateImpl.c owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        owner.this$0.q.setVisibility(8);
        if (owner.this$0.r != null) {
            owner.this$0.r.dismiss();
        } else if (owner.this$0.q.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) owner.this$0.q.getParent());
        }
        owner.this$0.q.removeAllViews();
        // The listener is detached before t is nulled, so that animator no longer calls back into
        // this object.
        owner.this$0.t.setListener(null);
        owner.this$0.t = null;
    }
}
