/*
 * Keeps the current user profile in a static field backed by PrefManager storage. Each read
 * through getUserProfile, isUserLoggedIn or getAuthToken first reloads the stored profile, so the
 * field follows what PrefManager holds. saveUserProfile writes to both places, and logout passes
 * null to both.
 */
package com.nordevo.agmrecovery.manager;

import android.text.TextUtils;

import com.nordevo.agmrecovery.model.login.UserProfile;

public class ProfileManager {

    private static String authToken;
    private static UserProfile userProfile;

    public static void loadUserProfile() {
        userProfile = PrefManager.getInstance().loadUserProfile();
        if (userProfile != null)
            saveUserProfile(userProfile);
    }

    public static boolean isUserLoggedIn() {
        getUserProfile();
        // A stored profile whose name is null or empty counts as logged out.
        return userProfile != null && !TextUtils.isEmpty(userProfile.getName());
    }

    public static UserProfile getUserProfile() {
        userProfile = PrefManager.getInstance().loadUserProfile();
        return userProfile;
    }

    public static void saveUserProfile(UserProfile userProfile) {
        ProfileManager.userProfile = userProfile;
        PrefManager.getInstance().saveUserProfile(userProfile);
    }

    public static void logoutUser() {
        saveUserProfile(null);
        authToken = null;

    }

    public static String getAuthToken() {
        loadUserProfile();
        return authToken;
    }
}
