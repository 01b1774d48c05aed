package androidx.databinding;

/**
 * Generated into each app by the data-binding compiler (one getter per binding-adapter class with
 * instance methods); databinding-runtime references it but does not ship it. The app has no
 * adapter class with instance methods, so it stays empty.
 */
public interface DataBindingComponent {
}
