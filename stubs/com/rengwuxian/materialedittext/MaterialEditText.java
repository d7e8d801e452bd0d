// Stand-in for com.rengwuxian.materialedittext.MaterialEditText (library:2.1.4). The served AAR is
// built on the old support library (it extends android.support.v7.widget.AppCompatEditText), which
// cannot sit beside AndroidX in this build, so this plain AndroidX edit text takes its place in
// activity_change_pin. No floating label or other styling of the library is reproduced.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
