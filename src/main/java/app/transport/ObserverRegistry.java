/*
 * Keeps a map guarded by a lock supplied by the caller, along with a cached array of the map's
 * values. register passes the object to AsciiDecoder.removeKey on the map and then rebuilds the
 * cache under the lock. clear empties both the map and the cache. getValues reads the cache
 * without locking.
 */
package app.transport;

import java.util.HashMap;
import java.util.Iterator;

public class ObserverRegistry {

    public Object lock;

    public HashMap map = new HashMap();

    public Object[] values;

    public ObserverRegistry(Object lock) {
        this.lock = lock;
    }
    
    public void register(Object obj) {
     
        synchronized (lock) {
            
            AsciiDecoder.removeKey(map, obj);
        
            rebuildValues();
        }
    }
    
    public boolean addIfAbsent(Object obj, ValueHolder3 ptr) {
        synchronized (lock) {
            return AsciiDecoder.tryGet(map, obj, ptr);
        }
    }
    
    public void clear() {
        
        synchronized (lock) {
            
            map.clear();
            
            values = null;
        }
    }
    
    public Object[] getValues() {

        // Before the first rebuild, or after clear, an empty CandidatePair array is returned
        // instead of null.
        return values == null
                ? new CandidatePair[0]
                : values;
    }
    
    /**
     * register calls this under the lock. It copies the values in iteration order into a
     * CandidatePair array, so storing a value of another type throws ArrayStoreException.
     */
    public final void rebuildValues()  {
        
        CandidatePair[] arr = 
                new CandidatePair[map.size()];
        
        
        int i = 0;
        
        Iterator<Object> iter = 
                map.values().iterator();
        
        while (iter.hasNext()) {
            
            ((Object[]) arr)[i++] = 
                iter.next();
        }
        
        values = arr;
    }
    
}
