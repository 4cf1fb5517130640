package com.jalnotor.cyengine.tools;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class NumberExtensionTest {

    @Test
    public void negatedCompareSortsHighestFirst() {
        List<Double> averages = Arrays.asList(0.251, 0.312, 0.198, 0.312);
        Collections.sort(averages, new Comparator<Double>() {
            @Override
            public int compare(Double a, Double b) {
                return -NumberExtension.compareTo(a, b);
            }
        });
        assertEquals(Arrays.asList(0.312, 0.312, 0.251, 0.198), averages);
        assertEquals(0, NumberExtension.compareTo(3, 3));
    }
}
