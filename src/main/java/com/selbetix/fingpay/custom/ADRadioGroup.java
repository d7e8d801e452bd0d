/*
 * Radio group that restyles its children once, after inflation from XML: the first child gets the
 * left segment background, the last gets the right one, and those between get the middle one. A
 * lone child gets the middle one.
 */
package com.selbetix.fingpay.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.selbetix.fingpay.R;

/**
 * Radio group that gives its children segmented backgrounds (left, middle, right).
 */

public class ADRadioGroup extends RadioGroup {

	public ADRadioGroup(Context context) {
		super(context);
	}

	public ADRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void changeButtonsImages() {
		int count = super.getChildCount();

		// With four children this gives left, middle, middle, right. Children added after
		// inflation are not restyled.
		if (count > 1) {
			super.getChildAt(0).setBackgroundResource(
					R.drawable.segment_radio_left);

			for (int i = 1; i < count - 1; i++) {
				super.getChildAt(i)
						.setBackgroundResource(R.drawable.segment_radio_middle);
			}

			super.getChildAt(count - 1).setBackgroundResource(
					R.drawable.segment_radio_right);
		} else if (count == 1) {
			super.getChildAt(0).setBackgroundResource(
					R.drawable.segment_radio_middle);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		changeButtonsImages();
	}

}
