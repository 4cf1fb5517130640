package com.jalnotor.baseball.android.next.models

import com.jalnotor.cyengine.models.baseball.BaseballPitcher

class BullpenManager {

    companion object {
        /**
         * Number of runs before a reliever change will happen
         */
        private val RUNS_BEFORE_RELIEVER_CHANGE = 2
    }

    /**
     * Current reliever
     */
    private var currentRelieverId: String? = null

    /**
     * Current reliever total allowed runs
     */
    private var currentRelieverAllowedRuns: Int = 0

    /**
     * Number of runs that the bullpen own
     */
    private var bullpenAllowedRuns: Int = 0

    /**
     * List of used reliever (for stats concerns)
     */
    private val listUsedRelieversId: ArrayList<String> = ArrayList()

    /**
     * User has manually change the pitcher
     */
    private var isChangedRequested = false

    /**
     * Whether a reliever has already been brought in
     */
    private var hasBullpenBeenCalled = false

    /**
     * Give the next reliever
     */
    fun getNextReliever(listBullpenPitchers: List<BaseballPitcher>): BaseballPitcher {
        // Check if we need a new pitcher of not
        var nextRelieverIndex = if (currentRelieverId == null) {
            // We have never had a reliever yet
            0
        } else {
            // If the current reliever is no longer in the list, the index falls back to 0, the
            // first pitcher.
            getPitcherIndex(listBullpenPitchers, currentRelieverId)
        }

        // If the pitcher has allowed too many runs, we move to the next one in the bullpen
        // If the user asked to change pitchers, we also change
        // Check if the current pitcher has 0 in energy
        if (currentRelieverAllowedRuns > RUNS_BEFORE_RELIEVER_CHANGE
                || (currentRelieverId != null && getPitcherById(listBullpenPitchers, currentRelieverId)?.energy == 0)
                || isChangedRequested) {
            // The index stays on the last pitcher once the bullpen is used up. On the first call
            // it stays at 0 even when a change was requested.
            if (nextRelieverIndex + 1 < listBullpenPitchers.size && currentRelieverId != null) {
                nextRelieverIndex++
            }

            if (isChangedRequested) {
                // The request is cleared here, so one callToBullpen advances at most one pitcher.
                isChangedRequested = false
            }
        }

        hasBullpenBeenCalled = true

        // This throws if listBullpenPitchers is empty.
        val nextReliever = listBullpenPitchers[nextRelieverIndex]

        // If the reliever has changed, we will reset the counter
        if (currentRelieverId != null && currentRelieverId != nextReliever.id) {
            // The counter resets only on an actual change, so a last pitcher kept in the game
            // keeps adding runs.
            currentRelieverAllowedRuns = 0
        }

        // Define it as the current reliever
        currentRelieverId = nextReliever.id

        // Add to the list
        if (!listUsedRelieversId.contains(currentRelieverId!!)) {
            // Each id is stored once, in order of first use.
            listUsedRelieversId.add(currentRelieverId!!)
        }

        // Return new reliever
        return nextReliever
    }

    /**
     * Get the pitcher index from its id
     */
    private fun getPitcherIndex(listBullpenPitchers: List<BaseballPitcher>, pitcherId: String?): Int {
        return (0 until listBullpenPitchers.size)
                .firstOrNull { listBullpenPitchers[it].id == pitcherId }
                ?: 0
    }

    /**
     * Get pitcher by his id
     */
    private fun getPitcherById(listBullpenPitchers: List<BaseballPitcher>, pitcherId: String?): BaseballPitcher? {
        return (0 until listBullpenPitchers.size)
                .firstOrNull { listBullpenPitchers[it].id == pitcherId }
                ?.let { listBullpenPitchers[it] }
    }

    /**
     * Increase counter of a reliever
     */
    fun increaseAllowedRuns() {
        // Runs allowed before any reliever enters are not charged to the bullpen.
        if (currentRelieverId != null) {
            bullpenAllowedRuns++
            currentRelieverAllowedRuns++
        }
    }

    fun hasCalledForPitchingChange() = isChangedRequested

    fun hasBullpenBeenCalled() = hasBullpenBeenCalled

    fun isRelieving() = currentRelieverId != null

    /**
     * Call for a reliever change
     */
    fun callToBullpen() {
        isChangedRequested = true
    }

    /**
     * Whether the given pitcher is the current reliever
     */
    fun hasRelieverFinished(listBullpenPitchers: List<BaseballPitcher>, pitcher: BaseballPitcher) = listBullpenPitchers.indexOf(pitcher) == getPitcherIndex(listBullpenPitchers, currentRelieverId)

    /**
     * Has this reliever already played
     */
    fun hasRelieverPlayed(pitcher: BaseballPitcher) = listUsedRelieversId.contains(pitcher.id)
}
