/*
 * Abstract ViewDataBinding base for a picker layout. Its constructor takes a blank LinearLayout
 * and camera and gallery text views along with the standard binding arguments.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePickerBase extends ViewDataBinding {
    protected ImagePickerBase(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout layoutBlank
      , TextView txtCamera
      , TextView txtGallery
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
