/*
 * Click handler that ignores the clicked view and calls refactorFloatPlay on the activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseActivity;

public class RefactorFloatPlayClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public RefactorFloatPlayClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refactorFloatPlay();
    }
}
