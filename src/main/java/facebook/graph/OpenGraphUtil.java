/*
 * Static helpers for sharing and collection code. They cover a lazily created app-events logger;
 * membership, copy and array conversion for the dexx persistent collections; a float clamp; and
 * recursive conversion of Open Graph share values into org.json values. The cached logger is the
 * only state, and every caller of getSharedInstance shares it. The collection helpers work only
 * through forEach and builders, so containsAll relies on containsItem. toJsonValue calls itself
 * for each nested object entry and list item.
 */
package facebook.graph;

import android.content.Context;
import android.net.Uri;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.share.internal.OpenGraphJSONUtility.PhotoJSONProcessor;
import com.github.andrewoma.dexx.collection.Builder;
import com.github.andrewoma.dexx.collection.Function;
import com.github.andrewoma.dexx.collection.HashSet;
import com.github.andrewoma.dexx.collection.Set;
import com.github.andrewoma.dexx.collection.Traversable;
import com.github.andrewoma.dexx.collection.internal.base.Break;

import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.ShareOpenGraphValueContainer;
import com.facebook.share.model.SharePhoto;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenGraphUtil {
    /**
     * getSharedInstance fills this on first use and returns the same logger from then on.
     */
    public static InternalAppEventsLogger instance;

    public static InternalAppEventsLogger getSharedInstance(Context context) {
        // Locking on the class keeps the null check and the creation together, so concurrent first
        // calls through this method create a single logger.
        synchronized (OpenGraphUtil.class) {
            // With no context given, this falls back to the SDK's application context, which
            // requires the SDK to be initialised first.
            if (context == null) {
                Validate.sdkInitialized();
                context = FacebookSdk.getApplicationContext();
            }
            if (context == null) {
                return null;
            } else {
                // The logger is bound to whichever context first reaches this point; contexts
                // passed on later calls are not used once it exists.
                if (OpenGraphUtil.instance == null) {
                    Validate.sdkInitialized();
                    String applicationId = FacebookSdk.getApplicationId();
                    OpenGraphUtil.instance = new InternalAppEventsLogger(context, applicationId);
                }
                return OpenGraphUtil.instance;
            }
        }
    }

    /**
     * forEach has no early exit, so a match throws the shared Break instance out of the callback;
     * catching it means found, and a full pass without it means absent.
     */
    public static <E> boolean containsItem(final Traversable<E> set, final Object item) {
        try {
            // StopTraversal ends the traversal as soon as a match is found
            set.forEach(new Function<E, Object>() {
                @Override
                public Object invoke(E o) {
                    // equals is called on the set's element, with the searched item as argument.
                    if (o.equals(item)) {
                        throw Break.instance;
                    }
                    return null;
                }
            });
        } catch (Break x) {
            return true;
        }
        return false;
    }

    /**
     * Calls containsItem once per element, so each check walks the set again; an empty collection
     * yields true.
     */
    public static <E> boolean containsAll(Traversable<E> set, final Collection<?> collection) {
        for (Object item : collection) {
            if (!containsItem(set, item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Duplicates in the iterable collapse into one entry because they go into a hash set builder.
     */
    public static <E> Set<E> copyOf(Iterable<E> iterable) {
        Builder<E, HashSet<E>> builder = HashSet.<E>factory().newBuilder();
        for (E item : iterable) {
            builder.add(item);
        }
        return builder.build();
    }

    /**
     * The argument order is max before min: clamp(5, 1, 0) takes max(5, 0) = 5, then min(5, 1) =
     * 1.
     */
    public static float clamp(float x, float max, float min) {
        return Math.min(Math.max(x, min), max);
    }

    public static <E> Set<E> emptySet() {
        HashSet empty = HashSet.empty();
        return empty;
    }

    /**
     * As with Collection.toArray, a too-short array is replaced by a new one of the same component
     * type and exact size; a long enough one is filled from index 0, and slots past size keep
     * their old values.
     */
    public static <T, E> T[] toArray(Traversable<E> set, T[] array) {
        int size = set.size();
        if (array.length < size) {
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        // This is a one-element array so the anonymous callback can advance the write index, since
        // captured locals must be final.
        final int[] counter = new int[] { 0 };
        final T[] target = array;
        set.forEach(new Function<E, Object>() {
            @Override
            public Object invoke(E e) {
                target[counter[0]] = (T) e;
                ++counter[0];
                return null;
            }
        });
        return array;
    }

    /**
     * Maps null to JSONObject.NULL, passes strings, booleans and numbers through, and recurses
     * into Open Graph objects and lists; any other type throws IllegalArgumentException.
     */
    public static Object toJsonValue(Object o, PhotoJSONProcessor openGraphJsonCallback) throws JSONException {
        if (o == null) {
            return JSONObject.NULL;
        } else if (o instanceof String || o instanceof Boolean || o instanceof Double || o instanceof Float || o instanceof Integer || o instanceof Long) {
            return o;
        } else if (o instanceof SharePhoto) {
            // The callback is only tested for null and never invoked; without one, a photo becomes
            // a Java null rather than JSONObject.NULL.
            if (openGraphJsonCallback != null) {
                SharePhoto photo = (SharePhoto) o;
                Uri imageUri = photo.getImageUrl();
                // Only photos with a web image URI are kept, serialised as an object holding their
                // url.
                if (!Utility.isWebUri(imageUri)) {
                    throw new FacebookException("Only web images may be used in OG objects shared via the web dialog");
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("url", imageUri.toString());
                } catch (JSONException e) {
                    throw new FacebookException("Unable to attach images", e);
                }
                return jsonObject;
            }
            return null;
        } else if (o instanceof ShareOpenGraphObject) {
            ShareOpenGraphValueContainer<?, ?> container = (ShareOpenGraphObject) o;
            JSONObject jsonObject = new JSONObject();
            // Every key of the container is converted recursively, so nested objects and photos
            // follow the same rules.
            for (String key : container.keySet()) {
                jsonObject.put(key, toJsonValue(container.get(key), openGraphJsonCallback));
            }
            return jsonObject;
        } else if (o instanceof List) {
            List<Object> list = (List<Object>) o;
            JSONArray array = new JSONArray();
            for (Object item : list) {
                array.put(toJsonValue(item, openGraphJsonCallback));
            }
            return array;
        }

        throw new IllegalArgumentException("Invalid object found for JSON serialization: " + o.toString());
    }

}
