package com.nordevo.agmrecovery.model.ledgerCustomervise;

import com.nordevo.agmrecovery.model.BaseResponse;

/**
 * Reply of ledgerReport for one customer_id.
 */
public class LedgerCustomerResponse extends BaseResponse<Response> {
}
