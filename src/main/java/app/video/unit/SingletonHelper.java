/*
 * Holds one lazily created shared instance with no state; getInstance locks on the class, so
 * concurrent first calls create one object.
 */
package app.video.unit;

public class SingletonHelper {
    public static SingletonHelper instance;

    public static synchronized SingletonHelper getInstance() {
        SingletonHelper singletonHelper;
        synchronized (SingletonHelper.class) {
            if (instance == null) {
                instance = new SingletonHelper();
            }
            singletonHelper = instance;
        }
        return singletonHelper;
    }
}
