/*
 * When run, sets LiveQAComponent.e(host) to visibility 0, which is View.VISIBLE, and changes
 * nothing else.
 */
package unnamed;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

public class QAViewShower
        implements Runnable
{
    public final LiveQAComponent host;

    public QAViewShower(LiveQAComponent host)
    {
        super();
        this.host = host;
    }

    public void run()
    {
        LiveQAComponent.e(host).setVisibility(0);
    }
}
