package androidx.databinding;

/**
 * The app's binding component, as the data-binding build writes it: the app's binding adapters
 * are all static, so it names none.
 */
public interface DataBindingComponent {
}
