package app.epics2;

import com.brivivel.android.app.model.ListResponse;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

public final class FilterNotNullItemsFunction implements Function {

    public static final FilterNotNullItemsFunction instance = new FilterNotNullItemsFunction();

    @Override
    public Object apply(Object value) throws Throwable {
        // Drops null entries from the response items so later steps never see null norlarix.
        return Utils.filterNotNull(((ListResponse) value).items);
    }
}
