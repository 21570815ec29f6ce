package androidx.databinding;

/**
 * The per-app binding component. The app's binding adapters are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
