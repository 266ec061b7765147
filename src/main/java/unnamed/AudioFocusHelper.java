/*
 * Holds the listener, handler and audio attributes used to request audio focus, and builds a
 * platform AudioFocusRequest on API 26 and later. Two helpers are equal when their listener,
 * handler and attributes are equal.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusHelper {

    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;
    public final AudioAttributesHolder attributes;
    public final Object focusRequest;

    public AudioFocusHelper(FocusChangeListener focusListener, Handler handler, AudioAttributesHolder attributes) {
        this.handler = handler;
        this.attributes = attributes;
        // Below API 26 there is no request object that can carry a handler, so the listener is
        // wrapped in HandlerFocusListener together with the handler. From API 26 the builder takes
        // the handler directly.
        if (Build.VERSION.SDK_INT < 26) {
            this.listener = new HandlerFocusListener(focusListener, handler);
        } else {
            this.listener = focusListener;
        }
        AudioFocusRequest audioFocusRequest = null;
        if (Build.VERSION.SDK_INT >= 26) {
            // Gain type 1 is AudioManager.AUDIOFOCUS_GAIN. Ducking does not pause playback, and
            // delayed focus gain is accepted.
            AudioFocusRequest.Builder audioFocusRequestBuilder = new AudioFocusRequest.Builder(1);
            AudioFocusRequest.Builder onAudioFocusChangeListener = audioFocusRequestBuilder.setAudioAttributes(attributes.getAudioAttributes()).setWillPauseWhenDucked(false).setOnAudioFocusChangeListener(focusListener, handler);
            onAudioFocusChangeListener.setAcceptsDelayedFocusGain(true);
            audioFocusRequest = audioFocusRequestBuilder.build();
        }
        // This stays null below API 26, so callers on older versions cannot rely on a request
        // object.
        this.focusRequest = audioFocusRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AudioFocusHelper) {
            AudioFocusHelper audioFocusHelper = (AudioFocusHelper) obj;
            return Objects.equals(this.listener, audioFocusHelper.listener) && this.handler.equals(audioFocusHelper.handler) && Objects.equals(this.attributes, audioFocusHelper.attributes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constants 1 and false only shift the hash. Because they never differ between
        // instances, the hash still agrees with equals.
        Object[] objArr = new Object[5];
        objArr[0] = Integer.valueOf(1);
        objArr[1] = this.listener;
        objArr[2] = this.handler;
        objArr[3] = this.attributes;
        objArr[4] = Boolean.FALSE;
        return Objects.hash(objArr);
    }
}
