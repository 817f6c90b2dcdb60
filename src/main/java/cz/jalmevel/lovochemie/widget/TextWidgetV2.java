/*
 * Binds a single styled TextView in a list of dynamic widgets and relays slider changes to a
 * listener. The builder turns dp and FontSize inputs into pixel values for the protected
 * constructor. map then pushes text, size, typeface, colours, font, padding and click handling
 * into the holder, and finishes by reporting the stored slider value. The holder from the latest
 * map is kept so setText(String...) can change the visible text later without a rebind. Subclasses
 * override sliderChanged to redraw their own text from the value.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.v7.content.res.AppCompatResources;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cz.jalmevel.lovochemie.OnSliderChanged;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.SliderChangable;
import cz.jalmevel.lovochemie.utils.CustomFontHelper;
import cz.jalmevel.lovochemie.utils.DisplayUtils;
import cz.jalmevel.lovochemie.utils.FontSize;
import cz.jalmevel.util.StringUtils;
import cz.jalmevel.widget.HtmlExtended;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.TextViewHolder;

public class TextWidgetV2 extends NoIdDynamicWidget<TextViewHolder> implements SliderChangable
{
    /**
     * Public and mutable. setText(String...) replaces it, and map reads it on each bind.
     */
    public String              text;
    public final int           gravity;
    public final float         textSize;
    public final String        fontFamily; // null - MyriadPro-Regular.ttf
    public final int           fontType;
    @ColorRes
    public final int           textColorRes;
    @ColorRes
    public int                 bgColorRes;
    public final int           paddingLeft;
    public final int           paddingRight;
    public final int           paddingTop;
    public final int           paddingBottom;
    public final boolean       isSelectable;
    private View.OnClickListener onClickListener;
    /**
     * Slider value reported at the end of every map. It is 500 unless setProgress changes it
     * first, and subclasses receive it through their sliderChanged override.
     */
    private float progress       = 500;
    private OnSliderChanged onSliderChanged;
    TextView textView;

    /**
     * Holder from the most recent map, null before the first bind. setText(String...) uses it to
     * update the shown text at once.
     */
    private TextViewHolder         holderTV;
    /**
     * When set, this prebuilt text takes precedence over the text field in map.
     */
    private SpannableStringBuilder sb;

    /**
     * Konstruktor pro builder
     *
     * @param fontFamily          Pokud je null, pouzije se default je MyriadPro-Regular.ttf
     */
    protected TextWidgetV2(String text, int gravity, float textSize, String fontFamily, int fontType, int textColorRes, int bgColorRes, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, boolean isSelectable)
    {
        this.text = text;
        this.gravity = gravity;
        this.textSize = textSize;
        this.fontFamily = fontFamily;
        this.fontType = fontType;
        this.textColorRes = textColorRes;
        this.bgColorRes = bgColorRes;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.isSelectable = isSelectable;
    }

    public void setProgress(float progress)
    {
        this.progress = progress;
    }

    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }

    public void setOnSliderChanged(OnSliderChanged sch)
    {
        this.onSliderChanged = sch;
    }

    /**
     * Takes effect on the next map only; the bound view is not updated here.
     */
    public void setText(SpannableStringBuilder sb)
    {
        this.sb = sb;
    }

    @Override
    public int getViewLayoutId()
    {
        return R.layout.widget_text;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, TextViewHolder holder)
    {
        super.map(context, mapperContext, holder);

        holderTV = holder;

        // Order of precedence: the spannable first, then text parsed as HTML, then plain text.
        if (sb != null)
        {
            holder.txtview.setText(sb);
        }
        else
        {
            // Any non-empty text containing both angle brackets is parsed as HTML, so "a < b > c"
            // also takes this branch. LinkMovementMethod lets links in the parsed text respond to
            // taps.
            if (StringUtils.isNotEmpty(text) && text.contains("<") && text.contains(">"))
            {
                holder.txtview.setText(HtmlExtended.fromHtml(text));
                holder.txtview.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else
            {
                holder.txtview.setText(text);
            }
        }

        // Builder values are already pixels, so the raw pixel unit avoids scaling them a second
        // time.
        holder.txtview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.txtview.setGravity(gravity);
        // With a null typeface the style in fontType is applied to the default family.
        holder.txtview.setTypeface(null, fontType); // normal bold italic
        holder.txtview.setTextColor(AppCompatResources.getColorStateList(context, textColorRes));
        // setBackgroundColor takes a single colour int, so only the default colour of the state
        // list is used and any state-dependent colours in bgColorRes are dropped.
        holder.txtview.setBackgroundColor(AppCompatResources.getColorStateList(context, bgColorRes).getDefaultColor());
        if (fontFamily != null)
        {
            CustomFontHelper.setCustomFont(holder.txtview, fontFamily, context);
        }
        else
        {
            CustomFontHelper.setCustomFont(holder.txtview, "fonts/MyriadPro-Regular.ttf", context);
        }
        holder.txtview.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // Both branches set the listener explicitly, so a holder bound earlier with a listener
        // does not keep that listener.
        if (onClickListener != null)
        {
            holder.txtview.setClickable(true);
            holder.txtview.setOnClickListener(onClickListener);
        }
        else
        {
            holder.txtview.setClickable(false);
            holder.txtview.setOnClickListener(null);
        }

        // Runs after all styling, so an OnSliderChanged listener reacting to the stored value sees
        // a fully configured view.
        sliderChanged(progress);
    }

    @Override
    public TextViewHolder createViewHolder(View view)
    {
        // widget_text must contain a TextView with the id textView.
        TextViewHolder holder = new TextViewHolder();
        holder.txtview = (TextView) view.findViewById(R.id.textView);
        return holder;
    }

    @Override
    public void sliderChanged(float progress)
    {
        this.progress = progress;
        if (onSliderChanged != null)
        {
            // Passes this widget along with the value, so the listener can act on the widget that
            // reported it.
            onSliderChanged.sliderChanged(progress, this);
        }
    }

    @Override
    public void setText(String... text)
    {
        // Only the first argument is used, and an empty call changes nothing. Before the first map
        // only the field changes. A spannable set through setText(SpannableStringBuilder) still
        // wins on the next map.
        if (text.length > 0)
        {
            this.text = text[0];
            if (holderTV != null)
            {
                if (holderTV.txtview != null)
                {
                    holderTV.txtview.setText(this.text);
                }
            }
        }
    }

    public static class Builder
    {

        private Context ctx;

        private String text;
        private int    gravity;
        private float  textSize;
        private String fontFamily;
        private int    fontType;
        @ColorRes
        private int    textColorRes;
        @ColorRes
        private int    bgColorRes;
        private int    paddingLeft;
        private int    paddingRight;
        private int    paddingTop;
        private int    paddingBottom;

        private boolean isSelectable;

        /**
         * The default size comes from FontSize.NORMAL in pixels. The side paddings are 20 dp
         * converted to pixels and truncated by the int cast.
         */
        public Builder(Context ctx)
        {
            this.ctx = ctx;
            this.text = "";
            this.gravity = Gravity.LEFT;
            this.textSize = FontSize.getPx(FontSize.NORMAL);
            this.fontFamily = "fonts/MyriadPro-Regular.ttf";
            this.fontType = Typeface.NORMAL;
            this.textColorRes = R.color.grayLovo;
            this.bgColorRes = R.color.transparent;
            this.paddingLeft = this.paddingRight = (int) DisplayUtils.dpToPx(ctx, 20);
            this.paddingTop = this.paddingBottom = 0;

            this.isSelectable = true;
        }

        public TextWidgetV2 create()
        {
            return new TextWidgetV2(text, gravity, textSize, fontFamily, fontType, textColorRes, bgColorRes, paddingLeft, paddingRight, paddingTop, paddingBottom, isSelectable);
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

        /**
         * Takes pixels, because map applies the value with the pixel unit. Use the FontSize
         * overload for a named size.
         */
        public Builder setTextSize(float textSize)
        {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextSize(FontSize fs)
        {
            this.textSize = FontSize.getPx(fs);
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
         * All padding setters take dp and store truncated pixels, since map passes them straight
         * to setPadding.
         */
        public Builder setPaddingLeftRightDp(int padding)
        {
            this.paddingLeft = (int) DisplayUtils.dpToPx(ctx, padding);
            this.paddingRight = (int) DisplayUtils.dpToPx(ctx, padding);
            return this;
        }

        public Builder setPaddingTopBotDp(int padding)
        {
            this.paddingTop = (int) DisplayUtils.dpToPx(ctx, padding);
            this.paddingBottom = (int) DisplayUtils.dpToPx(ctx, padding);
            return this;
        }

        /**
         * Overwrites any earlier per-side padding; calls made later in the chain win.
         */
        public Builder setPaddingDp(int padding)
        {
            this.paddingLeft = (int) DisplayUtils.dpToPx(ctx, padding);
            this.paddingRight = (int) DisplayUtils.dpToPx(ctx, padding);

            this.paddingTop = (int) DisplayUtils.dpToPx(ctx, padding);
            this.paddingBottom = (int) DisplayUtils.dpToPx(ctx, padding);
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
