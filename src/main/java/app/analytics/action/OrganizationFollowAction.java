/*
 * Holds an organization id and, each time apply is invoked, passes it unchanged to the supplied
 * Logbook.Book's organization-follow logging call.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

/**
 * <strong>Organization followed</strong>
 */
public final class OrganizationFollowAction implements Logbook.Action {

    public final String organizationId;

    public OrganizationFollowAction(String organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logOrganizationFollow(organizationId);
    }
}
