package com.jalnotor.cyengine.billy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalnotor.cyengine.persona.samples.PersonaBillySample;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * data/billy.json as the article engine reads it: every paragraph list is filled, and the
 * condition filters leave a choice for any article.
 */
@RunWith(RobolectricTestRunner.class)
public class BillyEngineTest {

    private BillyData data;

    @Before
    public void setUp() {
        BillyEngine engine = new BillyEngine() {
        };
        engine.loadBillyData(RuntimeEnvironment.getApplication());
        data = engine.billyData;
    }

    @Test
    public void loadsEveryParagraphList() {
        List<List<PersonaBillySample>> lists = Arrays.asList(data.getListArticleTitles(),
                data.getListIntroductionsBatter(), data.getListIntroductionsPitcher(), data.getListSummaries(),
                data.getListStatisticsBatter(), data.getListStatisticsPitcher(), data.getListConclusionsBatter(),
                data.getListConclusionsPitcher(), data.getListAllStarTitles(), data.getListAllStarMessages());
        for (List<PersonaBillySample> list : lists) {
            assertNotNull(list);
            assertFalse(list.isEmpty());
        }
    }

    @Test
    public void everyArticleFindsATitleAndAConclusion() {
        // Titles: -1 any article, 1 batter, 2 pitcher. Conclusions: -1 any player.
        assertTrue(hasCondition(data.getListArticleTitles(), -1, 1));
        assertTrue(hasCondition(data.getListArticleTitles(), -1, 2));
        assertTrue(hasCondition(data.getListConclusionsBatter(), -1, -1));
        assertTrue(hasCondition(data.getListConclusionsPitcher(), -1, -1));
    }

    private static boolean hasCondition(List<PersonaBillySample> samples, int condition, int otherCondition) {
        for (PersonaBillySample sample : samples) {
            if (sample.getCondition() == condition || sample.getCondition() == otherCondition) {
                return true;
            }
        }
        return false;
    }
}
