/*
 * Shows a full-screen incoming-call screen that can appear over the lock screen, rings and
 * vibrates, and reports the user's choice to React Native JavaScript as device events. onCreate
 * wakes the screen and fills in the caller name and details from intent extras. It then starts the
 * vibration loop and the ringtone and schedules a 30-second timeout. Rejecting, pressing Back or
 * the timeout runs endCall, which emits onEndCall. Accepting first asks to dismiss the keyguard
 * and then runs onAcceptAction, which emits onAnswerCall; both paths cancel the timeout, stop
 * vibration and finish the activity, while onDestroy releases the player and any wake lock.
 */
package albert.health;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.ReactActivity;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class OnCallActivity extends ReactActivity {
    /**
     * Ringtone player; it is null when MediaPlayer.create fails, so every use checks for null
     * first.
     */
    MediaPlayer mp;
    Uri ringtoneUri;
    AudioManager audioManager;
    Vibrator vibrator;
    Handler handler;
    Runnable timeoutRunnable;
    /**
     * Set only on releases older than O_MR1, where it keeps the screen awake; on newer releases it
     * stays null, which onDestroy checks before releasing.
     */
    PowerManager.WakeLock wakelock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // From O_MR1 on, these activity attributes replace the window flags and wake lock that
        // older releases need.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakelock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "myapp:wakeLock"
            );
            // Acquired without a timeout, so it stays held until onDestroy releases it.
            wakelock.acquire();

            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            );
        }
        setContentView(R.layout.call_activity);

        String packageName = getPackageName();

        // One package name switches to a light background, a different logo and dark text; every
        // other package keeps the layout defaults.
        if(packageName.equals("com.oyak.doctor")) {
            LinearLayout backgroundLinearLayout = findViewById(R.id.call_background);
            backgroundLinearLayout.setBackgroundColor(Color.parseColor("#e5e5e5"));

            ImageView logo = findViewById(R.id.app_logo);
            Drawable logoDrawable = getResources().getDrawable(R.drawable.oyak_logo);
            logo.setImageDrawable(logoDrawable);
            // Converts 150 dp to pixels for the current screen density; at density 2.0 this is 300
            // px, rounded and used for both height and width.
            float logoHW = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
            logo.getLayoutParams().height = Math.round(logoHW);
            logo.getLayoutParams().width = Math.round(logoHW);
            logo.requestLayout();
        }

        Bundle data = getIntent().getExtras();

        // With no extras, or with null or empty strings, the layout's default text stays in place.
        if (data != null) {
            String callerName = data.getString("callerName");
            if (callerName != null && !callerName.isEmpty()) {
                TextView callerNameTv = findViewById(R.id.callerName);
                callerNameTv.setText(callerName);

                if(packageName.equals("com.oyak.doctor")) {
                    callerNameTv.setTextColor(Color.parseColor("#0a0a0a"));
                }
            }

            String details = data.getString("details");
            if (details != null && !details.isEmpty()) {
                TextView detailsTv = findViewById(R.id.details);
                detailsTv.setText(details);

                if(packageName.equals("com.oyak.doctor")) {
                    detailsTv.setTextColor(Color.parseColor("#0a0a0a"));
                }
            }
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern is delay, on and off in milliseconds: no delay, 400 ms of vibration, then a
        // 600 ms pause. Repeat index 0 loops this 1000 ms cycle until cancel is called.
        long[] pattern = {0, 400, 600};
        vibrator.vibrate(pattern, 0);

        ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mp = MediaPlayer.create(getApplicationContext(), ringtoneUri);

        int ringerMode = audioManager.getRingerMode();
        // Sound plays only in normal ringer mode, so silent and vibrate modes get vibration alone.
        // With no usable default ringtone, create returns null and the call only vibrates.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL && mp != null) {
            mp.start();
        }

        // Ends the call automatically after 30 seconds without an answer
        handler = new Handler();
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                endCall();
            }
        };
        // The Handler is created in onCreate on the UI thread, so endCall runs there; both exit
        // paths remove this callback so it cannot fire after the user acts.
        handler.postDelayed(timeoutRunnable, 30000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here, not in endCall, which only pauses it.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        if (wakelock != null) wakelock.release();
    }

    @Override
    public void onBackPressed() {
        // Back counts as rejecting the call, so it emits onEndCall instead of only closing the
        // screen.
        endCall();
    }

    /**
     * A public method taking a single View is the form that an XML onClick handler needs; it
     * rejects the call the same way Back does.
     */
    public void onReject(View view) {
        endCall();
    }

    private void endCall() {
        // Removing the timeout first keeps it from running endCall a second time after this call.
        handler.removeCallbacks(timeoutRunnable);
        vibrator.cancel();
        if (mp != null && mp.isPlaying()) mp.pause();
        finish();
        // Sends onEndCall with no payload to JavaScript listeners through the current React
        // context.
        getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onEndCall", null);
    }

    private void onAcceptAction() {
        handler.removeCallbacks(timeoutRunnable);
        // Stops the player rather than pausing it; the player itself is released later in
        // onDestroy.
        if (mp != null) mp.stop();
        vibrator.cancel();
        finish();
        getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onAnswerCall", null);
    }

    public void onAccept(View view) {
        // From O on, keyguard dismissal is requested first; success, error and cancellation all
        // lead to onAcceptAction, so the call is answered even if the lock screen stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(this,new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                    super.onDismissError();
                    onAcceptAction();
                }
                @Override
                public void onDismissSucceeded() {
                    super.onDismissSucceeded();
                    onAcceptAction();
                }
                @Override
                public void onDismissCancelled() {
                    super.onDismissCancelled();
                    onAcceptAction();
                }
            });
        } else {
            // Older releases dismiss the keyguard through a window flag and answer at once.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            onAcceptAction();
        }
    }

}
