/*
 * Static factory helpers that build preconfigured TextWidgetV2, TextWidgetChangableV3 and
 * SpaceWidget instances with fixed fonts, sizes, colours and paddings. Clickable variants work in
 * one of two ways. Some resolve an Intent (phone call or URL) against the package manager, then
 * start it or show a toast. Others switch fragments through FragmentUtils. Slider variants
 * register an OnSliderChanged callback that rebuilds the text from the slider progress and
 * coefficients captured as final parameters. The class holds no mutable state; everything lives in
 * the returned widgets and their listeners.
 */
package cz.jalmevel.lovochemie.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import cz.jalmevel.BaseApp;
import cz.jalmevel.lovochemie.OnSliderChanged;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.SliderChangable;
import cz.jalmevel.lovochemie.entity.ExternalLink;
import cz.jalmevel.lovochemie.widget.SpaceWidget;
import cz.jalmevel.lovochemie.widget.TextWidgetChangableV3;
import cz.jalmevel.lovochemie.widget.TextWidgetV2;
import cz.jalmevel.util.Intents;
import cz.jalmevel.util.Toasts;

import java.text.DecimalFormat;

/**
 * Class providing convenience static methods for creating various widgets (Buttons, Views...) etc.
 */

public class V {

  /**
   * Plain integer constants for callers; each name equals its value.
   */
  public static final int _0  = 0;
  public static final int _2  = 2;
  public static final int _4  = 4;
  public static final int _8  = 8;
  public static final int _16 = 16;
  public static final int _32 = 32;
  public static final int _64 = 64;

  /**
   * Unit passed to SpaceWidget so its size argument is read as density-independent pixels rather
   * than raw pixels.
   */
  public static final int DP = TypedValue.COMPLEX_UNIT_DIP;

  /**
   * Same as the two-argument overload below, but with the caller's context and 0 in the background
   * colour resource position.
   */
  public static SpaceWidget SpaceWidgetDp(Context ctx, int dp){
    return new SpaceWidget(ctx, dp, DP, 0);
  }

  public static TextWidgetV2 TextWidgetNormal(Context ctx, String text){
    return new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setGravity(Gravity.CENTER)
      .setTextSize(14)
      .setPaddingTopDp(15)
      .setPaddingBottomDp(15)
      .create()
    ;
  }

  public static TextWidgetV2 TextWidgetTitle(Context ctx, String text, @ColorRes int color){
    return new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setGravity(Gravity.CENTER)
      .setTextSize(32)
      .setPaddingTopDp(10)
      .setPaddingBottomDp(10)
      .setTextColorRes(color)
      .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
      .create()
    ;
  }

  public static TextWidgetV2 TextWidgetSubTitle(Context ctx, String text){
    return new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setGravity(Gravity.CENTER)
      .setTextColorRes(R.color.blueLovo)
      .setTextSize(22)
      .setPaddingLeftDp(40)
      .setPaddingRightDp(40)
      .setPaddingBottomDp(20)
      .setPaddingTopDp(20)
      .setFontFamily("fonts/MyriadPro-Bold.ttf")
      .create()
    ;
  }

  public static TextWidgetV2 TextWidgetParagraph(Context ctx, String text){
    return new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setTextSize(16)
      .create()
    ;
  }

  /**
   * The builder only sets a fixed placeholder text. The what, zkratit and coef values reach the
   * already built widget through setWhat, so that call must follow create().
   */
  public static TextWidgetChangableV3 TextWidgetSlider3(Context ctx, String what, boolean zkratit, @ColorRes final int color,
                                                        final float coef, int padT, int padB
  ){
    TextWidgetChangableV3 tvch = new TextWidgetChangableV3.Builder(ctx)
      .setText("50.0 l : 100.0 l")
      .setTextSize(32)
      .setGravity(Gravity.CENTER)
      .setTextColorRes(color)
      .setBgColorRes(R.color.gray_lightest)
      .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
      .setPaddingTopDp(padT)
      .setPaddingBottomDp(padB)
      .create()
    ;
    tvch.setWhat(what, zkratit, coef);
    return tvch;
  }

