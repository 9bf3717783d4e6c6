/*
 * Orders advertisements by their rev values using the natural ordering of whatever rev() returns,
 * through one shared stateless instance.
 */
package app.ads.order;

import com.brivivel.android.app.model.ads.Advertisement;

import java.util.Comparator;

public final class AdComparator implements Comparator<Advertisement> {

    public static final AdComparator INSTANCE = new AdComparator();

    @Override
    public int compare(Advertisement left, Advertisement right) {
        return left.rev().compareTo(right.rev());
    }
}
