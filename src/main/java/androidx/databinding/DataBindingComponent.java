package androidx.databinding;

/**
 * The component type the binding classes take. This app's layouts use no instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
