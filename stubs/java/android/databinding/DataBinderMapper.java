// Stands in for the data binding runtime: maps a layout id (or a root tag) to the binding class that binds it.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Other mappers (of libraries this one's layouts depend on) that lookups must consult too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
