/*
 * Holds a city's name, color and conference number, and orders cities alphabetically by name.
 */
package com.jalnotor.baseball.android.next.models;

import android.support.annotation.NonNull;

public class City implements Comparable<City> {

    public int conference = 0;
    public String name;
    public String color;

    @Override
    public int compareTo(@NonNull City pCity) {
        if (name != null) {
            if (pCity.name != null) {
                return name.compareTo(pCity.name);
            }
            return 1;
        }
        // A null name sorts first: a null name against a named city gives -1, and two null names
        // compare as equal.
        return pCity.name == null ? 0 : -1;
    }
}
