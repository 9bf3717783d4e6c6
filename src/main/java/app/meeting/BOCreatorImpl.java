/*
 * Implements IBOCreator; the constructor ignores its id and keeps no state.
 */
package app.meeting;

import us.zoom.sdk.IBOCreator;

public class BOCreatorImpl implements IBOCreator {

    public BOCreatorImpl(long id) {
    }

}
