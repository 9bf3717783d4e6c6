/*
 * Maps an incoming boolean to true only when it is true and the flag captured at construction is
 * false; both values are unboxed.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Function;

public final class AndNotFunction implements Function<Boolean, Boolean> {
    public final Boolean flag;

    public AndNotFunction(Boolean flag) {
        this.flag = flag;
    }

    @Override
    public Boolean apply(Boolean aBoolean) {
        return aBoolean && !flag;
    }
}