  /**
   * Takes a FragmentActivity because the click handler hands it to FragmentUtils to open the
   * mixing screen for productGuid.
   */
  public static TextWidgetV2 TextWidgetMixingTile(final FragmentActivity ctx, final Long productGuid){
    final TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
            .setText("MÍSITELNOST")
            .setTextSize(20)
            .setPaddingRightDp(20)
            .setPaddingLeftDp(20)
            .setPaddingBottomDp(20)
            .setPaddingTopDp(20)
            .setGravity(Gravity.CENTER)
            .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
            .setTextColorRes(R.color.white)
            .setBgColorRes(R.color.blueLovo)
            .create();
    tw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        FragmentUtils.changeToMixingFragment(ctx, productGuid);
      }
    });
    return tw;
  }


  /**
   * Uses the application context from BaseApp, so callers without a Context can still create
   * spacers.
   */
  public static SpaceWidget SpaceWidgetDp(int dp, int bgColorRes){
    return new SpaceWidget(BaseApp.getContext(), dp, DP, bgColorRes);
  }

  /**
   * Separate title style from the three-argument overload: fixed blue colour, FontSize.BIGGER,
   * Myriad font and horizontal padding.
   */
  public static TextWidgetV2 TextWidgetTitle(Context ctx, String title){
    return new TextWidgetV2.Builder(ctx)
      .setText(title)
      .setGravity(Gravity.CENTER)
      .setTextSize(FontSize.BIGGER)
      .setTextColorRes(R.color.blueLovo)
      .setFontFamily("fonts/MyriadPro-Bold.ttf")
      .setPaddingTopDp(16)
      .setPaddingBottomDp(8)
      .setPaddingLeftRightDp(32)
      .create()
    ;
  }

  public static TextWidgetV2 TextWidgetText(Context ctx, String text){
    return new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setFontFamily("fonts/MyriadPro-Regular.ttf")
      .setPaddingBottomDp(0)
      .setPaddingLeftRightDp(16)
      .create()
      ;
  }

  /**
   * On tap it builds a call intent for phoneNumber and starts it only if resolveActivity finds a
   * handler. Calling startActivity with no handler would throw ActivityNotFoundException, so
   * otherwise a long toast is shown.
   */
  public static TextWidgetV2 TextWidgetPhone(final Context ctx, String text, final String phoneNumber){
    TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setTextColorRes(R.color.blueLovo)
      .setFontFamily("fonts/MyriadPro-Regular.ttf")
      .setPaddingTopBotDp(8)
      .setPaddingLeftRightDp(16)
      .create()
      ;
    tw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = Intents.callPhoneNumber(phoneNumber);
        if( intent.resolveActivity(ctx.getPackageManager()) != null ){
          ctx.startActivity(intent);
        }
        else { Toasts.showLongToast(ctx.getString(R.string.intent_noactivity)); }
      }
    });
    return tw;
  }

  /**
   * Same resolve-then-start-or-toast pattern as the phone widget, but with a browse intent for
   * link.
   */
  public static TextWidgetV2 TextWidgetLinkURL(final Context ctx, String text, final String link){
    TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setTextColorRes(R.color.blueLovo)
      .setFontFamily("fonts/MyriadPro-Regular.ttf")
      .setPaddingTopBotDp(8)
      .setPaddingLeftRightDp(16)
      .create()
      ;
    tw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = Intents.browseURL(link);
        if( intent.resolveActivity(ctx.getPackageManager()) != null ){
          ctx.startActivity(intent);
        }
        else { Toasts.showLongToast(ctx.getString(R.string.intent_noactivity)); }
      }
    });
    return tw;
  }

  /**
   * The text follows the slider: coef * progress in kg, followed by the nutrient text.
   */
  public static TextWidgetV2 TextWidgetSliderNutrients(Context ctx, @ColorRes final int colorRes,
                                                       final String nutrientText, final boolean rounded,
                                                       final float coef){
    TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
      .setTextSize(FontSize.BIGGEST)
      .setGravity(Gravity.CENTER)
      .setTextColorRes(colorRes)
      .setBgColorRes(R.color.gray_lightest)
      .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
      .create()
    ;
    // A new DecimalFormat is built on each slider change. For example, coef 0.5 and progress 30
    // give "15.00 kg " plus nutrientText when not rounded, and "15" when rounded.
    tw.setOnSliderChanged(new OnSliderChanged() {
      @Override
      public void sliderChanged(float progress, SliderChangable sch) {
        DecimalFormat df;
        // "#" formats with no decimals using DecimalFormat's default HALF_EVEN rounding, so 12.5
        // becomes "12"; "0.00" always shows two decimals.
        if( ! rounded ){
          df = new DecimalFormat("0.00");
        } else {
          df = new DecimalFormat("#");
        }
        sch.setText( new StringBuilder(df.format(coef*progress)).append(" kg ").append(nutrientText).toString());
      }
    });
    return tw;
  }

  /**
   * The text follows the slider: progress in litres and coef * progress in kg.
   */
  public static TextWidgetV2 TextWidgetSliderWeightRate(Context ctx, final float coef){
    TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
      .setTextSize(FontSize.BIGGEST)
      .setGravity(Gravity.CENTER)
      .setTextColorRes(R.color.grayLovo)
      .setBgColorRes(R.color.gray_lightest)
      .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
      .create()
      ;
    tw.setOnSliderChanged(new OnSliderChanged() {
      @Override
      public void sliderChanged(float progress, SliderChangable sch) {
        // Litres are printed as whole numbers and kilograms to one decimal. For example, progress
        // 40 with coef 1.2 reads "40 l = 48.0 kg".
        DecimalFormat df1 = new DecimalFormat("#");
        DecimalFormat df2 = new DecimalFormat("0.0");
        sch.setText(new StringBuilder(df1.format(progress))
          .append(" l = ")
          .append(df2.format(coef*progress))
          .append(" kg").toString()
        );
      }
    });
    return tw;
  }

  public static TextWidgetV2 TextWidgetMixing(Context ctx, final float coef1, final float coef2){
    TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
      .setText("50.0 l : 100.0 l")
      .setTextSize(FontSize.BIGGEST)
      .setGravity(Gravity.CENTER)
      .setTextColorRes(R.color.grayLovo)
      .setBgColorRes(R.color.gray_lightest)
      .setFontFamily("fonts/GothamXNarrow-Bold.ttf")
      .setPaddingTopDp(16)
      .create()
    ;
    // Sets the starting progress to 50 to go with the placeholder "50.0 l" on the left side.
    tw.setProgress(50f);
    tw.setOnSliderChanged(new OnSliderChanged() {
      @Override
      public void sliderChanged(float progress, SliderChangable sch) {
        // Both coefficients must be positive, which keeps coef1 out of the denominator when it is
        // zero. Otherwise the text keeps its previous value. For example, coef1 2, coef2 4 and
        // progress 50 give "50.0 l : 100.0 l".
        if (coef1 > 0 && coef2 > 0) {
          // "#.0" drops the leading zero, so a progress of 0.5 prints as ".5 l".
          sch.setText(new DecimalFormat("#.0").format(progress)+" l : "+
                  new DecimalFormat("#.0").format((coef2/coef1)*progress)+" l");
        }
      }
    });
    return tw;
  }

  public static TextWidgetV2 TextWidgetAppRate(Context ctx, String bold, String normal, int bgColorRes){
    TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
      .setTextSize(FontSize.NORMAL)
      .setPaddingBottomDp(2)
      .setPaddingLeftRightDp(16)
      .setBgColorRes(bgColorRes)
      .create()
      ;
    // The text comes from TextWidgetUtils.setBoldText, which combines the bold and normal parts,
    // rather than from the builder's setText.
    TextWidgetUtils.setBoldText(ctx, tw, bold, normal, -1);
    return tw;
  }

  /**
   * Centred form of TextWidgetText with horizontal padding only and no explicit bottom padding.
   */
  public static TextWidgetV2 TextWidgetText(Context ctx, String text, boolean centered){
    return new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setFontFamily("fonts/MyriadPro-Regular.ttf")
      .setGravity(Gravity.CENTER)
      .setPaddingLeftRightDp(16)
      .create()
      ;
  }

  /**
   * Centred link with horizontal padding only; a tap follows the same resolve-then-start-or-toast
   * path as the other link widgets.
   */
  public static TextWidgetV2 TextWidgetLinkURL(final Context ctx, String text, final String link, boolean centered){
    TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
      .setText(text)
      .setTextColorRes(R.color.blueLovo)
      .setFontFamily("fonts/MyriadPro-Regular.ttf")
      .setGravity(Gravity.CENTER)
      .setPaddingLeftRightDp(16)
      .create()
      ;
    tw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = Intents.browseURL(link);
        if( intent.resolveActivity(ctx.getPackageManager()) != null ){
          ctx.startActivity(intent);
        }
        else { Toasts.showLongToast(ctx.getString(R.string.intent_noactivity)); }
      }
    });
    return tw;
  }

  /**
   * The label comes from externalLink.getName(). The URL is read from externalLink only inside
   * onClick, so the intent uses whatever the object holds at tap time.
   */
  public static TextWidgetV2 TextWidgetExternalLink(final Context ctx, final ExternalLink externalLink){
    TextWidgetV2 tw = new TextWidgetV2.Builder(ctx)
            .setText(externalLink.getName())
            .setTextColorRes(R.color.blueLovo)
            .setFontFamily("fonts/MyriadPro-Regular.ttf")
            .setTextSize(FontSize.BIG)
            .setPaddingTopBotDp(16)
            .setPaddingLeftRightDp(16)
            .create()
            ;
    tw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = Intents.browseURL(externalLink.getUrl());
        if( intent.resolveActivity(ctx.getPackageManager()) != null ){
          ctx.startActivity(intent);
        }
        else { Toasts.showLongToast(ctx.getString(R.string.intent_noactivity)); }
      }
    });
    return tw;
  }

}
