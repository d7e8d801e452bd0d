// Stand-in: the second dependency mapper that in.brironia.DataBinderMapperImpl.collectDependencies()
// names (a library's mapper under its minified name); it maps no layouts.
package k.a.a.a;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class a_2 extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}
