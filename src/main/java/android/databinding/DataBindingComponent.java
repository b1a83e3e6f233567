package android.databinding;

/**
 * Written by hand in place of the one the data binding code generator writes: the layouts bind no
 * adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
