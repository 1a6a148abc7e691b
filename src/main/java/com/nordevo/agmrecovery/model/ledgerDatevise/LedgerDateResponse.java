package com.nordevo.agmrecovery.model.ledgerDatevise;

import com.nordevo.agmrecovery.model.BaseResponse;

import java.util.List;

/**
 * Reply of ledgerReport for a date range: one entry per day with receipts.
 */
public class LedgerDateResponse extends BaseResponse<List<Response>> {
}
