/*
 * Click listener that dismisses the held LotteryDialog each time the clicked view fires.
 */
package unnamed;

import android.view.View;

public class DelegatingClickListener implements View.OnClickListener{
    public final LotteryDialog target;

    public DelegatingClickListener(LotteryDialog target){
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.dismiss();
    }
}
