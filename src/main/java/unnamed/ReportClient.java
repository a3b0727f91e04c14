/*
 * Lazily builds one shared LogPolicy that forwards reports and validation to a DataReporter made
 * by RpcFactory, using ReportMapper to convert the input and the result.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportClient implements LogPolicy {

    public static LogPolicy instance;

    public static DataReporter rpcService;

    /**
     * 获取实例
     */
    public static LogPolicy getInstance(Context context, String aid) {
        // A null context returns null and creates nothing.
        if (null == context) {
            return null;
        }

        // This check is not synchronized. The first successful call's context and aid create the
        // service, and later calls reuse it whatever they pass.
        if (null == instance) {
            rpcService = RpcFactory.create(context, aid);
            instance = new ReportClient();
        }
        return instance;
    }

    @Override
    public ReportResponse report(ReportInput input) throws InterruptedException {
        DataReportRequest dataReportRequest = ReportMapper.toRequest(input);
        return ReportMapper.toResponse(rpcService.report(dataReportRequest));
    }

    @Override
    public boolean validate(String aid) throws JSONException {
        return rpcService.parseSuccess(aid);
    }

}
