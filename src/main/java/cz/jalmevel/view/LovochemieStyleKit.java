/*
 * Draws three fixed vector icons onto an Android Canvas as filled Path shapes, renders each one
 * into a new bitmap, and fits one rectangle into another by a chosen mode. Each draw method places
 * its shapes by fractions of the frame's width and height, so an icon stretches with the frame on
 * each axis separately. Each imageOf method sizes an ARGB_8888 bitmap from a PointF, wraps it in a
 * Canvas and calls its draw method with a frame covering the whole bitmap. No method here calls
 * resizingBehaviorApply; it returns a frame that a caller can pass to a draw method.
 */
package cz.jalmevel.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Has only static methods and a nested enum, with no fields, so calls share no state. Each draw
 * call allocates its own Path and Paint objects, so the methods do not depend on the order they
 * are called in.
 */
public class LovochemieStyleKit {
    /**
     * Enum for the different resizing behaviours you can apply to Styles.
     */
    public enum ResizingBehavior {
        /**
         * Scales the source by the smaller of the width and height ratios, so the whole source
         * fits inside the target and stays centered, with its aspect ratio kept.
         */
        AspectFit,
        /**
         * Scales by the larger ratio, so the result covers the target on both axes and may extend
         * past it on one of them.
         */
        AspectFill,
        /**
         * Hands back the target rectangle itself, ignoring the source's aspect ratio.
         */
        Stretch,
        /**
         * Keeps the source's size (scale 1) and only moves it so that its center matches the
         * target's center.
         */
        Center
    }

