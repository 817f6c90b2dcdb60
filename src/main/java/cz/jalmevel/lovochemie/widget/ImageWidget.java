/*
 * Shows an image in an AppCompatImageView, either loaded from a URI or taken from a tinted
 * drawable resource. The URI constructor also sets ic_mixing tinted blueLovo, which is used when
 * that URI turns out empty. The resource constructor leaves the URI null, so map always takes the
 * drawable path for it.
 */
package cz.jalmevel.lovochemie.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import cz.jalmevel.BaseApp;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.util.EmptinessChecker;
import cz.jalmevel.widget.dynamics.MapperContext;
import cz.jalmevel.widget.dynamics.NoIdDynamicWidget;
import cz.jalmevel.widget.dynamics.ViewHolder;

/**
 * For displaying picture or product or consultant
 * <p/>
 */
public class ImageWidget extends NoIdDynamicWidget<ImageWidget.AppCompatImageViewHolder> {

    public final int height;
    public final Uri imageUri;

    /**
     * Drawn only when imageUri is empty, with tint applied as a color filter.
     */
    @DrawableRes
    public final int image;

    @ColorRes
    public final int tint;

    public ImageWidget(int image, int tint, int height) {
        this.image = image;
        this.tint = tint;
        this.height = height;
        imageUri = null;
    }

    /**
     * The fallback drawable and tint are fixed here; only the URI and height come from the caller.
     */
    public ImageWidget(Uri imageUri, int height) {
        this.image = R.drawable.ic_mixing;
        this.tint = R.color.blueLovo;
        this.height = height;
        this.imageUri = imageUri;
    }


    @Override
    public int getViewLayoutId() {
        return R.layout.widget_image;
    }

    @Override
    public void map(Context context, MapperContext mapperContext, AppCompatImageViewHolder holder) {
        super.map(context, mapperContext, holder);
        // A null or empty URI, as judged by EmptinessChecker, falls through to the drawable
        // branch.
        if (EmptinessChecker.isNotEmpty(imageUri)) {
            // Loads through the shared Picasso instance, showing the loading placeholder until
            // done and the error placeholder if the load fails. A tint left by an earlier bind of
            // the view is cleared.
            holder.imageView.clearColorFilter();
            BaseApp.getPicasso().load(imageUri).placeholder(R.drawable.placeholder_loading).error(R.drawable.placeholder_error).into(holder.imageView);
        } else {
            holder.imageView.setImageResource(image);
            // The tint is resolved with the bind context and laid over the whole drawable as a
            // color filter.
            holder.imageView.setColorFilter(ContextCompat.getColor(context, tint));
        }
    }

    @Override
    public AppCompatImageViewHolder createViewHolder(View view) {
        AppCompatImageViewHolder holder = new AppCompatImageViewHolder();
        holder.imageView = (AppCompatImageView) view.findViewById(R.id.image);
        return holder;
    }


    public static class AppCompatImageViewHolder extends ViewHolder {

        public AppCompatImageView imageView;
    }
}
