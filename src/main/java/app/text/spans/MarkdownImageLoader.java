/*
 * Returns a drawable for an inline image URL at once and fills it in later. A colored placeholder
 * is sized from a fixed size, from a cached width and height, or from 16 dp, and is wrapped in a
 * WrappedDrawable that Glide's callback later points at the loaded bitmap. Cached sizes come from
 * a JSON map stored in preferences under "imageSize", whose values are a comma-separated width,
 * height and millisecond timestamp. The size map is static, so every loader shares it, and each
 * new loader reloads the stored entries into it.
 */
package app.text.spans;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brivivel.zoom.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.ZMGlideUtil;

import java.util.HashMap;
import java.util.Map;

import us.zoom.androidlib.util.UIUtil;

public class MarkdownImageLoader{

    public int fixedSize;
    public Context context;
    public static class ImageSizeCache {
        /**
         * Keyed by image URL, with values shaped like "120,80,t" where t is in milliseconds; in
         * this class only loadSizeCache adds to it.
         */
        public static Map<String,String> sizes = new HashMap<>();
        public ImageSizeCache(){
            loadSizeCache();
        }
        public final void loadSizeCache() {
            String sizeCacheStr = PreferenceUtil.readStringValue("imageSize", "");
            if (!TextUtils.isEmpty(sizeCacheStr)) {
                try {
                    Map<String,String> sizeCache =
                            new Gson().fromJson(sizeCacheStr,
                                    new TypeToken<Map<String, String>>() {
                                    }.getType());
                    if (sizeCache != null) {
                        // The inner catch skips any entry that can't be parsed, such as a value
                        // with fewer than three fields. A JSON parse failure leaves the map as it
                        // was.
                        for (Map.Entry<String, String> entry : sizeCache.entrySet()) {
                            String v = entry.getValue();
                            try {
                                if (!TextUtils.isEmpty(v) ) {
                                    String[] r = v.split(",");
                                    long   now = System.currentTimeMillis();
                                    long   l    = Long.valueOf(r[2]);
                                    // Keeps an entry when its third field is less than 604,800,000
                                    // ms (7 days) before now.
                                    if ((now - l)<7*24*60*60*1000L )
                                        sizes.put(entry.getKey(),entry.getValue());
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }
                }catch (Exception ex){
                    
                }
            }

        }

    }
    public ImageSizeCache imageSizeCache = new ImageSizeCache();
    public interface ImageLoadListener {

    }

    public MarkdownImageLoader(Context context){
        this.context = context;
        this.fixedSize = -1;
    }

    public MarkdownImageLoader(Context context,int fixedSize){
        this.context = context;
        this.fixedSize = fixedSize;
    }

    public Drawable loadImageDrawable(final String url) {
        int width =-1;
        int height = -1;
        // Width and height are read in two separate lookups, and each stays -1 when the entry is
        // missing or its field doesn't parse.
        String         v = imageSizeCache.sizes.get(url);
        if(!TextUtils.isEmpty(v)) {
            try {
                String[] r = v.split(",");
                width = Integer.valueOf(r[0]);
            } catch (Exception ex){

            }
        }

        v = imageSizeCache.sizes.get(url);
        if(!TextUtils.isEmpty(v)) {
            try {
                String[] r = v.split(",");
                height = Integer.valueOf(r[1]);
            } catch (Exception ex){

            }
        }

        Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.zm_mm_markdown_inline_img_place_holder_color));
        // A fixedSize above zero gives a square. Otherwise each side uses its cached value if
        // positive and 16 dp if not; for example, a cached "120,0,t" gives width 120 and a 16 dp
        // height.
        if(fixedSize>0)
            drawable.setBounds(0, 0, fixedSize, fixedSize);
        else
            drawable.setBounds(0, 0, width>0?width:UIUtil.dip2px(context, 16), height>0?height:UIUtil.dip2px(context, 16));
        final WrappedDrawable wrappedDrawable = new WrappedDrawable(drawable);
        // The wrapper takes the placeholder's bounds, and the loaded bitmap later gets the same
        // bounds, so the image is drawn in the placeholder's box whatever its own pixel size.
        wrappedDrawable.setBounds(drawable.getBounds());


        // DiskCacheStrategy.DATA keeps the downloaded source data on disk rather than the decoded
        // result.
        final RequestOptions options = new RequestOptions()
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        ZMGlideUtil.getGlideRequestManager(context).setDefaultRequestOptions(options).asBitmap().load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Drawable bitmapDrawable = new BitmapDrawable(context.getResources(), resource);
                        bitmapDrawable.setBounds(wrappedDrawable.getBounds());
                        // Swapping in the bitmap takes effect the next time the wrapper is drawn.
                        wrappedDrawable.drawable = bitmapDrawable;
                    }

                });
        return wrappedDrawable;
    }

}
