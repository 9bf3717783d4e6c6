/*
 * Accepts a rank only when place lies in 1..10 and score is positive, e.g. (10, 5) is valid while
 * (11, 5) and (3, 0) are not.
 */
package app.dormeria;

import androidx.core.util.Supplier;

public final class ValidRankSupplier implements Supplier<Boolean> {
    public final int place;
    public final int score;

    public ValidRankSupplier(int place, int score) {
        this.place = place;
        this.score = score;
    }

    @Override
    public Boolean get() {
        return place > 0 && place <= 10 && score > 0;
    }
}
