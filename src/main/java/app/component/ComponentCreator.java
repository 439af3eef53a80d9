/*
 * Firebase component factory that chooses its behaviour by kind. Kind 0 delegates to the wrapped
 * Component's factory inside a trace named by name. Any other kind builds a library-version
 * component from name and a version extractor on each call and delegates to that component's
 * factory.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.FirebaseTrace;

public final class ComponentCreator implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object payload;

    public ComponentCreator(String name, Object payload, int kind) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                FirebaseTrace.pushTrace(this.name);
                try {
                    return ((Component) this.payload).getFactory().create(componentContainer);
                } finally {
                    // Popping in finally keeps pushes and pops paired even when the wrapped
                    // factory throws.
                    FirebaseTrace.popTrace();
                }
            default:
                return LibraryVersionComponent.fromContext(this.name, (LibraryVersionComponent.VersionExtractor) this.payload).getFactory().create(componentContainer);
        }
    }
}
