/*
 * Abstract ContentProvider base whose only addition is the shared constant baseValue.
 */
package app.provider;

import android.content.ContentProvider;

public abstract class BaseProvider extends ContentProvider {

    public static final int baseValue = 0;
}
