/*
 * Checks SplashActivity's timed exit: after setup it starts nothing within 900 ms, by 1100 ms it
 * has started the next screen and is finishing, and the screen it picks follows what StorageHolder
 * holds. A second test checks that tapping skip leaves at once and that the pending delay does not
 * start a second activity.
 */
package com.welmerio.fzccheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welmerio.fzccheng.api.StorageHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Advances the main looper's clock by wait and returns the class of the next started activity,
     * or null. Robolectric removes each intent as it is read, so later calls see only newer
     * starts.
     */
    private static String nextAfter(SplashActivity splash, Duration wait) {
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String leaveAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(nextAfter(splash, Duration.ofMillis(900)));
        String next = nextAfter(splash, Duration.ofMillis(200));
        assertEquals(true, splash.isFinishing());
        return next;
    }

    @Test
    public void leavesForConsentThenLoginThenMainByWhatIsStored() {
        // Storage carries over between the three runs in this test, so each put adds to the state
        // the next splash reads.
        assertEquals(AuthorizationPageActivity.class.getName(), leaveAfterDelay());
        StorageHolder.storage.putString("client_agreed", "1");
        assertEquals(LoginActivity.class.getName(), leaveAfterDelay());
        StorageHolder.storage.putString("client_token", "token");
        assertEquals(MainActivity.class.getName(), leaveAfterDelay());
    }

    @Test
    public void skipTextLeavesAtOnceAndOnlyOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.views.skipText.performClick();
        assertEquals(AuthorizationPageActivity.class.getName(), nextAfter(splash, Duration.ZERO));
        assertNull(nextAfter(splash, Duration.ofSeconds(2)));
    }
}