    /**
     * Draw the mixing icon
     */
    public static void drawMixingIconLarge(
            Canvas canvas,
            RectF frame)
    {
        //// Colors
        int color = Color.argb(255,255,255,255);
        // Alpha is (int)(0.08f * 255) = (int)20.4 = 20 out of 255, on black, giving the faint
        // translucent tone used for the bottom oval. The cast truncates rather than rounds.
        int shape1Color = Color.argb((int)(.08f * 255),0,0,0);

        //// Icon
        RectF iconRect = new RectF(frame.left + 4.7f, frame.top - 0.0f, frame.left + 73.3f, frame.top + 61.0f);


        //// layer
        //// Bezier Drawing
        Path bezierPath = new Path();
        // First contour. Every coordinate is a fraction of the frame, so on a 75 by 75 frame this
        // start point lands at about (32.3, 0). The contour runs through cubic curves and straight
        // segments and comes back to this point before close().
        bezierPath.moveTo(frame.left+ frame.width() * 0.43109f, frame.top+ frame.height() * 0.0f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.33283f, frame.top+ frame.height() * 0.0f, frame.left+ frame.width() * 0.25329f, frame.top+ frame.height() * 0.01656f, frame.left+ frame.width() * 0.19534f, frame.top+ frame.height() * 0.04737f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.13738f, frame.top+ frame.height() * 0.07819f, frame.left+ frame.width() * 0.09874f, frame.top+ frame.height() * 0.12885f, frame.left+ frame.width() * 0.09874f, frame.top+ frame.height() * 0.18716f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.09874f, frame.top+ frame.height() * 0.23124f, frame.left+ frame.width() * 0.11908f, frame.top+ frame.height() * 0.26953f, frame.left+ frame.width() * 0.14819f, frame.top+ frame.height() * 0.29692f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.14921f, frame.top+ frame.height() * 0.29788f, frame.left+ frame.width() * 0.1506f, frame.top+ frame.height() * 0.29829f, frame.left+ frame.width() * 0.15164f, frame.top+ frame.height() * 0.29923f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.10794f, frame.top+ frame.height() * 0.34313f);
        // The curve's midpoint (t = 0.5) lies at x = 0.125 * 0.10794 * 2 + 0.375 * (0.04759 +
        // 0.04755) ≈ 0.0627, the left bulge of this contour. That is about 4.7 pixels in from
        // frame.left on a 75-wide frame. The control points themselves sit further left than the
        // curve reaches.
        bezierPath.cubicTo(frame.left+ frame.width() * 0.04759f, frame.top+ frame.height() * 0.4038f, frame.left+ frame.width() * 0.04755f, frame.top+ frame.height() * 0.50204f, frame.left+ frame.width() * 0.10794f, frame.top+ frame.height() * 0.56264f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.31149f, frame.top+ frame.height() * 0.76828f);
        // This cubic and the next one form the bottom of the contour, reaching y factor 0.81334,
        // about 61.0 pixels down on a 75-high frame.
        bezierPath.cubicTo(frame.left+ frame.width() * 0.34166f, frame.top+ frame.height() * 0.7986f, frame.left+ frame.width() * 0.38122f, frame.top+ frame.height() * 0.81334f, frame.left+ frame.width() * 0.42074f, frame.top+ frame.height() * 0.81334f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.46026f, frame.top+ frame.height() * 0.81334f, frame.left+ frame.width() * 0.49978f, frame.top+ frame.height() * 0.79856f, frame.left+ frame.width() * 0.52999f, frame.top+ frame.height() * 0.76828f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.76804f, frame.top+ frame.height() * 0.52913f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.80081f, frame.top+ frame.height() * 0.52892f, frame.left+ frame.width() * 0.90949f, frame.top+ frame.height() * 0.54087f, frame.left+ frame.width() * 0.90949f, frame.top+ frame.height() * 0.7186f);
        // Here the outline turns back upward from the right edge at x factor 0.97734, about 73.3
        // pixels on a 75-wide frame.
        bezierPath.cubicTo(frame.left+ frame.width() * 0.90949f, frame.top+ frame.height() * 0.85713f, frame.left+ frame.width() * 0.97734f, frame.top+ frame.height() * 0.84611f, frame.left+ frame.width() * 0.97734f, frame.top+ frame.height() * 0.58921f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.97734f, frame.top+ frame.height() * 0.34219f, frame.left+ frame.width() * 0.71577f, frame.top+ frame.height() * 0.21502f, frame.left+ frame.width() * 0.63464f, frame.top+ frame.height() * 0.18947f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.46329f, frame.top+ frame.height() * 0.01849f);
        // This cubic and the next span only 0.00115 of the width, under 0.1 pixel on a 75-wide
        // frame, and smooth the join back to the start point.
        bezierPath.cubicTo(frame.left+ frame.width() * 0.45988f, frame.top+ frame.height() * 0.01212f, frame.left+ frame.width() * 0.45468f, frame.top+ frame.height() * 0.0069f, frame.left+ frame.width() * 0.44834f, frame.top+ frame.height() * 0.00347f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.44796f, frame.top+ frame.height() * 0.00346f, frame.left+ frame.width() * 0.44757f, frame.top+ frame.height() * 0.00346f, frame.left+ frame.width() * 0.44719f, frame.top+ frame.height() * 0.00347f);
        // The first control point's y factor is -0.00008, about 0.006 pixels above frame.top on a
        // 75-high frame. Because a cubic stays inside the hull of its control points, the curve
        // can rise above the frame by at most that much.
        bezierPath.cubicTo(frame.left+ frame.width() * 0.44215f, frame.top+ frame.height() * 0.00111f, frame.left+ frame.width() * 0.43665f, frame.top+ frame.height() * -0.00008f, frame.left+ frame.width() * 0.43109f, frame.top+ frame.height() * 0.0f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.43109f, frame.top+ frame.height() * 0.0f);
        bezierPath.close();
        // moveTo starts a second closed contour in the same Path, not joined to the first. Under
        // the even-odd rule set below, area covered by both contours is left unpainted.
        bezierPath.moveTo(frame.left+ frame.width() * 0.36784f, frame.top+ frame.height() * 0.07625f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.36999f, frame.top+ frame.height() * 0.07606f, frame.left+ frame.width() * 0.37255f, frame.top+ frame.height() * 0.07643f, frame.left+ frame.width() * 0.37474f, frame.top+ frame.height() * 0.07625f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.23789f, frame.top+ frame.height() * 0.21373f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.24771f, frame.top+ frame.height() * 0.21769f, frame.left+ frame.width() * 0.2573f, frame.top+ frame.height() * 0.22144f, frame.left+ frame.width() * 0.26779f, frame.top+ frame.height() * 0.22529f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.28225f, frame.top+ frame.height() * 0.23054f, frame.left+ frame.width() * 0.30016f, frame.top+ frame.height() * 0.23471f, frame.left+ frame.width() * 0.31724f, frame.top+ frame.height() * 0.238f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.44834f, frame.top+ frame.height() * 0.10629f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.76574f, frame.top+ frame.height() * 0.42631f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.47824f, frame.top+ frame.height() * 0.71514f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.46293f, frame.top+ frame.height() * 0.73052f, frame.left+ frame.width() * 0.44234f, frame.top+ frame.height() * 0.7394f, frame.left+ frame.width() * 0.42074f, frame.top+ frame.height() * 0.7394f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.39914f, frame.top+ frame.height() * 0.7394f, frame.left+ frame.width() * 0.37855f, frame.top+ frame.height() * 0.73048f, frame.left+ frame.width() * 0.36324f, frame.top+ frame.height() * 0.71514f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.15969f, frame.top+ frame.height() * 0.51065f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.14442f, frame.top+ frame.height() * 0.49527f, frame.left+ frame.width() * 0.13669f, frame.top+ frame.height() * 0.47574f, frame.left+ frame.width() * 0.13669f, frame.top+ frame.height() * 0.45404f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.13669f, frame.top+ frame.height() * 0.43234f, frame.left+ frame.width() * 0.14442f, frame.top+ frame.height() * 0.41162f, frame.left+ frame.width() * 0.15969f, frame.top+ frame.height() * 0.39627f);
        bezierPath.lineTo(frame.left+ frame.width() * 0.21489f, frame.top+ frame.height() * 0.34082f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.22778f, frame.top+ frame.height() * 0.34668f, frame.left+ frame.width() * 0.24106f, frame.top+ frame.height() * 0.35136f, frame.left+ frame.width() * 0.25514f, frame.top+ frame.height() * 0.35584f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.32192f, frame.top+ frame.height() * 0.37707f, frame.left+ frame.width() * 0.39967f, frame.top+ frame.height() * 0.38474f, frame.left+ frame.width() * 0.47249f, frame.top+ frame.height() * 0.38703f);
        // These four cubics loop around a point near (0.523, 0.351) of the frame, spanning y
        // 0.28998 to 0.41245. The loop is part of the same second contour, not a separate one.
        bezierPath.cubicTo(frame.left+ frame.width() * 0.48364f, frame.top+ frame.height() * 0.40273f, frame.left+ frame.width() * 0.50242f, frame.top+ frame.height() * 0.41245f, frame.left+ frame.width() * 0.52309f, frame.top+ frame.height() * 0.41245f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.55706f, frame.top+ frame.height() * 0.41245f, frame.left+ frame.width() * 0.58404f, frame.top+ frame.height() * 0.3853f, frame.left+ frame.width() * 0.58404f, frame.top+ frame.height() * 0.35122f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.58404f, frame.top+ frame.height() * 0.31713f, frame.left+ frame.width() * 0.55706f, frame.top+ frame.height() * 0.28998f, frame.left+ frame.width() * 0.52309f, frame.top+ frame.height() * 0.28998f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.50329f, frame.top+ frame.height() * 0.28998f, frame.left+ frame.width() * 0.48489f, frame.top+ frame.height() * 0.29849f, frame.left+ frame.width() * 0.47364f, frame.top+ frame.height() * 0.31309f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.40525f, frame.top+ frame.height() * 0.31067f, frame.left+ frame.width() * 0.3338f, frame.top+ frame.height() * 0.30306f, frame.left+ frame.width() * 0.27814f, frame.top+ frame.height() * 0.28536f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.27615f, frame.top+ frame.height() * 0.28473f, frame.left+ frame.width() * 0.27434f, frame.top+ frame.height() * 0.28371f, frame.left+ frame.width() * 0.27239f, frame.top+ frame.height() * 0.28305f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.27201f, frame.top+ frame.height() * 0.283f, frame.left+ frame.width() * 0.27162f, frame.top+ frame.height() * 0.2831f, frame.left+ frame.width() * 0.27124f, frame.top+ frame.height() * 0.28305f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.23976f, frame.top+ frame.height() * 0.27225f, frame.left+ frame.width() * 0.21377f, frame.top+ frame.height() * 0.25779f, frame.left+ frame.width() * 0.19764f, frame.top+ frame.height() * 0.24262f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.18034f, frame.top+ frame.height() * 0.22634f, frame.left+ frame.width() * 0.17234f, frame.top+ frame.height() * 0.2113f, frame.left+ frame.width() * 0.17234f, frame.top+ frame.height() * 0.18716f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.17234f, frame.top+ frame.height() * 0.15948f, frame.left+ frame.width() * 0.18753f, frame.top+ frame.height() * 0.13456f, frame.left+ frame.width() * 0.22984f, frame.top+ frame.height() * 0.11207f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.26157f, frame.top+ frame.height() * 0.0952f, frame.left+ frame.width() * 0.3085f, frame.top+ frame.height() * 0.0817f, frame.left+ frame.width() * 0.36784f, frame.top+ frame.height() * 0.07625f);
        bezierPath.close();
        // A new anti-aliased Paint smooths the curved edges. It lives only for this call.
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The fill rule is set on the Path, not the Paint, and must be in place before drawPath.
        // With EVEN_ODD a point is painted only when it is enclosed by an odd number of contour
        // crossings, so where the second contour lies inside the first it cuts a hole.
        bezierPath.setFillType(Path.FillType.EVEN_ODD);
        bezierPaint.setStyle(Paint.Style.FILL);
        // Opaque white. Anti-aliased edge pixels blend with whatever the canvas already holds
        // beneath them.
        bezierPaint.setColor(color);
        canvas.drawPath(bezierPath, bezierPaint);
        ///// Bezier2 Drawing
        RectF shadowRect = new RectF(frame.left, frame.top + 68f, frame.left + 75f, frame.top + 75f);
        // Four cubics trace a closed oval spanning the full frame width and the band from 0.90667
        // to 1.0 of its height. On a 75 by 75 frame that is x 0 to 75 and y 68 to 75, centered at
        // (37.5, 71.5).
        Path bezier2Path = new Path();
        bezier2Path.moveTo(frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 1.00000f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.77614f, frame.top+ frame.height() * 1.00000f, frame.left+ frame.width() * 1.00000f, frame.top+ frame.height() * 0.97911f, frame.left+ frame.width() * 1.00000f, frame.top+ frame.height() * 0.95333f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 1.00000f, frame.top+ frame.height() * 0.92756f, frame.left+ frame.width() * 0.77614f, frame.top+ frame.height() * 0.90667f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.90667f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.22386f, frame.top+ frame.height() * 0.90667f, frame.left+ frame.width() * 0.00000f, frame.top+ frame.height() * 0.92756f, frame.left+ frame.width() * 0.00000f, frame.top+ frame.height() * 0.95333f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.00000f, frame.top+ frame.height() * 0.97911f, frame.left+ frame.width() * 0.22386f, frame.top+ frame.height() * 1.00000f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 1.00000f);
        bezier2Path.close();
        Paint bezier2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is a single oval contour, so EVEN_ODD fills it the same way the default rule
        // would.
        bezier2Path.setFillType(Path.FillType.EVEN_ODD);
        bezier2Paint.setStyle(Paint.Style.FILL);
        // Painted with the black of alpha 20, so whatever lies beneath shows through, only
        // slightly darkened.
        bezier2Paint.setColor(shape1Color);
        canvas.drawPath(bezier2Path, bezier2Paint);
    }

