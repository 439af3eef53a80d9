/*
 * Work run under a SynchronizationGuard. It adds a stored delay to the value from the uploader's
 * g.a() and passes the sum, with the transport context, to uploader.c.N0.
 */
package transport.schedule;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext context;
    public final long delayMillis;

    public ScheduleCriticalSection(Uploader uploader, TransportContext transportContext, long j) {
        this.uploader = uploader;
        this.context = transportContext;
        this.delayMillis = j;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        // Example: a value of 1000 plus delayMillis 500 gives 1500; the long sum wraps to a
        // negative number if it overflows.
        long time = uploader.g.a() + this.delayMillis;
        uploader.c.N0(time, this.context);
        // The guard's interface expects an Object, and this section has no result to return.
        return null;
    }
}
