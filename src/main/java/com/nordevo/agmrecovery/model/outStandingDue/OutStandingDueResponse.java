package com.nordevo.agmrecovery.model.outStandingDue;

import com.nordevo.agmrecovery.model.BaseResponse;

/**
 * Reply of outstandingDue: the due customers and their total.
 */
public class OutStandingDueResponse extends BaseResponse<Response> {
}
