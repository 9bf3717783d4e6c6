package app.transport;

/**
 * Serializes a PropertyBag through PropertyBagMapFiller. Other argument types throw
 * ClassCastException.
 */
public final class ResultMapper implements Invocable {
    @Override
    public Object invoke(Object s) {
        return CodecUtil.serializeValue((PropertyBag) s, new PropertyBagMapFiller());
    }
}
