/*
 * Lets JavaScript switch the speakerphone and choose which audio stream the hardware volume keys
 * adjust in the current activity.
 */
package albert.health.audioManagement;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Objects;

public class AudioManagementModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;
    private AudioManager audioManager;

    public AudioManagementModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @ReactMethod
    public void setSpeakerphoneOn(Boolean isOn) {
        // The AudioManager is fetched again on every call; the field holds only the latest
        // instance.
        audioManager = (AudioManager) reactContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(isOn);
        // With the speaker on, the volume keys control the voice-call stream; with it off, the
        // music stream. When there is no current activity, requireNonNull throws
        // NullPointerException.
        if (isOn) {
            Objects.requireNonNull(reactContext.getCurrentActivity()).setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        } else {
            Objects.requireNonNull(reactContext.getCurrentActivity()).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "AudioManagementModuleAndroid";
    }
}
