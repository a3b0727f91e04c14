/*
 * Contract for sending a data report request and checking a JSON response string for success.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReporter {
	boolean parseSuccess(String jsonString) throws JSONException;
	/**
	 * Declared to throw InterruptedException, so implementations may block.
	 */
	DataReportResult report(DataReportRequest payload) throws InterruptedException;
}
