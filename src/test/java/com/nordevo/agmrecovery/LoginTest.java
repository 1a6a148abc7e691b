/*
 * Tests the login screen under Robolectric against the test backend. The tests cover a successful
 * login with the seed agent's credentials, a stored profile that skips the form, and a wrong
 * password that keeps the agent on the form with nothing stored.
 */
package com.nordevo.agmrecovery;

import android.widget.EditText;

import com.nordevo.agmrecovery.activity.HomeActivity;
import com.nordevo.agmrecovery.activity.LoginActivity;
import com.nordevo.agmrecovery.manager.ProfileManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ScreenTestBase {

    private LoginActivity typeAndLogin(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editEmail)).setText(email);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        click(login, R.id.btnLogin);
        return login;
    }

    @Test
    public void seedAgentLogsInAndHomeOpens() throws Exception {
        LoginActivity login = typeAndLogin("agent@agm.example", "agent123");
        // The login reply is asynchronous, so the test polls until the screen finishes itself
        // after opening home.
        await(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("Ravi Kumar", ProfileManager.getUserProfile().getName());
        assertTrue(ProfileManager.isUserLoggedIn());
    }

    @Test
    public void storedProfileOpensHomeAtOnce() throws Exception {
        login();
        LoginActivity login = start(LoginActivity.class);
        // No waiting: a stored profile makes the screen forward to home and finish during start,
        // without any request.
        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        LoginActivity login = typeAndLogin("agent@agm.example", "wrong");
        // A hidden progress bar marks that the error reply has been handled.
        await(() -> !shown(login.findViewById(R.id.progressBar)));
        assertNull(ProfileManager.getUserProfile());
        assertTrue(!login.isFinishing());
    }
}
