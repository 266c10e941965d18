package binding;

/** The view-binding type that the binding classes implement: androidx.viewbinding.ViewBinding. */
public interface ItemBinding extends androidx.viewbinding.ViewBinding {
}
