package com.lordenia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a green track with the thumb on the right when checked, grey with the thumb on
 * the left when not. A tap toggles it.
 */
public class SwitchButton extends CompoundButton {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF rect = new RectF();

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		rect.set(0, 0, w, h);
		paint.setColor(isChecked() ? 0xFF4CD964 : 0xFFCCCCCC);
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(isChecked() ? w - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
	}
}
