/*
 * Holds the ImageView of a list row showing an image.
 */
package cz.jalmevel.widget.dynamics;

import android.widget.ImageView;

public class ImageViewHolder extends ViewHolder {
    public ImageView imageView;
}
