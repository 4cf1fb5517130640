package com.jalnotor.cyengine.persona;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalnotor.cyengine.persona.samples.PersonaInterviewSample;
import com.jalnotor.cyengine.persona.samples.PersonaSummarySample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * data/persona.json as the engines read it: every list they pick from is filled, and the samples
 * give each placeholder what it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonaEngineTest {

    private PersonaEngine engine;

    @Before
    public void setUp() {
        engine = new PersonaEngine() {
            @Override
            public void addArbitraryFanMessage(@NotNull String message) {
            }

            @Override
            public void createNewSeasonMessage() {
            }
        };
        engine.loadPersonaData(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loadsEveryListThatTheMessagesPickFrom() {
        PersonaData data = engine.personaData;
        List<List<?>> lists = Arrays.<List<?>>asList(data.getListCommentators(), data.getListJournalists(),
                data.getListAnalysts(), data.getListFans(), data.getListMessagesInterview(), data.getListMessagesFan(),
                data.getListMessagesSummary(), data.getListMessagesPlayoffsSummary(), data.getListMessagesEndSummary(),
                data.getListMessagesPlayoffsEndSummary(), data.getListStats(), data.getListInGameResults(),
                data.getListPitcherStats(), data.getListTradeMessages(), data.getListPlayersWeekMessages(),
                data.getListPlayersMonthMessages(), data.getListMvpBatterMessages(), data.getListMvpPitcherMessages(),
                data.getListCloserPitcherMessages(), data.getListEndSeasonMessages(), data.getListDraftMessages(),
                data.getListAllStarMessages());
        for (List<?> list : lists) {
            assertNotNull(list);
            assertFalse(list.isEmpty());
        }
        // The starting summary names a second commentator; the article and the starter stats
        // authors are looked up by id 0.
        assertTrue(data.getListCommentators().size() >= 2);
        assertNotNull(engine.getRandomReporter());
        assertNotNull(engine.getJournalistById(0));
        assertNotNull(engine.getAnalystById(0));
    }

    @Test
    public void fanMessagesExistForAWinAndForALoss() {
        boolean forWin = false;
        boolean forLoss = false;
        for (PersonaInterviewSample sample : engine.personaData.getListMessagesFan()) {
            forWin |= sample.isFromWinner();
            forLoss |= sample.isFromLoser();
        }
        assertTrue(forWin);
        assertTrue(forLoss);
    }

    @Test
    public void interviewPlayerPlaceholdersHaveAPlayerCondition() {
        for (PersonaInterviewSample sample : engine.personaData.getListMessagesInterview()) {
            String message = sample.getMessage();
            if (message.contains("PLAYER2")) {
                assertTrue(message, sample.getCondition2() >= 0 && sample.getCondition2() <= 3);
            }
            if (message.replace("PLAYER2", "").contains("PLAYER")) {
                assertTrue(message, sample.getCondition() >= 0 && sample.getCondition() <= 3);
            }
        }
    }

    @Test
    public void summariesAreFormatPatternsForTwoTeams() {
        PersonaData data = engine.personaData;
        List<PersonaSummarySample> summaries = new ArrayList<>();
        summaries.addAll(data.getListMessagesSummary());
        summaries.addAll(data.getListMessagesPlayoffsSummary());
        summaries.addAll(data.getListMessagesEndSummary());
        summaries.addAll(data.getListMessagesPlayoffsEndSummary());
        for (PersonaSummarySample sample : summaries) {
            String text = String.format(sample.getMessage(), "the Home Hawks", "the Away Owls");
            assertTrue(text, text.contains("the Home Hawks") && text.contains("the Away Owls"));
        }
    }
}
