/*
 * Image view that measures with its width spec in both directions, so the height gets the same
 * constraint as the width.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView{

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed twice on purpose; the height spec is ignored.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
