/*
 * Takes UserAPI through a full sign-in cycle against the core service, with one ILoginCallback
 * recording each event as a string. The getters are checked after login, after a token refresh and
 * after logout, and each step reads the state the previous call left, so the order of calls
 * matters. The opening logout and clear remove state left by other tests, so the list only holds
 * what the login below causes.
 */
package com.zallezo.sdk.user.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.user.bean.UserInfoBean;
import com.zallezo.sdk.user.callback.ILoginCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * UserAPI through the core service: sign in, read the account and its token, sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAPITest {

    @Test
    public void loginIsSeenByTheGettersAndTheCallbackAndLogoutUndoesIt() {
        assertEquals(Boolean.TRUE, PlatformReady.init(UserAPI.get()));
        List<String> events = new ArrayList<>();
        UserAPI.get().registerCallback(new ILoginCallback() {
            public void onAccountSwitch(String from, String to) {
                events.add("switch");
            }

            public void onLogin() {
                events.add("login");
            }

            public void onLogout() {
                events.add("logout");
            }

            public void onUserInfoChanged(UserInfoBean info) {
                events.add("info:" + info.getUserId());
            }

            public void onTokenChanged(String token) {
                events.add("token");
            }
        });
        // The result is ignored because someone may or may not be signed in already; any logout
        // event it causes is discarded by the clear.
        UserAPI.get().logout();
        events.clear();

        // login returns the user id it signed in with.
        assertEquals("driver-7", UserAPI.get().login("driver-7"));

        assertTrue(UserAPI.get().hasLogin());
        assertEquals("driver-7", UserAPI.get().getUserInfo().getUserId());
        String token = UserAPI.get().getToken();
        assertFalse(token.isEmpty());
        // Only membership is checked, not order or count, so extra token or account-switch events
        // do not fail the test.
        assertTrue(events.contains("login") && events.contains("info:driver-7"));
        // a refreshed token replaces the old one
        String refreshed = UserAPI.get().refreshToken("expired");
        assertFalse(refreshed.equals(token));
        // getToken now returns the refreshed value, so refreshToken stores the token it returns.
        assertEquals(refreshed, UserAPI.get().getToken());

        assertTrue(UserAPI.get().logout());
        assertFalse(UserAPI.get().hasLogin());
        assertNull(UserAPI.get().getUserInfo());
        // After logout the token is the empty string, not null.
        assertEquals("", UserAPI.get().getToken());
        assertTrue(events.contains("logout"));
        // nobody is signed in any more, so a second logout fails
        assertFalse(UserAPI.get().logout());
    }
}
