/*
 * Abstract ViewDataBinding base whose constructor takes two TextViews, txtDate then
 * txtNotification, and forwards component, root and fieldCount.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NotificationBaseBinding  extends ViewDataBinding {


    protected NotificationBaseBinding(Object component, View root, int fieldCount
            , TextView txtDate, TextView txtNotification) {
        super(component, root, fieldCount);

    }
}
