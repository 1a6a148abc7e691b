package com.nordevo.agmrecovery.model.login;

import com.nordevo.agmrecovery.model.BaseResponse;

/**
 * Reply of login: the agent's profile, or success false with the error text.
 */
public class LoginResponse extends BaseResponse<UserProfile> {
}
