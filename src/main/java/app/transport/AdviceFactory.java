package app.transport;

/**
 * Makes the Advice that a Bayeux message's advice property is read into.
 */
public final class AdviceFactory implements ValueFactory<Advice> {
    @Override
    public Advice invoke() {
        return new Advice();
    }
}
