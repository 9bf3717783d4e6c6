package app.transport;

public final class PropertyPutHandler implements Action3
{

    @Override
    public void invoke(Object target, Object keyObject, Object valueObject) {

        // Wrong argument types throw ClassCastException; key and value reach put unchanged, null
        // included.
        PropertyStore store = (PropertyStore)target;
        String key = (String)keyObject;
        String value = (String)valueObject;

        store.put(key, value);
    }
}
