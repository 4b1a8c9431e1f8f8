/*
 * Data-binding component that supplies the BaseBindingAdapter used by generated bindings.
 */
package android.databinding;

public interface DataBindingComponent {
    com.welraria.g2u.ui.base.BaseBindingAdapter getBaseBindingAdapter();
}
