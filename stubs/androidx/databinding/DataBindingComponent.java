// Stand-in for the androidx.databinding runtime (no registry serves it): the marker interface
// that every generated binding constructor takes; the app always passes null.
package androidx.databinding;

public interface DataBindingComponent {
}
