/*
 * Keeps a shared list of back-stack entries in step with one entry's lifecycle: the entry is added
 * once on ON_START and removed on ON_STOP.
 */
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class StartedEntriesObserver implements LifecycleEventObserver {
    public final boolean alwaysAdd;
    public final List entries;
    public final NavBackStackEntry entry;

    public StartedEntriesObserver(NavBackStackEntry navBackStackEntry, List list, boolean alwaysAdd) {
        this.alwaysAdd = alwaysAdd;
        this.entries = list;
        this.entry = navBackStackEntry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // With alwaysAdd set, any event adds the entry; on ON_STOP it is still removed just below,
        // so a stopped entry never stays in the list.
        if (alwaysAdd && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(entry);
        }
    }
}
