/*
 * ComponentFactory whose integer type selects which Firebase component to build from the
 * container. Types 0 to 13 each map to one registrar and, where needed, one index into its
 * component list. Every other value falls to the AbtRegistrar branch. Most branches build a new
 * registrar on each create call and delegate to that component's own factory, so no registrar
 * state is shared between calls.
 */
package app.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {

    /**
     * Fixed at construction, so one factory always builds the same component.
     */
    public final int type;

    public RegistrarComponentFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (type) {
            case 0:
                // The index relies on the order getComponents returns. A shorter list throws
                // IndexOutOfBoundsException.
                return new TransportRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 1:
                return new TransportRegistrar().getComponents().get(1).getFactory().create(componentContainer);
            case 2:
                return new TransportRegistrar().getComponents().get(2).getFactory().create(componentContainer);
            case 3:
                // Delegates to the static a method with the container.
                return FirebasePerfRegistrar.a(componentContainer);
            case 4:
                // Types 4 to 7 step through ExecutorsRegistrar components 0 to 3, so type 5 builds
                // the component at index 1.
                return new ExecutorsRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 5:
                return new ExecutorsRegistrar().getComponents().get(1).getFactory().create(componentContainer);
            case 6:
                return new ExecutorsRegistrar().getComponents().get(2).getFactory().create(componentContainer);
            case 7:
                return new ExecutorsRegistrar().getComponents().get(3).getFactory().create(componentContainer);
            case 8:
                return DatabaseRegistrar.a(componentContainer);
            case 9:
                return FirestoreRegistrar.a(componentContainer);
            case 10:
                return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 11:
                return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 12:
                // Uses the single component object directly rather than indexing a registrar's
                // list.
                return DefaultUserAgentPublisher.component().getFactory().create(componentContainer);
            case 13:
                return RemoteConfigRegistrar.a(componentContainer);
            default:
                // Negative or unknown types also reach this branch instead of failing.
                return AbtRegistrar.a(componentContainer);
        }
    }
}
