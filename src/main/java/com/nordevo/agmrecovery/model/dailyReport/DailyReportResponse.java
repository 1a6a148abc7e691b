package com.nordevo.agmrecovery.model.dailyReport;

import com.nordevo.agmrecovery.model.BaseResponse;

import java.util.List;

/**
 * Reply of dailyReport: one row for each customer with a receipt or a remark today.
 */
public class DailyReportResponse extends BaseResponse<List<Response>> {
}
