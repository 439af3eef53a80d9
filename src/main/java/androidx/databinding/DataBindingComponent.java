package androidx.databinding;

/**
 * The app's binding-adapter component, which the data-binding compiler generates per app. The
 * bindings call no adapter through it, so it declares no getters.
 */
public interface DataBindingComponent {
}
