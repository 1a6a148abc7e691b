package com.nordevo.agmrecovery.model;

/**
 * Reply envelope whose response is a plain message, e.g. after a receipt is added.
 */
public class CommonResponse extends BaseResponse<String> {
}
