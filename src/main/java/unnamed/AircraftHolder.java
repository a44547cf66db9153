/*
 * Pairs the image view with the Picasso instance that loads into it, so both can be handed on as
 * one value.
 */
package unnamed;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** The view that shows an aircraft's picture and the loader that fills it. */
public final class AircraftHolder {
    public final ImageView imageView;
    public final Picasso imageLoader;

    public AircraftHolder(ImageView imageView, Picasso imageLoader) {
        this.imageView = imageView;
        this.imageLoader = imageLoader;
    }
}
