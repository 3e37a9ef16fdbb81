package androidx.databinding;

/**
 * Generated component interface. It is empty because every @BindingAdapter in the app is a
 * top-level (static) function, so no adapter instance has to be supplied through a getter.
 */
public interface DataBindingComponent {
}
