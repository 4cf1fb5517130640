package com.jalnotor.baseball.android.next.tools;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class ConverterTest {

    @Test
    public void serializedObjectsComeBackEqual() throws Exception {
        HashMap<String, ArrayList<Integer>> save = new HashMap<>();
        save.put("day", new ArrayList<>(Arrays.asList(3, 5, 8)));

        assertEquals(save, Converter.deserialize(Converter.serialize(save)));
    }

    @Test
    public void formatSecondsCountWithHoursPadsEachPart() {
        assertEquals("01:02:05", Converter.formatSecondsCountWithHours(3725));
        assertEquals("00:00:59", Converter.formatSecondsCountWithHours(59));
        assertEquals("23:59:59", Converter.formatSecondsCountWithHours(86399));
    }
}
