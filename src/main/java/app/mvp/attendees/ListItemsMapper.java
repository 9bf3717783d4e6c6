/*
 * Shared mapping step that unwraps a ListResponse into its items field, returning that field's
 * reference as-is rather than a copy.
 */
package app.mvp.attendees;

import com.brivivel.android.app.model.ListResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ListItemsMapper implements Function {
    public static final ListItemsMapper instance = new ListItemsMapper();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return ((ListResponse) obj).items;
    }
}
