package cards.digitalstar.digitalstarandroid.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * One Picasso for the whole app, built on first use.
 */
public class PicassoCache {
    private static Picasso picassoInstance;

    public static synchronized Picasso getPicassoInstance(Context context) {
        if (picassoInstance == null) {
            picassoInstance = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picassoInstance;
    }
}