    /**
     * Draw the marker icon
     */
    public static void drawMarkerIconLarge(
            Canvas canvas,
            RectF frame)
    {
        //// Colors
        int shadow1Color = Color.argb((int)(.08f * 255),0,0,0);
        int color = Color.argb(255,255,255,255);

        //// Icon
        RectF iconRect = new RectF(frame.left + 11, frame.top + 80, frame.left + 11 + 53f, frame.top + 80 + 7f);


        //// shadow
        //// Bezier Drawing
        Path bezierPath = new Path();
        // The translucent oval is drawn first, so the white marker painted after it covers any
        // overlap. It spans x 0.14667 to 0.85333 and y 0.91954 to 1.0 of the frame; on a 75 by 87
        // frame that is x 11 to 64 and y 80 to 87.
        bezierPath.moveTo(frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 1.00000f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.69514f, frame.top+ frame.height() * 1.00000f, frame.left+ frame.width() * 0.85333f, frame.top+ frame.height() * 0.98199f, frame.left+ frame.width() * 0.85333f, frame.top+ frame.height() * 0.95977f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.85333f, frame.top+ frame.height() * 0.93755f, frame.left+ frame.width() * 0.69514f, frame.top+ frame.height() * 0.91954f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.91954f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.30486f, frame.top+ frame.height() * 0.91954f, frame.left+ frame.width() * 0.14667f, frame.top+ frame.height() * 0.93755f, frame.left+ frame.width() * 0.14667f, frame.top+ frame.height() * 0.95977f);
        bezierPath.cubicTo(frame.left+ frame.width() * 0.14667f, frame.top+ frame.height() * 0.98199f, frame.left+ frame.width() * 0.30486f, frame.top+ frame.height() * 1.00000f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 1.00000f);
        bezierPath.close();
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPath.setFillType(Path.FillType.EVEN_ODD);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(shadow1Color);
        canvas.drawPath(bezierPath, bezierPaint);
        ///// Bezier2 Drawing
        RectF markerRect = new RectF(frame.left + 14f, frame.top, frame.left + 61f, frame.top + 70f);
        // Four closed contours share this Path, each nested inside the one before. They are an
        // outer outline from y 0 to 0.8046, a smaller inner outline, and two concentric rounded
        // loops around (0.5, 0.285).
        Path bezier2Path = new Path();
        // The outer outline starts at the top middle and runs down the left side first; on a 75 by
        // 87 frame this point is (37.5, 0).
        bezier2Path.moveTo(frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.00000f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.32692f, frame.top+ frame.height() * 0.00000f, frame.left+ frame.width() * 0.18667f, frame.top+ frame.height() * 0.12006f, frame.left+ frame.width() * 0.18667f, frame.top+ frame.height() * 0.26823f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.18667f, frame.top+ frame.height() * 0.39077f, frame.left+ frame.width() * 0.26227f, frame.top+ frame.height() * 0.52244f, frame.left+ frame.width() * 0.33660f, frame.top+ frame.height() * 0.62447f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.41094f, frame.top+ frame.height() * 0.72650f, frame.left+ frame.width() * 0.48531f, frame.top+ frame.height() * 0.79892f, frame.left+ frame.width() * 0.48531f, frame.top+ frame.height() * 0.79892f);
        // The bottom tip is at (0.5, 0.8046); on a 75 by 87 frame that is (37.5, 70.0), ten pixels
        // above the shadow band that starts at y 80.
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.48903f, frame.top+ frame.height() * 0.80253f, frame.left+ frame.width() * 0.49438f, frame.top+ frame.height() * 0.80460f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.80460f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.50562f, frame.top+ frame.height() * 0.80460f, frame.left+ frame.width() * 0.51097f, frame.top+ frame.height() * 0.80253f, frame.left+ frame.width() * 0.51469f, frame.top+ frame.height() * 0.79892f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.51469f, frame.top+ frame.height() * 0.79892f, frame.left+ frame.width() * 0.58910f, frame.top+ frame.height() * 0.72499f, frame.left+ frame.width() * 0.66340f, frame.top+ frame.height() * 0.62237f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.73770f, frame.top+ frame.height() * 0.51975f, frame.left+ frame.width() * 0.81333f, frame.top+ frame.height() * 0.38839f, frame.left+ frame.width() * 0.81333f, frame.top+ frame.height() * 0.26823f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.81333f, frame.top+ frame.height() * 0.12006f, frame.left+ frame.width() * 0.67308f, frame.top+ frame.height() * 0.00000f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.00000f);
        bezier2Path.close();
        // Second contour, inside the first. Under even-odd the band between the two is painted and
        // the inside is left clear.
        bezier2Path.moveTo(frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.06062f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.64068f, frame.top+ frame.height() * 0.06062f, frame.left+ frame.width() * 0.75375f, frame.top+ frame.height() * 0.15741f, frame.left+ frame.width() * 0.75375f, frame.top+ frame.height() * 0.27785f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.75375f, frame.top+ frame.height() * 0.37765f, frame.left+ frame.width() * 0.68781f, frame.top+ frame.height() * 0.49637f, frame.left+ frame.width() * 0.62064f, frame.top+ frame.height() * 0.58913f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.56433f, frame.top+ frame.height() * 0.66690f, frame.left+ frame.width() * 0.51671f, frame.top+ frame.height() * 0.71694f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.73411f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.48314f, frame.top+ frame.height() * 0.71705f, frame.left+ frame.width() * 0.43550f, frame.top+ frame.height() * 0.66813f, frame.left+ frame.width() * 0.37936f, frame.top+ frame.height() * 0.59107f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.31222f, frame.top+ frame.height() * 0.49892f, frame.left+ frame.width() * 0.24625f, frame.top+ frame.height() * 0.38010f, frame.left+ frame.width() * 0.24625f, frame.top+ frame.height() * 0.27785f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.24625f, frame.top+ frame.height() * 0.15741f, frame.left+ frame.width() * 0.35932f, frame.top+ frame.height() * 0.06062f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.06062f);
        bezier2Path.close();
        // Third contour, inside the second, so its interior is enclosed three times and is painted
        // again.
        bezier2Path.moveTo(frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.16764f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.42452f, frame.top+ frame.height() * 0.16764f, frame.left+ frame.width() * 0.36292f, frame.top+ frame.height() * 0.22038f, frame.left+ frame.width() * 0.36292f, frame.top+ frame.height() * 0.28499f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.36292f, frame.top+ frame.height() * 0.34960f, frame.left+ frame.width() * 0.42452f, frame.top+ frame.height() * 0.40234f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.40234f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.57548f, frame.top+ frame.height() * 0.40234f, frame.left+ frame.width() * 0.63708f, frame.top+ frame.height() * 0.34960f, frame.left+ frame.width() * 0.63708f, frame.top+ frame.height() * 0.28499f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.63708f, frame.top+ frame.height() * 0.22038f, frame.left+ frame.width() * 0.57548f, frame.top+ frame.height() * 0.16764f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.16764f);
        bezier2Path.close();
        // Fourth contour, inside the third. Its interior is enclosed four times and stays clear,
        // which leaves a painted ring between the third and fourth loops. On a 75-wide frame that
        // ring runs from x 27.2 to 47.8 on the outside and from 30.2 to 44.8 on the inside.
        bezier2Path.moveTo(frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.20117f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.55431f, frame.top+ frame.height() * 0.20117f, frame.left+ frame.width() * 0.59792f, frame.top+ frame.height() * 0.23850f, frame.left+ frame.width() * 0.59792f, frame.top+ frame.height() * 0.28499f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.59792f, frame.top+ frame.height() * 0.33148f, frame.left+ frame.width() * 0.55431f, frame.top+ frame.height() * 0.36881f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.36881f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.44569f, frame.top+ frame.height() * 0.36881f, frame.left+ frame.width() * 0.40208f, frame.top+ frame.height() * 0.33148f, frame.left+ frame.width() * 0.40208f, frame.top+ frame.height() * 0.28499f);
        bezier2Path.cubicTo(frame.left+ frame.width() * 0.40208f, frame.top+ frame.height() * 0.23850f, frame.left+ frame.width() * 0.44569f, frame.top+ frame.height() * 0.20117f, frame.left+ frame.width() * 0.50000f, frame.top+ frame.height() * 0.20117f);
        bezier2Path.close();
        Paint bezier2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With EVEN_ODD, each region's fill depends only on how many of the nested contours
        // enclose it. One or three paints the region; two or four leaves it clear.
        bezier2Path.setFillType(Path.FillType.EVEN_ODD);
        bezier2Paint.setStyle(Paint.Style.FILL);
        bezier2Paint.setColor(color);
        canvas.drawPath(bezier2Path, bezier2Paint);
    }

    /**
     * Draw the leaf
     */
    public static void drawLeafIconLarge(
            Canvas canvas,
            RectF frame)
    {
        //// Colors
        int shadow1Color = Color.argb((int)(.08f * 255),0,0,0);
        int color = Color.argb(255,255,255,255);

        //// shadow
        RectF shadowRect = new RectF(frame.left + (float)Math.floor(frame.width() * 0.10400f - 0.3f) + 0.8f, frame.top + (float)Math.floor(frame.height() * 0.92733f - 0.05f) + 0.55f, frame.left + (float)Math.floor(frame.width() * 0.82400f - 0.3f) + 0.8f, frame.top + (float)Math.floor(frame.height() * 0.99400f - 0.05f) + 0.55f);
        Path shadowPath = new Path();
        // addOval inscribes an oval in the snapped rectangle. On a 75 by 75 frame it spans x 7.8
        // to 61.8 and y 69.55 to 74.55. It is the only contour, so the default fill rule is
        // enough.
        shadowPath.addOval(shadowRect, Path.Direction.CW);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(shadow1Color);
        // Drawn before the white shapes, so where they overlap the shapes cover it.
        canvas.drawPath(shadowPath, shadowPaint);

        //// group
        //// Bezier3 Drawing
        RectF bezier3Rect = new RectF(frame.left + 15.98f, frame.top + 26.25f, frame.left + 15.98f + 10.33f, frame.top + 26.25f + 15.81f);
        Path bezier3Path = new Path();
        // A thin closed band. Curves run out along one edge to (0.23939, 0.35006), a short line
        // crosses over, and curves come back along a parallel edge; the final lineTo closes the
        // far end. Both short ends are about 2.5 pixels long on a 75 by 75 frame.
        bezier3Path.moveTo(frame.left+ frame.width() * 0.35078f, frame.top+ frame.height() * 0.54891f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.35039f, frame.top+ frame.height() * 0.54791f, frame.left+ frame.width() * 0.34965f, frame.top+ frame.height() * 0.54604f, frame.left+ frame.width() * 0.34860f, frame.top+ frame.height() * 0.54344f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.34687f, frame.top+ frame.height() * 0.53911f, frame.left+ frame.width() * 0.34493f, frame.top+ frame.height() * 0.53429f, frame.left+ frame.width() * 0.34281f, frame.top+ frame.height() * 0.52910f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.33676f, frame.top+ frame.height() * 0.51427f, frame.left+ frame.width() * 0.33053f, frame.top+ frame.height() * 0.49944f, frame.left+ frame.width() * 0.32446f, frame.top+ frame.height() * 0.48556f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.32267f, frame.top+ frame.height() * 0.48147f, frame.left+ frame.width() * 0.32092f, frame.top+ frame.height() * 0.47751f, frame.left+ frame.width() * 0.31921f, frame.top+ frame.height() * 0.47371f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.31201f, frame.top+ frame.height() * 0.45771f, frame.left+ frame.width() * 0.30572f, frame.top+ frame.height() * 0.44475f, frame.left+ frame.width() * 0.30051f, frame.top+ frame.height() * 0.43544f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.29580f, frame.top+ frame.height() * 0.42702f, frame.left+ frame.width() * 0.28958f, frame.top+ frame.height() * 0.41730f, frame.left+ frame.width() * 0.28208f, frame.top+ frame.height() * 0.40649f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.27954f, frame.top+ frame.height() * 0.40282f, frame.left+ frame.width() * 0.27686f, frame.top+ frame.height() * 0.39905f, frame.left+ frame.width() * 0.27407f, frame.top+ frame.height() * 0.39520f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.26648f, frame.top+ frame.height() * 0.38470f, frame.left+ frame.width() * 0.25837f, frame.top+ frame.height() * 0.37401f, frame.left+ frame.width() * 0.25026f, frame.top+ frame.height() * 0.36367f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.24742f, frame.top+ frame.height() * 0.36006f, frame.left+ frame.width() * 0.24478f, frame.top+ frame.height() * 0.35674f, frame.left+ frame.width() * 0.24241f, frame.top+ frame.height() * 0.35380f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.24098f, frame.top+ frame.height() * 0.35202f, frame.left+ frame.width() * 0.23995f, frame.top+ frame.height() * 0.35075f, frame.left+ frame.width() * 0.23939f, frame.top+ frame.height() * 0.35006f);
        // Straight cap across the band's far end: a step of (-0.02629, 0.02067) of the frame,
        // about 1.97 by 1.55 pixels, or 2.5 pixels, on a 75 by 75 frame.
        bezier3Path.lineTo(frame.left+ frame.width() * 0.21310f, frame.top+ frame.height() * 0.37073f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.21360f, frame.top+ frame.height() * 0.37134f, frame.left+ frame.width() * 0.21456f, frame.top+ frame.height() * 0.37253f, frame.left+ frame.width() * 0.21593f, frame.top+ frame.height() * 0.37422f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.21822f, frame.top+ frame.height() * 0.37707f, frame.left+ frame.width() * 0.22077f, frame.top+ frame.height() * 0.38028f, frame.left+ frame.width() * 0.22352f, frame.top+ frame.height() * 0.38379f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.23139f, frame.top+ frame.height() * 0.39380f, frame.left+ frame.width() * 0.23925f, frame.top+ frame.height() * 0.40416f, frame.left+ frame.width() * 0.24656f, frame.top+ frame.height() * 0.41427f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.24923f, frame.top+ frame.height() * 0.41796f, frame.left+ frame.width() * 0.25177f, frame.top+ frame.height() * 0.42155f, frame.left+ frame.width() * 0.25419f, frame.top+ frame.height() * 0.42503f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.26113f, frame.top+ frame.height() * 0.43505f, frame.left+ frame.width() * 0.26682f, frame.top+ frame.height() * 0.44393f, frame.left+ frame.width() * 0.27094f, frame.top+ frame.height() * 0.45130f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.27559f, frame.top+ frame.height() * 0.45960f, frame.left+ frame.width() * 0.28151f, frame.top+ frame.height() * 0.47181f, frame.left+ frame.width() * 0.28835f, frame.top+ frame.height() * 0.48701f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.29002f, frame.top+ frame.height() * 0.49071f, frame.left+ frame.width() * 0.29172f, frame.top+ frame.height() * 0.49457f, frame.left+ frame.width() * 0.29347f, frame.top+ frame.height() * 0.49856f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.29942f, frame.top+ frame.height() * 0.51216f, frame.left+ frame.width() * 0.30555f, frame.top+ frame.height() * 0.52675f, frame.left+ frame.width() * 0.31151f, frame.top+ frame.height() * 0.54135f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.31359f, frame.top+ frame.height() * 0.54647f, frame.left+ frame.width() * 0.31551f, frame.top+ frame.height() * 0.55121f, frame.left+ frame.width() * 0.31721f, frame.top+ frame.height() * 0.55547f);
        bezier3Path.cubicTo(frame.left+ frame.width() * 0.31823f, frame.top+ frame.height() * 0.55802f, frame.left+ frame.width() * 0.31895f, frame.top+ frame.height() * 0.55983f, frame.left+ frame.width() * 0.31932f, frame.top+ frame.height() * 0.56079f);
        bezier3Path.lineTo(frame.left+ frame.width() * 0.35078f, frame.top+ frame.height() * 0.54891f);
        bezier3Path.close();
        // Unlike the other paths in this method, this one keeps the Path's default winding fill
        // rule.
        Paint bezier3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezier3Paint.setStyle(Paint.Style.FILL);
        bezier3Paint.setColor(color);
        canvas.drawPath(bezier3Path, bezier3Paint);

        //// Bezier4 Drawing
        RectF bezier4Rect = new RectF(frame.left + 18.93f, frame.top + 8.35f, frame.left + 18.93f + 56.14f, frame.top + 8.35f + 56.08f);
        Path bezier4Path = new Path();
        // Outer contour, running from (0.25639, 0.85402) to (0.99864, 0.11647) and back. Where a
        // control point equals its end point, as at both of these tips, the curve leaves the point
        // along the direction of the other control point.
        bezier4Path.moveTo(frame.left+ frame.width() * 0.25639f, frame.top+ frame.height() * 0.85402f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.25639f, frame.top+ frame.height() * 0.85402f, frame.left+ frame.width() * 0.64754f, frame.top+ frame.height() * 0.90672f, frame.left+ frame.width() * 0.84007f, frame.top+ frame.height() * 0.67119f);
        // The control x factor 1.03260 lies past the frame's right edge. Sampling this cubic at t
        // = 0.75 gives 0.015625 * 0.84007 + 0.140625 * 1.0326 + 0.421875 * 0.99864 * 2 ≈ 1.0009 of
        // the width, so a sliver under 0.1 pixel wide on a 75-wide frame can fall just past
        // frame.right.
        bezier4Path.cubicTo(frame.left+ frame.width() * 1.03260f, frame.top+ frame.height() * 0.43565f, frame.left+ frame.width() * 0.99864f, frame.top+ frame.height() * 0.11647f, frame.left+ frame.width() * 0.99864f, frame.top+ frame.height() * 0.11647f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.99864f, frame.top+ frame.height() * 0.11647f, frame.left+ frame.width() * 0.64218f, frame.top+ frame.height() * 0.05678f, frame.left+ frame.width() * 0.42674f, frame.top+ frame.height() * 0.34429f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.21130f, frame.top+ frame.height() * 0.63180f, frame.left+ frame.width() * 0.25639f, frame.top+ frame.height() * 0.85402f, frame.left+ frame.width() * 0.25639f, frame.top+ frame.height() * 0.85402f);
        bezier4Path.close();
        // Second contour. Under the even-odd rule set below, wherever it lies inside the first
        // contour its interior stays unpainted.
        bezier4Path.moveTo(frame.left+ frame.width() * 0.33992f, frame.top+ frame.height() * 0.79054f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.38750f, frame.top+ frame.height() * 0.79429f, frame.left+ frame.width() * 0.65040f, frame.top+ frame.height() * 0.80632f, frame.left+ frame.width() * 0.78784f, frame.top+ frame.height() * 0.62913f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.93934f, frame.top+ frame.height() * 0.43382f, frame.left+ frame.width() * 0.92544f, frame.top+ frame.height() * 0.17789f, frame.left+ frame.width() * 0.92544f, frame.top+ frame.height() * 0.17789f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.92544f, frame.top+ frame.height() * 0.17789f, frame.left+ frame.width() * 0.63522f, frame.top+ frame.height() * 0.17789f, frame.left+ frame.width() * 0.47882f, frame.top+ frame.height() * 0.38047f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.38036f, frame.top+ frame.height() * 0.50801f, frame.left+ frame.width() * 0.34786f, frame.top+ frame.height() * 0.63722f, frame.left+ frame.width() * 0.33729f, frame.top+ frame.height() * 0.71545f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.36697f, frame.top+ frame.height() * 0.67535f, frame.left+ frame.width() * 0.40597f, frame.top+ frame.height() * 0.62800f, frame.left+ frame.width() * 0.45561f, frame.top+ frame.height() * 0.57306f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.45626f, frame.top+ frame.height() * 0.57234f, frame.left+ frame.width() * 0.45626f, frame.top+ frame.height() * 0.57234f, frame.left+ frame.width() * 0.45692f, frame.top+ frame.height() * 0.57161f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.51701f, frame.top+ frame.height() * 0.50531f, frame.left+ frame.width() * 0.58136f, frame.top+ frame.height() * 0.44766f, frame.left+ frame.width() * 0.64574f, frame.top+ frame.height() * 0.39891f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.66830f, frame.top+ frame.height() * 0.38182f, frame.left+ frame.width() * 0.68927f, frame.top+ frame.height() * 0.36706f, frame.left+ frame.width() * 0.70812f, frame.top+ frame.height() * 0.35465f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.71474f, frame.top+ frame.height() * 0.35029f, frame.left+ frame.width() * 0.72064f, frame.top+ frame.height() * 0.34652f, frame.left+ frame.width() * 0.72574f, frame.top+ frame.height() * 0.34337f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.72884f, frame.top+ frame.height() * 0.34145f, frame.left+ frame.width() * 0.73102f, frame.top+ frame.height() * 0.34014f, frame.left+ frame.width() * 0.73220f, frame.top+ frame.height() * 0.33945f);
        // The only straight segment in this contour: a step of (0.01728, 0.02834) of the frame,
        // about 1.30 by 2.13 pixels, or 2.5 pixels, on a 75 by 75 frame.
        bezier4Path.lineTo(frame.left+ frame.width() * 0.74948f, frame.top+ frame.height() * 0.36779f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.74854f, frame.top+ frame.height() * 0.36834f, frame.left+ frame.width() * 0.74661f, frame.top+ frame.height() * 0.36950f, frame.left+ frame.width() * 0.74375f, frame.top+ frame.height() * 0.37127f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.73892f, frame.top+ frame.height() * 0.37426f, frame.left+ frame.width() * 0.73329f, frame.top+ frame.height() * 0.37785f, frame.left+ frame.width() * 0.72693f, frame.top+ frame.height() * 0.38204f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.70868f, frame.top+ frame.height() * 0.39405f, frame.left+ frame.width() * 0.68832f, frame.top+ frame.height() * 0.40839f, frame.left+ frame.width() * 0.66637f, frame.top+ frame.height() * 0.42502f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.60357f, frame.top+ frame.height() * 0.47258f, frame.left+ frame.width() * 0.54074f, frame.top+ frame.height() * 0.52885f, frame.left+ frame.width() * 0.48214f, frame.top+ frame.height() * 0.59352f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.48150f, frame.top+ frame.height() * 0.59423f, frame.left+ frame.width() * 0.48150f, frame.top+ frame.height() * 0.59423f, frame.left+ frame.width() * 0.48086f, frame.top+ frame.height() * 0.59494f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.42177f, frame.top+ frame.height() * 0.66033f, frame.left+ frame.width() * 0.38012f, frame.top+ frame.height() * 0.72075f, frame.left+ frame.width() * 0.34970f, frame.top+ frame.height() * 0.76439f);
        bezier4Path.cubicTo(frame.left+ frame.width() * 0.34562f, frame.top+ frame.height() * 0.77024f, frame.left+ frame.width() * 0.34237f, frame.top+ frame.height() * 0.78004f, frame.left+ frame.width() * 0.33992f, frame.top+ frame.height() * 0.79054f);
        bezier4Path.close();
        Paint bezier4Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // EVEN_ODD is what turns the overlap of the two contours into a gap rather than a solid
        // fill.
        bezier4Path.setFillType(Path.FillType.EVEN_ODD);
        bezier4Paint.setStyle(Paint.Style.FILL);
        bezier4Paint.setColor(color);
        canvas.drawPath(bezier4Path, bezier4Paint);

        //// Bezier5 Drawing
        RectF bezier5Rect = new RectF(frame.left - 0, frame.top + 0, frame.left - 0 + 36.46f, frame.top + 0 + 53.94f);
        Path bezier5Path = new Path();
        // Single contour. It goes down from (0.03604, 0) to (0.26425, 0.71926), crosses a short
        // line, returns up to (0.05955, 0.03567), runs out to (0.45082, 0.32946), crosses a second
        // short line and curves back to the start.
        bezier5Path.moveTo(frame.left+ frame.width() * 0.03604f, frame.top+ frame.height() * 0.00000f);
        // The x values here are P0 = P1 = P3 = 0.03604 and P2 = -0.04505. That makes x(t) =
        // 0.03604 - 3(1 - t)t² * 0.08109, which is lowest at t = 2/3: 0.03604 - 0.44444 * 0.08109
        // ≈ 0.0000. The curve just touches frame.left without crossing it.
        bezier5Path.cubicTo(frame.left+ frame.width() * 0.03604f, frame.top+ frame.height() * 0.00000f, frame.left+ frame.width() * -0.04505f, frame.top+ frame.height() * 0.29558f, frame.left+ frame.width() * 0.03604f, frame.top+ frame.height() * 0.47546f);
        bezier5Path.cubicTo(frame.left+ frame.width() * 0.11714f, frame.top+ frame.height() * 0.65533f, frame.left+ frame.width() * 0.26425f, frame.top+ frame.height() * 0.71926f, frame.left+ frame.width() * 0.26425f, frame.top+ frame.height() * 0.71926f);
        // Short straight end, a step of (0.00871, -0.03989) of the frame, about 3.1 pixels on a 75
        // by 75 frame.
        bezier5Path.lineTo(frame.left+ frame.width() * 0.27296f, frame.top+ frame.height() * 0.67937f);
        bezier5Path.cubicTo(frame.left+ frame.width() * 0.27296f, frame.top+ frame.height() * 0.67937f, frame.left+ frame.width() * 0.09451f, frame.top+ frame.height() * 0.59295f, frame.left+ frame.width() * 0.05113f, frame.top+ frame.height() * 0.40910f);
        bezier5Path.cubicTo(frame.left+ frame.width() * 0.00775f, frame.top+ frame.height() * 0.22526f, frame.left+ frame.width() * 0.05955f, frame.top+ frame.height() * 0.03567f, frame.left+ frame.width() * 0.05955f, frame.top+ frame.height() * 0.03567f);
        bezier5Path.cubicTo(frame.left+ frame.width() * 0.05955f, frame.top+ frame.height() * 0.03567f, frame.left+ frame.width() * 0.17445f, frame.top+ frame.height() * 0.05931f, frame.left+ frame.width() * 0.27281f, frame.top+ frame.height() * 0.12362f);
        bezier5Path.cubicTo(frame.left+ frame.width() * 0.37117f, frame.top+ frame.height() * 0.18793f, frame.left+ frame.width() * 0.45082f, frame.top+ frame.height() * 0.32946f, frame.left+ frame.width() * 0.45082f, frame.top+ frame.height() * 0.32946f);
        // The second short straight end, about 2.64 by 1.89 pixels, or 3.25 pixels, on a 75 by 75
        // frame.
        bezier5Path.lineTo(frame.left+ frame.width() * 0.48608f, frame.top+ frame.height() * 0.30427f);
        bezier5Path.cubicTo(frame.left+ frame.width() * 0.48608f, frame.top+ frame.height() * 0.30427f, frame.left+ frame.width() * 0.44110f, frame.top+ frame.height() * 0.20391f, frame.left+ frame.width() * 0.32896f, frame.top+ frame.height() * 0.11979f);
        bezier5Path.cubicTo(frame.left+ frame.width() * 0.21681f, frame.top+ frame.height() * 0.03567f, frame.left+ frame.width() * 0.03604f, frame.top+ frame.height() * 0.00000f, frame.left+ frame.width() * 0.03604f, frame.top+ frame.height() * 0.00000f);
        bezier5Path.close();
        Paint bezier5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is a single contour, so the even-odd rule only matters where that contour
        // crosses itself.
        bezier5Path.setFillType(Path.FillType.EVEN_ODD);
        bezier5Paint.setStyle(Paint.Style.FILL);
        bezier5Paint.setColor(color);
        canvas.drawPath(bezier5Path, bezier5Paint);
    }

    /**
     * Converts the mixing icon into a bitmap.
     */
    public static Bitmap imageOfMixingIconLarge(PointF size) {
        // The PointF size is truncated to whole pixels, so 74.9 becomes 74. The frame below keeps
        // the float size, so drawing can run a fraction of a pixel past the bitmap, where it is
        // clipped. Bitmap.createBitmap throws IllegalArgumentException when either truncated size
        // is zero or less, e.g. for any size below 1.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        // This Canvas draws straight into the new bitmap's pixels; nothing keeps it after the
        // method returns.
        Canvas canvas = new Canvas(bitmap);
        // The frame starts at the origin and covers the whole bitmap, so the icon's fractions map
        // onto the bitmap's full width and height. A non-square size stretches the icon.
        drawMixingIconLarge(canvas, new RectF(0, 0, size.x, size.y));

        // Returns the newly created bitmap; no reference to it is kept here.
        return bitmap;
    }

    /**
     * Converts the marker icon into a bitmap.
     */
    public static Bitmap imageOfMarkerIconLarge(PointF size) {
        // Same steps as for the mixing icon: the size is truncated to whole pixels, and
        // createBitmap rejects a width or height below 1.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The marker places its tip at 0.8046 of the height and its shadow from 0.91954 down, so a
        // 75 by 87 size puts them at y 70 and y 80.
        drawMarkerIconLarge(canvas, new RectF(0, 0, size.x, size.y));

        // Hands the new bitmap back to the caller.
        return bitmap;
    }

    /**
     * Converts the leaf into a bitmap.
     */
    public static Bitmap imageOfLeafIconLarge(PointF size) {
        // Truncates the float size to integer pixel dimensions for a mutable ARGB_8888 bitmap,
        // keeping alpha so the translucent shadow stays translucent.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The frame matches the float size, so the leaf's snapped shadow oval is computed from
        // these widths and heights.
        drawLeafIconLarge(canvas, new RectF(0, 0, size.x, size.y));

        // Returns the bitmap; the canvas goes out of scope here.
        return bitmap;
    }

    /**
     * Resizes the frame specified according to specified resizing behavior.
     * @param resizing resizingBehaviour
     *
     * @return the resized rectangle
     */
    public static RectF resizingBehaviorApply(ResizingBehavior resizing, RectF rect, RectF target) {
        // Compared first. RectF.equals returns false for a null target, so a null target reaches
        // the next check instead of failing here; a null rect throws NullPointerException on this
        // call.
        boolean equal = rect.equals(target);

        // Equal rectangles, or a missing target, return the source rect object unchanged rather
        // than a copy.
        if (equal || target == null)
            return rect;

        // Stretch needs no scaling. A null resizing fails this test and then throws
        // NullPointerException at the switch below.
        if (resizing == ResizingBehavior.Stretch) {
            // Returns the same target object, so a caller that changes the result also changes the
            // target.
            return target;
        }

        float newWidth, newHeight;

        PointF sizeSpan = new PointF();
        // Ratios of target size to source size on each axis; e.g. a 75 by 75 rect and a 150 by 100
        // target give (2.0, 1.333). abs keeps the ratios positive for rectangles whose right is
        // less than left or whose bottom is less than top. A zero-width or zero-height rect makes
        // the ratio infinite, or NaN when the target is also zero on that axis.
        sizeSpan.x = Math.abs(target.width() / rect.width());
        sizeSpan.y = Math.abs(target.height() / rect.height());

        // Stays 0 only if the switch reaches default, and no non-null value does, because Stretch
        // has already returned above.
        float scaleFactor = 0.0f;

        switch (resizing) {
            case AspectFit:
                // With the example ratios, min(2.0, 1.333) = 1.333, so 75 by 75 becomes 100 by
                // 100.
                scaleFactor = Math.min(sizeSpan.x, sizeSpan.y);
                break;
            case AspectFill:
                // max(2.0, 1.333) = 2.0 gives 150 by 150, which overflows the 100-high target by
                // 25 above and 25 below.
                scaleFactor = Math.max(sizeSpan.x, sizeSpan.y);
                break;
            case Center:
                // The size stays 75 by 75; only the position changes.
                scaleFactor = 1.0f;
                break;
            default:
                break;
        }

        // Source size times the scale factor. abs keeps the size positive even for an inverted
        // source rect.
        newWidth = Math.abs(rect.width() * scaleFactor);
        newHeight = Math.abs(rect.height() * scaleFactor);

        PointF innerSize = new PointF(newWidth, newHeight);
        // Starts as a zero-size rect at the target's center; with the example target (0, 0, 150,
        // 100) that is the point (75, 50).
        RectF innerFrame = new RectF(target.centerX(), target.centerY(), target.centerX(), target.centerY());
        // Negative insets grow the rect by half the new size on each side, which centers it.
        // AspectFit gives (25, 0, 125, 100), AspectFill (0, -25, 150, 125) and Center (37.5, 12.5,
        // 112.5, 87.5).
        innerFrame.inset(-innerSize.x / 2.0f, -innerSize.y / 2.0f);

        // A freshly built RectF; unlike the early returns, it is neither the rect nor the target
        // object.
        return innerFrame;
    }
}
