/*
 * Drives the incoming-call screen the way the app's JavaScript would, then captures what it shows.
 * A JsSide built on the running app takes RNFakeCallModule from the app's own React host.
 * showFakeCallScreen leaves its intent in the shadow application, which is then replayed through a
 * real activity lifecycle. Native graphics mode lets the laid-out decor view draw into a real
 * bitmap.
 */
package albert.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.TextView;

import albert.health.fakeCall.RNFakeCallModule;
import albert.health.stubs.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric and does what its JavaScript does to show a call: calls
 * showFakeCallScreen with -Dcaller.name and -Dcaller.details, then launches the screen from the
 * intent that the module started. Prints what the screen shows and saves it as
 * target/call-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void showCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's default ringtone.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        JsSide js = new JsSide(app);

        RNFakeCallModule module = js.module("RNFakeCallModule");
        // Handle and uuid are fixed; either property left unset arrives as an empty string.
        module.showFakeCallScreen("example-handle", "example-uuid",
                System.getProperty("caller.name", ""), System.getProperty("caller.details", ""));
        // Pops the intent the module started; it carries the caller extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        OnCallActivity screen = Robolectric.buildActivity(OnCallActivity.class, intent).setup().get();

        System.out.println("Caller name: " + ((TextView) screen.findViewById(R.id.callerName)).getText());
        System.out.println("Details: " + ((TextView) screen.findViewById(R.id.details)).getText());
        View window = screen.getWindow().getDecorView();
        // Width and height come from the layout that setup() ran; Bitmap.createBitmap rejects a
        // zero size.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target directory must already exist, or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/call-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/call-screen.png");
    }
}
