/*
 * Work run under a SynchronizationGuard. It calls one of two methods on uploader.c with the stored
 * transport context and returns that call's result.
 */
package transport.schedule;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int type;
    public final Uploader uploader;
    public final TransportContext context;

    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int i) {
        this.type = i;
        this.uploader = uploader;
        this.context = transportContext;
    }

    @Override
    public final Object execute() {
        // type is final and set in the constructor, so every call on one instance takes the same
        // branch: c0 for 0 and r0 for any other value.
        switch (this.type) {
            case 0:
                return uploader.c.c0(context);
            default:
                return uploader.c.r0(context);
        }
    }
}
