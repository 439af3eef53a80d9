// Stand-in for media3-exoplayer-ima (not served here): only the members the app calls. No ads are
// loaded; players given to it play their media without ads.
package androidx.media3.exoplayer.ima;

import android.content.Context;

import androidx.media3.common.Player;

public final class ImaAdsLoader {
    private Player player;

    private ImaAdsLoader() {
    }

    /** The player whose ads this loader would serve; null detaches it. */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public void release() {
        player = null;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader();
        }
    }
}
