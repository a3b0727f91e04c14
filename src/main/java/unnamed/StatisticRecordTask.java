/*
 * Sends statistics records in a background run, first retrying a record saved in preferences after
 * an earlier failure, then sending the new one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

public final class StatisticRecordTask implements Runnable {
    public final Context context;
    public final String record;

    public StatisticRecordTask(Context context, String record) {
        this.context = context;
        this.record = record;
    }

    @Override
    public void run() {
        StatisticSender sender = new StatisticSender();

        //检测待重发的统计包
        try {
            String recordFailed = PrefsUtil.getString(context,
                    "alipay_cashier_statistic_record", null);

            // The saved record is removed only when send returns a non-null result; any failure
            // keeps it for a later run.
            if (!TextUtils.isEmpty(recordFailed)
                    && sender.send(context, recordFailed) != null)
                PrefsUtil.remove(context, "alipay_cashier_statistic_record");
        } catch (Throwable e) {
        }

        //再发本次的统计包
        try {
            // Only an IOException saves this record, replacing any record already saved; other
            // failures drop it.
            if (!TextUtils.isEmpty(record))
                sender.send(context, record);
        } catch (IOException e) {
            //发送失败，则保存以便重发
            PrefsUtil.putString(context,
                    "alipay_cashier_statistic_record", record);
        } catch (Throwable e) {
            //其他未知异常
        }
    }
}
