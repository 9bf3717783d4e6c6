/*
 * Action that casts its three arguments and sets the named string property on a PropertyBag.
 */
package app.transport;

public final class PropertySetter implements Action3 {

    @Override
    public void invoke(Object instance, Object name, Object value) {
        ((PropertyBag) instance).setProperty(
                (String) name,
                (String) value);
    }

}
