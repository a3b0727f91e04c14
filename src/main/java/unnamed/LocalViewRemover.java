/*
 * When run, passes RtcClient.n(host) to removeView on RtcClient.e(host). Nothing is done if
 * e(host) returns null at that moment.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class LocalViewRemover implements Runnable
{
    public final RtcClient host;

    public LocalViewRemover(RtcClient host)
    {
        super();
        this.host = host;
    }

    public void run()
    {
        if (RtcClient.e(host) == null)
        {
            return;
        }
        RtcClient.e(host).removeView(RtcClient.n(host));
    }
}
