// Stands in for androidx.databinding:databinding-runtime (DataBindingComponent), which no registry here serves.
package androidx.databinding;

/** The app's binding adapters are all static, so a component carries no adapter instances. */
public interface DataBindingComponent {
}
