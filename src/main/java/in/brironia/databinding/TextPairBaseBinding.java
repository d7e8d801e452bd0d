/*
 * Abstract ViewDataBinding base whose constructor takes two TextViews, firstText then secondText,
 * and forwards component, root and fieldCount.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {


    protected TextPairBaseBinding(Object component, View root, int fieldCount
            , TextView firstText, TextView secondText) {
        super(component, root, fieldCount);
    }
}
