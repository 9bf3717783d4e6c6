/*
 * Three-argument action that puts a String key and value into the HashMap passed as target; a
 * duplicate key overwrites the earlier value.
 */
package app.transport;

import java.util.HashMap;

public final class PropertyPutHandler implements Action3
{

    @Override
    public void invoke(Object target, Object keyObject, Object valueObject) {

        HashMap<String, String> store = (HashMap<String, String>)target;
        String key = (String)keyObject;
        String value = (String)valueObject;

        store.put(key, value);
    }
}
