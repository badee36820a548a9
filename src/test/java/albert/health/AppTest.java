/*
 * Checks the app as Robolectric boots it from its manifest, reaching each native module through a
 * JsSide that takes them from MainApplication's own React host. The tests cover module
 * registration and the manifest receiver, the call-screen intent, speakerphone routing against a
 * resumed activity, and how paired BLE devices are stored in shared preferences. JsSide is rebuilt
 * before each test.
 */
package albert.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;

import albert.health.audioManagement.AudioManagementModule;
import albert.health.ble.BleBroadcastReceiver;
import albert.health.ble.BleModule;
import albert.health.fakeCall.RNFakeCallModule;
import albert.health.stubs.JsSide;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 1, 2, 7, 8 and 9: the app as Robolectric starts it from the manifest, its modules taken
 * from its own React host by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainApplication app;
    private JsSide js;

    @Before
    public void startApp() {
        // The cast holds because Robolectric creates the application class named in the manifest,
        // a fresh one for each test.
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // Built after the app exists so it can pull the modules from the app's own React host.
        js = new JsSide(app);
    }

    @Test
    public void appStartsWithItsModulesAndReceiver() throws Exception {
        assertTrue(js.module("RNFakeCallModule") instanceof RNFakeCallModule);
        assertTrue(js.module("AudioManagementModuleAndroid") instanceof AudioManagementModule);
        assertTrue(js.module("BleModuleAndroid") instanceof BleModule);
        // getReceiverInfo throws NameNotFoundException when the receiver isn't declared in the
        // manifest, which fails the test.
        app.getPackageManager().getReceiverInfo(new ComponentName(app, BleBroadcastReceiver.class), 0);
    }

    @Test
    public void showFakeCallScreenStartsTheCallScreen() {
        RNFakeCallModule module = js.module("RNFakeCallModule");
        // Only the caller name and details are checked as extras; handle and uuid aren't asserted.
        module.showFakeCallScreen("+90 555", "uuid-1", "Dr. Ada", "Cardiology, 10:30");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OnCallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Dr. Ada", intent.getStringExtra("callerName"));
        assertEquals("Cardiology, 10:30", intent.getStringExtra("details"));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking ignores any extra flags while still requiring all three: NEW_TASK, CLEAR_TOP and
        // SINGLE_TOP.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void speakerphoneSwitchesTheActivityVolumeStream() {
        AudioManagementModule module = js.module("AudioManagementModuleAndroid");
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the module a current activity; without this step the call below throws, as the
        // next test shows.
        js.onHostResume(activity);

        module.setSpeakerphoneOn(true);
        assertTrue(audioManager.isSpeakerphoneOn());
        // Speaker on pairs with the voice-call volume stream, and speaker off with the music
        // stream.
        assertEquals(AudioManager.STREAM_VOICE_CALL, activity.getVolumeControlStream());

        module.setSpeakerphoneOn(false);
        assertFalse(audioManager.isSpeakerphoneOn());
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
    }

    @Test
    public void speakerphoneWithoutActivityThrows() {
        AudioManagementModule module = js.module("AudioManagementModuleAndroid");
        assertThrows(NullPointerException.class, () -> module.setSpeakerphoneOn(true));
    }

    @Test
    public void pairedDevicesAreStoredByNameAndOverwritten() throws Exception {
        BleModule module = js.module("BleModuleAndroid");
        // The third call reuses the key scale, so it replaces the first record: two keys remain,
        // with scale holding svc-3 and chr-3.
        module.onDevicePaired("scale", "svc-1", "chr-1");
        module.onDevicePaired("cuff", "svc-2", "chr-2");
        module.onDevicePaired("scale", "svc-3", "chr-3");

        SharedPreferences prefs = app.getSharedPreferences("blePairedDevices", Context.MODE_PRIVATE);
        // Each value is a JSON string with dataService and dataCharacteristic fields, stored in
        // the blePairedDevices file.
        JSONObject scale = new JSONObject(prefs.getString("scale", null));
        assertEquals("svc-3", scale.getString("dataService"));
        assertEquals("chr-3", scale.getString("dataCharacteristic"));
        assertEquals("svc-2", new JSONObject(prefs.getString("cuff", null)).getString("dataService"));
        assertEquals(2, prefs.getAll().size());
    }
}
