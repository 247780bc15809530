/*
 * Stand-in for the unserved androidx.databinding runtime: DataBindingComponent. The data binding
 * compiler generates this interface with one getter per binding adapter; this app's layouts bind
 * no expressions, so it has no members and the bindings always receive null.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
