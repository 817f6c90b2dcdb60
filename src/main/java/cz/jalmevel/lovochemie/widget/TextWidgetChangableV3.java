/*
 * Shows a mass in kilograms that follows a slider: the slider value times c1, followed by a free
 * label. Like the two-volume variant, it binds through the base text widget, keeps its own holder
 * and last slider value, and rewrites the label on every sliderChanged. setWhat chooses the label,
 * the multiplier and whether the number is rounded to whole kilograms.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.view.Gravity;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.SliderChangable;
import cz.jalmevel.lovochemie.utils.DisplayUtils;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.TextViewHolder;

import java.text.DecimalFormat;

public class TextWidgetChangableV3 extends TextWidgetV2 implements SliderChangable
{
	/**
	 * Package-private. The base binding calls sliderChanged with its own stored value before this
	 * class's map does, so after the first bind this holds that value rather than 50.
	 */
	float progress = 50;
	private float c1;
	private float c2;
	private TextViewHolder holder;
	/**
	 * When true the mass is printed with no decimals; otherwise it is printed with exactly two.
	 */
	private boolean zkratit;
	private String what = "";

	protected TextWidgetChangableV3(String text, int gravity, float textSize, String fontFamily, int fontType, int textColorRes, int bgColorRes, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, boolean isSelectable)
	{
		super(text, gravity, textSize, fontFamily, fontType, textColorRes, bgColorRes, paddingLeft, paddingRight, paddingTop, paddingBottom, isSelectable);
	}

	public void setCoeficients(float c1, float c2)
	{
		this.c1 = c1;
		this.c2 = c2;
	}

	@Override
	public void map(Context context, MapperContext mapperContext, TextViewHolder holder)
	{
		super.map(context, mapperContext, holder);
		this.holder = holder;
		sliderChanged(progress);
	}

	/**
	 * Overwrites c1, so whichever of setWhat and setCoeficients runs last sets the multiplier.
	 */
	public void setWhat(String what, boolean ykratit, float coef)
	{
		this.what = what;
		zkratit = ykratit;
		c1 = coef;
	}

	/**
	 * Does not call the base implementation, so no OnSliderChanged listener is notified.
	 */
	@Override
	public void sliderChanged(float progress)
	{
		DecimalFormat df;
		this.progress = progress;

		// Example: c1 2.5 and progress 3 give 7.5. Without rounding this shows as "7.50 kg" plus
		// the label. With rounding it shows as "8", because DecimalFormat rounds half to even by
		// default.
		if (!zkratit)
		{
			df = new DecimalFormat("0.00");

		}
		else
		{
			df = new DecimalFormat("#");
		}


		// Only the holder is checked. Unlike the two-volume variant, text is written even while c1
		// is still 0.
		if (holder != null)
		{
			String kg1 = df.format(c1 * progress);
			holder.txtview.setText(kg1 + " kg " + what);
		}
	}

	public static class Builder
	{

		private Context ctx;

		private String text;
		private int gravity;
		private float textSize;
		private String fontFamily;
		private int fontType;
		@ColorRes
		private int textColorRes;
		@ColorRes
		private int bgColorRes;
		private int paddingLeft;
		private int paddingRight;
		private int paddingTop;
		private int paddingBottom;

		private boolean isSelectable;


		/**
		 * Uses the same defaults as the base builder except the text size, which is 18 dp
		 * converted to pixels.
		 */
		public Builder(Context ctx)
		{
			this.ctx = ctx;
			this.text = "";
			this.gravity = Gravity.LEFT;
			this.textSize = DisplayUtils.dpToPx(ctx, 18);
			this.fontFamily = "fonts/MyriadPro-Regular.ttf";
			this.fontType = Typeface.NORMAL;
			this.textColorRes = R.color.grayLovo;
			this.bgColorRes = R.color.transparent;
			this.paddingLeft = this.paddingRight = (int) DisplayUtils.dpToPx(ctx, 20);
			this.paddingTop = this.paddingBottom = 0;

			this.isSelectable = true;
		}

		/**
		 * The label is empty and c1 is 0 until setWhat or setCoeficients is called on the result.
		 */
		public TextWidgetChangableV3 create()
		{
			return new TextWidgetChangableV3(text, gravity, textSize, fontFamily, fontType, textColorRes, bgColorRes, paddingLeft, paddingRight, paddingTop, paddingBottom, isSelectable);
		}

		public Builder setText(String text)
		{
			this.text = text;
			return this;
		}

		public Builder setGravity(int gravity)
		{
			this.gravity = gravity;
			return this;
		}

		public Builder setTextSize(float textSize)
		{
			this.textSize = textSize;
			return this;
		}

		public Builder setFontFamily(String fontFamily)
		{
			this.fontFamily = fontFamily;
			return this;
		}

		public Builder setFontType(int fontType)
		{
			this.fontType = fontType;
			return this;
		}

		public Builder setTextColorRes(int textColorRes)
		{
			this.textColorRes = textColorRes;
			return this;
		}

		public Builder setBgColorRes(int bgColorRes)
		{
			this.bgColorRes = bgColorRes;
			return this;
		}

		public Builder setPaddingLeftDp(int paddingLeftDp)
		{
			this.paddingLeft = (int) DisplayUtils.dpToPx(ctx, paddingLeftDp);
			return this;
		}

		public Builder setPaddingRightDp(int paddingRightDp)
		{
			this.paddingRight = (int) DisplayUtils.dpToPx(ctx, paddingRightDp);
			return this;
		}

		public Builder setPaddingTopDp(int paddingTopDp)
		{
			this.paddingTop = (int) DisplayUtils.dpToPx(ctx, paddingTopDp);
			return this;
		}

		public Builder setPaddingBottomDp(int paddingBottomDp)
		{
			this.paddingBottom = (int) DisplayUtils.dpToPx(ctx, paddingBottomDp);
			return this;
		}

		public Builder setSelectable(boolean selectable)
		{
			isSelectable = selectable;
			return this;
		}
	}
}
