package com.jalnotor.cyengine.tools;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {

    @Test
    public void pluralizeAddsAnSExceptForOne() {
        assertEquals("run", Strings.pluralize("run", 1));
        assertEquals("runs", Strings.pluralize("run", 0));
        assertEquals("runs", Strings.pluralize("run", 2));
    }

    @Test
    public void ucfirstCapitalizesOnlyTheFirstLetter() {
        assertEquals("The Bears win", Strings.ucfirst("the Bears win"));
        assertEquals("", Strings.ucfirst(""));
    }

    @Test(expected = IOException.class)
    public void getStringFromAssetsThrowsForAMissingFile() throws IOException {
        Strings.getStringFromAssets(RuntimeEnvironment.getApplication(), "data/none.json");
    }
}
