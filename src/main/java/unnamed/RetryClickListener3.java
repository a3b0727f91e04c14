package unnamed;

import android.view.View;

public class RetryClickListener3 implements View.OnClickListener {
    public final PracticeQuestionView2 host;

    public RetryClickListener3(PracticeQuestionView2 host) {
        super();
        this.host = host;
    }

    /**
     * Any click on the bound view (the close button) dismisses the host question view.
     */
    public void onClick(View view) {
        host.dismiss();
    }
}
