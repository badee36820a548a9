/*
 * Exercises the incoming-call screen, built straight from an intent with the same extras
 * RNFakeCallModule sends. Each test gets a fresh app, a JsSide recording events emitted to JS, the
 * shadow vibrator and a registered default ringtone. ring() shows a screen, and waitSeconds()
 * advances the main looper's clock so posted tasks and the unanswered-call timeout run.
 */
package albert.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import albert.health.stubs.JsSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * Jobs 3 to 6: the incoming-call screen started with the intent that RNFakeCallModule sends.
 */
@RunWith(RobolectricTestRunner.class)
public class OnCallActivityTest {
    private Application app;
    private JsSide js;
    private ShadowVibrator vibrator;
    /**
     * The data source the default ringtone resolves to; a test may attach an exception to it.
     */
    private DataSource ringtone;

    /** The call screen as built for the package id com.oyak.doctor. */
    public static class OyakOnCallActivity extends OnCallActivity {
        /**
         * Returning a different package id lets the screen take the branch for that build within
         * the same test APK.
         */
        @Override
        public String getPackageName() {
            return "com.oyak.doctor";
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        js = new JsSide(app);
        vibrator = shadowOf(app.getSystemService(Vibrator.class));
        // The device's default ringtone.
        ringtone = DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // Without this entry the shadow player has no info for the ringtone; it lasts 30000 ms
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(ringtone, new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    private <T extends OnCallActivity> T ring(Class<T> type, String name, String details) {
        Intent intent = new Intent(app, type).putExtra("callerName", name).putExtra("details", details);
        // setup() drives create, start and resume and attaches the window, so the screen is fully
        // shown when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(OnCallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitSeconds(long seconds) {
        // idleFor moves the looper clock forward by the given span and runs every task due within
        // it; zero runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsTheCallerAndRingsInNormalMode() {
        OnCallActivity activity = ring(OnCallActivity.class, "Dr. Ada", "Cardiology, 10:30");

        assertEquals("Dr. Ada", text(activity, R.id.callerName));
        assertEquals("Cardiology, 10:30", text(activity, R.id.details));
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(vibrator.isVibrating());
        // The pattern is no delay, 400 ms on, 600 ms off; repeat index 0 loops it until cancelled.
        assertTrue(Arrays.equals(new long[] {0, 400, 600}, vibrator.getPattern()));
        assertEquals(0, vibrator.getRepeat());
        assertTrue(activity.mp.isPlaying());
    }

    @Test
    public void silentModeOnlyVibratesAndEmptyExtrasKeepTheLayoutText() {
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // An empty name and a null details extra both leave the layout's default strings in place.
        OnCallActivity activity = ring(OnCallActivity.class, "", null);

        assertEquals(app.getString(R.string.caller_name), text(activity, R.id.callerName));
        assertEquals(app.getString(R.string.call_details), text(activity, R.id.details));
        assertTrue(vibrator.isVibrating());
        assertFalse(activity.mp.isPlaying());
    }

    @Test
    public void acceptAnswersOnceAndStopsRinging() {
        OnCallActivity activity = ring(OnCallActivity.class, "Dr. Ada", "Cardiology");
        activity.findViewById(R.id.accept).performClick();
        // Runs what the click posted without moving the clock.
        waitSeconds(0);

        assertEquals(Collections.singletonList("onAnswerCall"), js.events);
        assertFalse(activity.mp.isPlaying());
        assertTrue(vibrator.isCancelled());
        assertTrue(activity.isFinishing());
        // Moving 30 s past the answer must not fire the timeout, so the event list still holds one
        // entry.
        waitSeconds(30);
        assertEquals(Collections.singletonList("onAnswerCall"), js.events);
    }

    @Test
    public void rejectBackAndTimeoutEachEndTheCallOnce() {
        OnCallActivity rejected = ring(OnCallActivity.class, "A", "B");
        rejected.findViewById(R.id.reject).performClick();
        OnCallActivity backed = ring(OnCallActivity.class, "A", "B");
        backed.onBackPressed();
        OnCallActivity unanswered = ring(OnCallActivity.class, "A", "B");
        // Only the third screen is still ringing; the 30 s elapse triggers its timeout, giving the
        // third onEndCall.
        waitSeconds(30);

        assertEquals(Arrays.asList("onEndCall", "onEndCall", "onEndCall"), js.events);
        for (OnCallActivity activity : Arrays.asList(rejected, backed, unanswered)) {
            assertTrue(activity.isFinishing());
            assertFalse(activity.mp.isPlaying());
        }
        // The vibrator is one shared system service, so a single cancelled check covers all three
        // screens.
        assertTrue(vibrator.isCancelled());
    }

    @Test
    public void noUsableRingtoneStillVibratesAndEnds() {
        // Makes the player throw when given this source; the screen is then left with a null
        // player.
        ShadowMediaPlayer.addException(ringtone, new IOException("no ringtone"));
        OnCallActivity rejected = ring(OnCallActivity.class, "A", "B");
        assertNull(rejected.mp);
        assertTrue(vibrator.isVibrating());
        rejected.findViewById(R.id.reject).performClick();
        // Accepting works with no player too; the reject event comes before the accept one.
        ring(OnCallActivity.class, "A", "B").findViewById(R.id.accept).performClick();
        waitSeconds(0);

        assertEquals(Arrays.asList("onEndCall", "onAnswerCall"), js.events);
    }

    @Test
    public void belowApi27TheWakeLockIsReleasedWhenTheScreenCloses() {
        int sdk = Build.VERSION.SDK_INT;
        // O is API 26, below 27, which selects the wake-lock path; finally restores the static
        // field because every later test in the JVM shares it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            ActivityController<OnCallActivity> call = Robolectric.buildActivity(OnCallActivity.class,
                    new Intent(app, OnCallActivity.class)).setup();
            assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
            call.get().onBackPressed();
            // The lifecycle is driven all the way to destroy before the test checks that the lock
            // is no longer held.
            call.pause().stop().destroy();
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void oyakBuildHasTheLightScreenAndLargeLogo() {
        OnCallActivity activity = ring(OyakOnCallActivity.class, "Dr. Ada", "Cardiology");

        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.call_background).getBackground();
        assertEquals(0xffe5e5e5, background.getColor());
        ImageView logo = activity.findViewById(R.id.app_logo);
        assertEquals(R.drawable.oyak_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // 150 dp converted to pixels with the screen density and rounded, matching how a dp size
        // resolves.
        int size = Math.round(150 * app.getResources().getDisplayMetrics().density);
        assertEquals(size, logo.getLayoutParams().width);
        assertEquals(size, logo.getLayoutParams().height);
        assertEquals(0xff0a0a0a, ((TextView) activity.findViewById(R.id.callerName)).getCurrentTextColor());
        assertEquals(0xff0a0a0a, ((TextView) activity.findViewById(R.id.details)).getCurrentTextColor());
    }
}
