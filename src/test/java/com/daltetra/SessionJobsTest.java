/*
 * Tests SessionStateAssistant's relaunch rules on MainActivity by pausing and resuming it through
 * Instrumentation while moving the assistant's recorded leave time back by reflection. A relaunch
 * shows as the main screen finishing, then a fresh LaunchActivity and MainActivity, with one more
 * LaunchApp call. A kept session leaves no pending screen.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.hasPendingScreen;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.location.LocationManager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.daltetra.ui.launch.LaunchActivity;
import com.daltetra.ui.main.MainActivity;

import java.lang.reflect.Field;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the session rules (SessionStateAssistant) of a signed-in member's main screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * expirationUnixTime is in seconds, so day offsets are counted in seconds.
     */
    private static final long DAY_SECONDS = 86400L;

    /**
     * The member leaves the main screen and comes back after the given minutes. The assistant reads
     * the device's wall clock (java.util.Calendar, which Robolectric does not move), so the time it
     * noted on leaving is set back by that much.
     */
    private static void awayAndBack(MainActivity main, int minutes, Runnable whileAway) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing first lets the assistant record its leave time; only then is the time shifted
        // back, for example by 900000 ms for 15 minutes.
        instrumentation.callActivityOnPause(main);
        try {
            // Follows the chain main → mPresenter → mSessionStateAssistant.
            Object presenter = field(main, "mPresenter");
            Object assistant = field(presenter, "mSessionStateAssistant");
            Field slept = assistant.getClass().getDeclaredField("mSleepTimeInMillis");
            slept.setAccessible(true);
            slept.setLong(assistant, slept.getLong(assistant) - minutes * 60000L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs between pause and resume, for example to switch location off.
        whileAway.run();
        instrumentation.callActivityOnResume(main);
        waitUntil("the screen to settle", () -> true);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only a class's own fields, so superclasses are searched in turn.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static MainActivity relaunchedToMain(Activity left) {
        // A relaunch first finishes the main screen.
        assertTrue(left.isFinishing());
        follow(LaunchActivity.class);
        return follow(MainActivity.class);
    }

    @Test
    public void fifteenMinutesAwayOrALocationSwitchRelaunchesTheSession() {
        MainActivity main = SignInTest.signedInMain();

        // 14 minutes keeps the session and 15 relaunches it, so the limit is reached at 15.
        awayAndBack(main, 14, () -> { });
        assertFalse("14 minutes away keeps the session", hasPendingScreen());

        awayAndBack(main, 15, () -> { });
        main = relaunchedToMain(main);
        assertEquals(2, backend().recorded("LaunchApp").size());

        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Turning location off relaunches even after a single minute away.
        awayAndBack(main, 1, () -> shadowOf(location).setLocationEnabled(false));
        relaunchedToMain(main);
        assertEquals(3, backend().recorded("LaunchApp").size());
    }

    @Test
    public void expiredMembershipEndsTheSessionFortyFiveDaysAfterExpiry() {
        MainActivity main = SignInTest.signedInMain();
        long now = Instant.now().getEpochSecond();

        // 44 days past expiry keeps the session and 46 ends it, which places the cut-off between
        // them.
        StartJobsTest.appPrefs().edit().putLong("expirationUnixTime", now - 44 * DAY_SECONDS).commit();
        awayAndBack(main, 1, () -> { });
        assertFalse("44 days after expiry the session goes on", hasPendingScreen());

        StartJobsTest.appPrefs().edit().putLong("expirationUnixTime", now - 46 * DAY_SECONDS).commit();
        awayAndBack(main, 1, () -> { });
        relaunchedToMain(main);
    }
}
