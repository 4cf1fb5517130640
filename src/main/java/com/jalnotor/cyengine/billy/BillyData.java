/*
 * Holds the text samples the engine draws from, grouped by purpose: all-star titles and messages,
 * article titles, summaries, and batter or pitcher introductions, statistics and conclusions.
 * BillyEngine fills every list in one Gson parse of the bundled JSON. There are no setters, and
 * each getter hands back the stored list itself.
 */
package com.jalnotor.cyengine.billy;

import com.jalnotor.cyengine.persona.samples.PersonaBillySample;

import java.util.List;

public class BillyData {

    /**
     * Gson matches fields by name, so these names must equal the JSON keys; a key missing from the
     * file leaves its list null rather than empty.
     */
    private List<PersonaBillySample> listAllStarTitles;
    private List<PersonaBillySample> listAllStarMessages;
    private List<PersonaBillySample> listArticleTitles;

    private List<PersonaBillySample> listIntroductionsBatter;
    private List<PersonaBillySample> listIntroductionsPitcher;
    private List<PersonaBillySample> listSummaries;
    private List<PersonaBillySample> listStatisticsBatter;
    private List<PersonaBillySample> listStatisticsPitcher;
    private List<PersonaBillySample> listConclusionsBatter;
    private List<PersonaBillySample> listConclusionsPitcher;

    public List<PersonaBillySample> getListIntroductionsBatter() {
        return listIntroductionsBatter;
    }

    public List<PersonaBillySample> getListIntroductionsPitcher() {
        return listIntroductionsPitcher;
    }

    public List<PersonaBillySample> getListSummaries() {
        return listSummaries;
    }

    public List<PersonaBillySample> getListStatisticsBatter() {
        return listStatisticsBatter;
    }

    public List<PersonaBillySample> getListStatisticsPitcher() {
        return listStatisticsPitcher;
    }

    public List<PersonaBillySample> getListConclusionsBatter() {
        return listConclusionsBatter;
    }

    public List<PersonaBillySample> getListConclusionsPitcher() {
        return listConclusionsPitcher;
    }

    public List<PersonaBillySample> getListArticleTitles() {
        return listArticleTitles;
    }

    public List<PersonaBillySample> getListAllStarTitles() {
        return listAllStarTitles;
    }

    public List<PersonaBillySample> getListAllStarMessages() {
        return listAllStarMessages;
    }

}
