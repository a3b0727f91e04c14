/*
 * Wraps any list of report objects under the single key "reports".
 */
package com.norrevex.android.api.model.request;

import java.util.List;

public class ReportListData<T> {

	public List<T> reports;

	public ReportListData(List<T> reports) {
		// Stores the reference without copying it.
		this.reports = reports;
	}
	
}
