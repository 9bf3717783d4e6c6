/*
 * Holds an organization name rather than an id and, each time apply is invoked, passes it to the
 * supplied Logbook.Book's organization-unfollow logging call.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

/**
 * <strong>Organization unfollowed</strong>
 */
public final class OrganizationUnfollowAction implements Logbook.Action {

    public final String organizationName;

    public OrganizationUnfollowAction(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logOrganizationUnfollow(organizationName);
    }
}
