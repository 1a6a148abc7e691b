/*
 * Exercises push handling under Robolectric. A data message is fed to the messaging service, and
 * the test inspects the notifications it posts: channel, text and the screen a tap opens.
 * Deep-link parsing is also checked directly through NavigationManager. A refreshed token must
 * reach the backend for the logged-in agent.
 */
package com.nordevo.agmrecovery;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.nordevo.agmrecovery.activity.HomeActivity;
import com.nordevo.agmrecovery.activity.NotificationActivity;
import com.nordevo.agmrecovery.service.FCMNotificationsService;
import com.nordevo.agmrecovery.service.NavigationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends ScreenTestBase {

    /**
     * Only the link is optional in the payload. The result is every notification posted so far, so
     * calls within one test accumulate.
     */
    private List<Notification> push(String link) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Follow-up");
        data.put("message", "Collect from Asha");
        if (link != null) data.put("link", link);
        Robolectric.setupService(FCMNotificationsService.class).onMessageReceived(new RemoteMessage("sender", data));
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Names the activity class that the notification's tap intent starts.
     */
    private static String opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void pushPostsNotificationOnChannelThatOpensTheLinkedScreen() {
        List<Notification> posted = push("agm://notification");
        assertEquals(1, posted.size());
        assertEquals("AGM Recovery channel-01", posted.get(0).getChannelId());
        assertEquals("Collect from Asha", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationActivity.class.getName(), opens(posted.get(0)));
        // The earlier notification is still listed, so this check looks for any match rather than
        // the first one.
        assertTrue(push("agm://home").stream().anyMatch(n -> opens(n).equals(HomeActivity.class.getName())));
    }

    @Test
    public void pushWithoutLinkOrWithUnknownScreenPostsNone() {
        assertTrue(push(null).isEmpty());
        // Messages with no link, or with a link to a screen outside the known ones, post nothing.
        assertTrue(push("agm://ledger").isEmpty());
    }

    @Test
    public void deepLinkNamesTheScreenByItsLastSegment() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = NavigationManager.getDeepLinkIntent(context, "agm://open/notification?id=7", "7");
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("agm://notification", intent.getData().toString());
        // A slash inside the query does not count as a segment, so home still opens the home
        // screen.
        assertEquals(HomeActivity.class.getName(), NavigationManager.getDeepLinkIntent(context, "agm://home?next=a/b", null).getComponent().getClassName());
        // Screen names are case-sensitive, and a link without the scheme, or an empty one, gives
        // no intent.
        assertNull(NavigationManager.getDeepLinkIntent(context, "agm://Home", null));
        assertNull(NavigationManager.getDeepLinkIntent(context, "home", null));
        assertNull(NavigationManager.getDeepLinkIntent(context, "", null));
    }

    @Test
    public void refreshedTokenReachesBackendForLoggedInAgent() throws Exception {
        login();
        Robolectric.setupService(FCMNotificationsService.class).onNewToken("token-2");
        // Registration is asynchronous, so the test polls until the backend stores the new token
        // for agent 1, the agent that login() signed in.
        await(() -> "token-2".equals(backend.deviceToken("1")));
    }
}
