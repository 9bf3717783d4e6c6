/*
 * Sets the owner's input to the captured input and then resolves the promise with null.
 */
package app.transport;

import fm.lanvozo.IAction0;
import fm.lanvozo.Promise;
import fm.lanvozo.SourceInput;

/**
 * The action executed to attach an input.
 */
public class SourceAttachAction implements IAction0 {

    public final SourceInput input;
    public final MediaSourceHolder owner;
    public final Promise promise;

    public SourceAttachAction(MediaSourceHolder owner, SourceInput input, Promise promise) {
        this.owner = owner;
        this.input = input;
        this.promise = promise;
    }

    @Override
    public void invoke() {

        // The input is stored before the promise resolves, so anything that waits on that promise
        // finds it already in place.
        owner.input = input;
        promise.resolve(null);
    }
}
