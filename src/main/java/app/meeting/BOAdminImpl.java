/*
 * Implements IBOAdmin; the constructor ignores its id and keeps no state.
 */
package app.meeting;

import us.zoom.sdk.IBOAdmin;

public class BOAdminImpl implements IBOAdmin {

    public BOAdminImpl(long id) {
    }
}
