package androidx.databinding;

/**
 * The component interface that data binding's annotation processor generates for the app (the build
 * here runs no such processor). The app has no binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
