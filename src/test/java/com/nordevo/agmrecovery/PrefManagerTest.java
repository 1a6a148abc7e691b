/*
 * Checks that the saved profile and customer list are kept in preferences storage, not only in the
 * PrefManager object. The test reloads the manager after saving, then logs out, reloads again and
 * confirms the profile is gone.
 */
package com.nordevo.agmrecovery;

import com.google.gson.Gson;
import com.nordevo.agmrecovery.manager.PrefManager;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.customer.CustomerResponse;
import com.nordevo.agmrecovery.model.login.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    @Test
    public void storedProfileAndCustomersSurviveNewInstanceUntilLogout() {
        Gson gson = new Gson();
        ProfileManager.saveUserProfile(gson.fromJson("{\"id\":\"1\",\"name\":\"Ravi Kumar\"}", UserProfile.class));
        PrefManager.getInstance().saveCustomer(gson.fromJson(
                "{\"success\":true,\"response\":[{\"id\":\"4\",\"name\":\"Sita Devi\",\"total_amount\":\"1500\"}]}", CustomerResponse.class));

        // A new instance reads the same storage again, so the checks after this prove the data was
        // persisted rather than just held in memory.
        PrefManager.initInstance(RuntimeEnvironment.getApplication());
        assertTrue(ProfileManager.isUserLoggedIn());
        assertEquals("1", ProfileManager.getUserProfile().getId());
        // The customer list comes back with its total amount still as the text 1500.
        assertEquals("1500", PrefManager.getInstance().loadCustomers().getResponse().get(0).getTotalAmount());

        ProfileManager.logoutUser();
        // A reload after logout must find no profile, so logout clears the storage itself and not
        // just the loaded instance.
        PrefManager.initInstance(RuntimeEnvironment.getApplication());
        assertFalse(ProfileManager.isUserLoggedIn());
        assertNull(PrefManager.getInstance().loadUserProfile());
    }
}
