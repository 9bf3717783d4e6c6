/*
 * Checks that three guide item types come back equal from a write-then-read parcel round trip, and
 * that a file item's priority map keeps its key order through it. Each test builds an item, passes
 * it through reparcel with that type's CREATOR, and compares the copy with equals.
 */
package com.brivivel.android.app.model.features.items;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Guide items are handed between screens in parcels written and read field by field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeatureItemParcelTest {

    /**
     * Writes the item with flags 0 and reads a new object back through the given creator, so the
     * result is a copy rebuilt only from what writeToParcel put in.
     */
    private static <T extends Parcelable> T reparcel(T item, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            item.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so the creator would read
            // nothing without this rewind.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the parcel to the pool even when writing or reading
            // throws.
            parcel.recycle();
        }
    }

    @Test
    public void fileItemAndExhibitorIndustrySurviveTheirParcelsWithTheirPriorityOrder() {
        // A LinkedHashMap fixes the key order as "manual" then "alphabetical", which the order
        // check below relies on.
        Map<String, Double> priority = new LinkedHashMap<>();
        priority.put("manual", 2.5);
        priority.put("alphabetical", 1.0);

        FileItem file = new FileItem("f1", "Agenda.pdf", "https://files.example/agenda.pdf", 2048L, priority);
        FileItem fileBack = reparcel(file, FileItem.CREATOR);
        assertEquals(file, fileBack);
        // Map equality ignores order, so the keys are also compared as lists: ["manual",
        // "alphabetical"] must come back in that order.
        assertEquals(new ArrayList<>(priority.keySet()), new ArrayList<>(fileBack.getPriority().keySet()));

        ExhibitorIndustry industry = new ExhibitorIndustry("i1", "Robotics", "exhibitor-industry", priority);
        assertEquals(industry, reparcel(industry, ExhibitorIndustry.CREATOR));
    }

    @Test
    public void interactiveMapWithoutATitleSurvivesItsParcel() {
        // the title is optional and null by default, as for a map whose JSON names none
        InteractiveMap map = new InteractiveMap("m1", "interactive-map", null, null,
                Collections.emptyList(), new LinkedHashMap<>());
        // The null title and the empty list and map must survive the round trip as they went in.
        assertEquals(map, reparcel(map, InteractiveMap.CREATOR));
    }
}
