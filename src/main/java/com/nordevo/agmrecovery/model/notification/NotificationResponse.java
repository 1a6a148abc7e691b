package com.nordevo.agmrecovery.model.notification;

import com.nordevo.agmrecovery.model.BaseResponse;

import java.util.List;

/**
 * Reply of notification: one item for each customer whose follow-up date has come.
 */
public class NotificationResponse extends BaseResponse<List<Response>> {
}
