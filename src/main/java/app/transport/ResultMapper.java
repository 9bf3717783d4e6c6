/*
 * Maps a PropertyBag to its serialized form using a PropertyBagMapFiller.
 */
package app.transport;

public final class ResultMapper implements Invocable {
    @Override
    public Object invoke(Object s) {
        return IdGenerator2.serialize((PropertyBag) s, new PropertyBagMapFiller());
    }
}
