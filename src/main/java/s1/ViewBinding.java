package s1;

/** The view-binding type that the binding classes implement: androidx.viewbinding.ViewBinding. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
