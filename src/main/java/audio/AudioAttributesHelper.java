/*
 * Sets the given spatialization behavior on an AudioAttributes builder, changing that builder in
 * place.
 */
package audio;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {
    public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
