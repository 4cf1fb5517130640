/*
 * Loads the persona data through a PersonaEngine under Robolectric and checks every summary
 * pattern in the regular, playoff, end and playoff-end lists against two team names.
 */
package com.jalnotor.cyengine.persona;

import static org.junit.Assert.assertTrue;

import com.jalnotor.cyengine.persona.samples.PersonaSummarySample;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * data/persona.json's game summaries, which the engine fills with String.format: a pattern that
 * names one team or none still gives a text with no placeholder left (see PersonaAndBillyTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonaEngineTest {

    @Test
    public void summariesAreFormatPatternsForTwoTeams() {
        // The anonymous subclass gives empty bodies to the two methods it overrides, so only the
        // loaded data matters to the test.
        PersonaEngine engine = new PersonaEngine() {
            @Override
            public void addArbitraryFanMessage(@NotNull String message) {
            }

            @Override
            public void createNewSeasonMessage() {
            }
        };
        engine.loadPersonaData(RuntimeEnvironment.getApplication());
        PersonaData data = engine.personaData;
        List<PersonaSummarySample> summaries = new ArrayList<>();
        summaries.addAll(data.getListMessagesSummary());
        summaries.addAll(data.getListMessagesPlayoffsSummary());
        summaries.addAll(data.getListMessagesEndSummary());
        summaries.addAll(data.getListMessagesPlayoffsEndSummary());
        for (PersonaSummarySample sample : summaries) {
            // String.format ignores extra arguments, so a pattern naming one team formats without
            // error and fails the assertion, while a pattern asking for a third argument throws
            // here.
            String text = String.format(sample.getMessage(), "the Home Hawks", "the Away Owls");
            assertTrue(text, text.contains("the Home Hawks") && text.contains("the Away Owls"));
        }
    }
}
