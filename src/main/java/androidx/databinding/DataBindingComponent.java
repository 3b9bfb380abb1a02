package androidx.databinding;

/**
 * The app's binding component, which the data binding runtime and the bindings take as a
 * parameter. The data binding compiler writes it in a normal build, with one getter per class
 * holding instance binding adapters; this app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
