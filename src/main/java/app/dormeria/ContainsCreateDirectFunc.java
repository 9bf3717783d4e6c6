/*
 * Reports whether a permission set holds the exact, case-sensitive string "createDirect"; a null
 * set throws instead of returning false.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Function;

import java.util.Set;

public final class ContainsCreateDirectFunc implements Function<Set<String>, Boolean> {

    public static final ContainsCreateDirectFunc instance = new ContainsCreateDirectFunc();

    @Override
    public Boolean apply(Set<String> permissions) {
        return permissions.contains("createDirect");
    }
}
