package androidx.databinding;

/**
 * The app's binding component. The SDK's binding adapters are all static, so it gives no adapter
 * instances.
 */
public interface DataBindingComponent {
}
