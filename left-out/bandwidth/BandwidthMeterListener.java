/*
 * Rewrites fields of a shared DefaultBandwidthMeter under its lock when the network type changes.
 * A real change stores the new type in m; except for types 0, 1 and 8, it also refreshes k, passes
 * the pending h and k to i, stores the current time in g, and clears h, j, i and the percentile's
 * state.
 */
package bandwidth;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

import com.google.common.collect.ImmutableList;

public final class BandwidthMeterListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthMeterListener(DefaultBandwidthMeter defaultBandwidthMeter) {
        this.bandwidthMeter = defaultBandwidthMeter;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int networkType) {
        DefaultBandwidthMeter meter = this.bandwidthMeter;
        ImmutableList<Long> defaultEstimates = DefaultBandwidthMeter.n;
        synchronized (meter) {
            int currentType = meter.m;
            // Acts only when m is 0 or d is set, and only for a different type, so repeated
            // notifications of one type change nothing.
            if ((currentType == 0 || meter.d) && currentType != networkType) {
                meter.m = networkType;
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    // Re-estimate for the new network type and restart sampling
                    meter.k = meter.h(networkType);
                    long elapsedRealtime = meter.c.elapsedRealtime();
                    // Time since g counts only when f is positive, otherwise 0; i must see the old
                    // h before it is zeroed below.
                    int sampleElapsedMs = meter.f > 0 ? (int) (elapsedRealtime - meter.g) : 0;
                    meter.i(meter.h, meter.k, sampleElapsedMs);
                    meter.g = elapsedRealtime;
                    meter.h = 0L;
                    meter.j = 0L;
                    meter.i = 0L;
                    SlidingPercentile percentile = meter.e;
                    percentile.b.clear();
                    percentile.d = -1;
                    percentile.e = 0;
                    percentile.f = 0;
                }
            }
        }
    }
}
