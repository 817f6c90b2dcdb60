package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

import cz.jalmevel.lovochemie.LoadBitmapAsyncTask;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.util.EmptinessChecker;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

/**
 * For displaying picture or product or consultant
 * <p/>
 */
public class CircleImageWidget extends NoIdDynamicWidget<CircleImageWidget.AppCompatImageViewHolder> {

    public final Uri imageUri;

    @DrawableRes
    public final int image;

    @ColorRes
    public final int tint;

    /**
     * The fallback shown when the URI is empty is always the mixing icon tinted blue.
     */
    public CircleImageWidget(Uri imageUri) {
        this.image = R.drawable.ic_mixing;
        this.tint = R.color.blueLovo;
        this.imageUri = imageUri;
    }


    @Override
    public int getViewLayoutId() {
        return R.layout.widget_circle_image;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, AppCompatImageViewHolder holder) {
        super.map(context, mapperContext, holder);
        if (EmptinessChecker.isNotEmpty(imageUri)) {
            // A new load task starts on every map call; with a URI no tint is applied, and a tint
            // left by an earlier bind of the view is cleared.
            holder.imageView.clearColorFilter();
            new LoadBitmapAsyncTask(holder.imageView).execute(imageUri);
        } else {
            holder.imageView.setImageResource(image);
            holder.imageView.setColorFilter(ContextCompat.getColor(context, tint));
        }
    }

    // utility method to crop bitmap from all four sides
    public static Bitmap createTrimmedBitmap(Bitmap bmp)
    {
        // Crops away fully transparent rows and columns on all four sides. Any pixel not exactly
        // Color.TRANSPARENT counts as content, so partly transparent pixels are kept.
        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();

        // LOGIC FOR GETTING THE FIRST NON-TRANSPARENT PIXEL FROM LEFT, RIGHT, TOP, BOTTOM

        int smallX=0, largeX = imgWidth, smallY = 0, largeY = imgHeight;
        int i,j;

        // init first and last pixels variables to use inside the loops with semantics of first==smallest and last==largest
        int firstX = imgWidth - smallX;
        int firstY = imgHeight - smallY;
        // firstX and firstY start at full size and shrink to the smallest opaque column and row;
        // lastX and lastY hold distances from the right and bottom edges, not coordinates.
        int lastX = largeX;
        int lastY = largeY;

        // Scans every pixel, so cost grows with width times height. Example: width 10 with opaque
        // pixels only in columns 2 to 6 gives firstX 2 and lastX 3, so the cropped width is 10 - 2
        // - 3 = 5.
        for(i=0;i<imgWidth;i++) {

            for(j=0;j<imgHeight;j++) {

                if(bmp.getPixel(i, j) != Color.TRANSPARENT) {

                    if(i - smallX < firstX)
                    {
                        firstX = i - smallX; // finds the first opaque pixel from left
                    }

                    if(largeX - 1 - i < lastX)
                    {
                        lastX = largeX - 1 - i; // finds the first opaque pixel from right
                    }

                    if(j - smallY <firstY)
                    {
                        firstY = j - smallY; // finds the first opaque pixel from top
                    }

                    if(largeY - 1 - j < lastY)
                    {
                        lastY = largeY - 1 - j; // finds the first opaque pixel from bottom
                    }
                }
            }
        }
        // a fully transparent bitmap has nothing to crop
        if (firstX == imgWidth) {
            return bmp;
        }
        // create new bitmap with first and last opaque pixels in each direction
        bmp = Bitmap.createBitmap(bmp, firstX, firstY, imgWidth - firstX - lastX, imgHeight - firstY - lastY);

        return bmp;

    }


    @Override
    public AppCompatImageViewHolder createViewHolder(View view) {
        AppCompatImageViewHolder holder = new AppCompatImageViewHolder();
        holder.imageView = (RoundedImageView) view.findViewById(R.id.image);
        return holder;
    }


    public static class AppCompatImageViewHolder extends ViewHolder {

        public RoundedImageView imageView;
    }
}
