/*
 * Shows two volumes that follow a slider: the slider value in litres, and that value scaled by the
 * ratio c2 / c1. It binds through the base text widget, keeps its own copy of the bound holder and
 * the last slider value, and rewrites the label each time sliderChanged runs. A nested builder
 * gathers the styling that the protected constructor needs.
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

public class TextWidgetChangableV2 extends TextWidgetV2 implements SliderChangable
{
	/**
	 * Last slider value. super.map calls sliderChanged with the base class's own stored value, and
	 * that call goes to the override below. After the first map this field therefore holds that
	 * value, not 50.
	 */
	private float progress = 50;
	private float c1;
	private float c2;
	private TextViewHolder holder;

	protected TextWidgetChangableV2(String text, int gravity, float textSize, String fontFamily, int fontType, int textColorRes, int bgColorRes, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, boolean isSelectable)
	{
		super(text, gravity, textSize, fontFamily, fontType, textColorRes, bgColorRes, paddingLeft, paddingRight, paddingTop, paddingBottom, isSelectable);
	}

	/**
	 * Both coefficients must be positive before sliderChanged writes any text. Until then the
	 * label keeps whatever the base binding set.
	 */
	public void setCoeficients(float c1, float c2)
	{
		this.c1 = c1;
		this.c2 = c2;
	}

	@Override
	public void map(Context context, MapperContext mapperContext, TextViewHolder holder)
	{
		super.map(context, mapperContext, holder);
		// The holder is stored only after super.map returns. The sliderChanged call made inside
		// super.map therefore finds it null on the first bind and writes nothing, and the call on
		// the next line fills the label.
		this.holder = holder;
		sliderChanged(progress);
	}

	/**
	 * Does not call the base implementation, so a listener set with setOnSliderChanged is not
	 * notified. Example: progress 10, c1 2 and c2 3 give "10.0 l : 15.0 l". The decimal separator
	 * follows the default locale.
	 */
	@Override
	public void sliderChanged(float progress)
	{
		this.progress = progress;
		if (c1 > 0 && c2 > 0 && holder != null)
		{
			DecimalFormat df = new DecimalFormat("#.0");
			String litres1 = df.format(progress);
			String litres2 = df.format(c2 / c1 * progress);
			holder.txtview.setText(litres1 + " l : " + litres2+" l");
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
		 * converted to pixels instead of a FontSize value.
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
		 * The widget is created without coefficients. Call setCoeficients on the result before
		 * binding, or no volumes are shown.
		 */
		public TextWidgetChangableV2 create()
		{
			return new TextWidgetChangableV2(text, gravity, textSize, fontFamily, fontType, textColorRes, bgColorRes, paddingLeft, paddingRight, paddingTop, paddingBottom, isSelectable);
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

		/**
		 * Padding setters take dp and store pixels, truncated by the int cast.
		 */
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
