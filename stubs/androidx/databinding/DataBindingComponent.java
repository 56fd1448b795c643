/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served by
 * the registry): the marker type of the component handed to bindings. The app uses none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
