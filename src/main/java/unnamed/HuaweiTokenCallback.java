/*
 * Receives a registration id for HuaweiPushHandler and, when the id is non-empty, passes it on to
 * the handler's listener. The bundle carries the id under "mobRegId" and the batch id under
 * "hwId".
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public class HuaweiTokenCallback implements ResultCallback {
    public final HuaweiPushHandler parent;
    public final String batchId;

    public HuaweiTokenCallback(HuaweiPushHandler parent, String batchId) {
        this.parent = parent;
        this.batchId = batchId;
    }

    @Override
    public void onResult(Object obj) {
        // The result must be a String, or the cast throws.
        sendRegId((String) obj);
    }

    public void sendRegId(String regId) {
        // A null or empty id sends nothing and is not logged.
        if (!TextUtils.isEmpty(regId)) {
            LogHelper.getInstance().log("MobPush-HUAWEI batchId:" + this.batchId, new Object[0]);
            Bundle bundle = new Bundle();
            bundle.putString("mobRegId", regId);
            bundle.putStringArray("hwId", new String[]{batchId});
            HuaweiPushHandler.getListener(parent).onRegIdReceived(bundle);
        }
    }
}
