package androidx.databinding;

/**
 * The app's binding component. No layout in the build uses a binding adapter that needs an
 * instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
