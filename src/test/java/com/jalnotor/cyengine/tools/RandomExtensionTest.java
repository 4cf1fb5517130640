package com.jalnotor.cyengine.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RandomExtensionTest {

    @Test
    public void nextIntIncludesBothBounds() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            int value = RandomExtension.nextInt(1, 5);
            assertTrue(value >= 1 && value <= 5);
            seen.add(value);
        }
        assertEquals(5, seen.size());
    }

    @Test
    public void nextDoubleStaysWithinBounds() {
        for (int i = 0; i < 2000; i++) {
            double value = RandomExtension.nextDouble(0.85f, 1.15f);
            assertTrue(value >= 0.85f && value < 1.15f);
        }
    }

    @Test
    public void sNextIntGivesAnIndexBelowTheSize() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 500; i++) {
            seen.add(RandomExtension.sNextInt(3));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(0, 1, 2)), seen);
    }
}
