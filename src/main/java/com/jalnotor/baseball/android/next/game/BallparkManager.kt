package com.jalnotor.baseball.android.next.game

import android.content.Context
import com.jalnotor.baseball.android.next.R
import com.jalnotor.baseball.android.next.models.GameScore
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark
import com.jalnotor.baseball.android.next.models.ballpark.BallparkData
import com.jalnotor.baseball.android.next.models.ballpark.BallparkEvent
import com.jalnotor.baseball.android.next.models.ballpark.BallparkShop
import com.jalnotor.cyengine.models.SportsTeam
import com.jalnotor.cyengine.models.SportsTeamStats
import com.jalnotor.cyengine.persona.PersonaEngine
import com.jalnotor.cyengine.tools.RandomExtension
import java.util.Locale
import kotlin.math.min

class BallparkManager {
    companion object {
        val ballparkNameFormatter = "%s Park"

        /**
         * Create a new ballpark for a team
         */
        fun createStadium(team: SportsTeam): Ballpark {
            // Locale.US keeps the name the same on every device; a team named "Comets" gets
            // "Comets Park".
            val ballparkName = String.format(Locale.US, ballparkNameFormatter, team.name)
            return Ballpark(ballparkName)
        }

        /**
         * Add a new shop to the ballpark
         */
        fun addNewShop(ballpark: Ballpark, shop: BallparkShop): Boolean {
            // The ballpark stores shop ids only; a duplicate id returns false and leaves the list
            // unchanged.
            val shops = ballpark.listShops

            if (shops.contains(shop.id)) {
                return false
            }

            shops.add(shop.id)

            return true
        }

        /**
         * Add a new event to the ballpark
         */
        fun addNewEvent(ballpark: Ballpark, event: BallparkEvent) {
            ballpark.addNewEvent(event)
        }

        /**
         * Calcule ballpark earning for a game
         */
        fun manageGameForBallpark(context: Context, team: SportsTeam, ballpark: Ballpark, gameScore: GameScore?, teamStats: SportsTeamStats, ballparkData: BallparkData, personaEngine: PersonaEngine): Double {

            // Without a score, no attendance is recorded and the weekly countdown does not
            // advance.
            if (gameScore == null) {
                return 0.0
            }

            // Only home games compute attendance; away games still count toward the weekly
            // countdown.
            if (gameScore.homeTeamId == team.id) {
                calculateBonusOnHomeGame(context, ballpark, teamStats, ballparkData, personaEngine)
            } else {
                ballpark.currentEarnings.onGamePlayed()
            }

            // Check if we should give the bonus
            if (ballpark.currentEarnings.remainingGamesBeforeBonus == 0) {
                // The week closes when the countdown reaches zero; it pays nothing when nobody
                // came. The same amount is passed to onWeekCompleted and returned.
                val bonusEarned = if (ballpark.currentEarnings.averageAttendanceThisWeek > 0) ballpark.currentEarnings.getBonus(ballpark.capacity) else 0.0

                ballpark.onWeekCompleted(bonusEarned)

                return bonusEarned
            }

            return 0.0
        }

        /**
         * Calcule the money that the club earn for the recent game
         */
        private fun calculateBonusOnHomeGame(context: Context, ballpark: Ballpark, teamStats: SportsTeamStats, ballparkData: BallparkData, personaEngine: PersonaEngine) {
            // For a capacity of 40000, half is 20000 and the winning boost is capped at 10000; a
            // percentage of .6 gives 20000 + 2500 = 22500.
            val halfCapacity = ballpark.capacity / 2.0

            // Get base attendance depending of the percentage of the team
            var totalAttendance = if (teamStats.percentage > .5) {
                // Winning teams attract more fans, at most a quarter of the capacity more
                halfCapacity + min((teamStats.percentage - .5) * 25000, halfCapacity / 2)
            } else {
                // Losing teams lose fans, at most a quarter of the capacity less
                val baseAttendance = halfCapacity - min((.5 - teamStats.percentage) * 25000, halfCapacity / 2)
                // A winning streak brings back 10% of the capacity
                if (teamStats.streak.contains("W")) baseAttendance + ballpark.capacity / 10.0 else baseAttendance
            }

            // Calculate a fluctuation of -10% and + 10% to add some variations
            totalAttendance *= RandomExtension.nextDouble(.9, 1.1)

            // Add shop earnings, capped to half the capacity
            var shopsBonus = 0.0
            ballpark.listShops.forEach {
                // Each stored shop id is used as the key into ballparkData.listShops.
                shopsBonus += ballparkData.listShops[it].bonus
            }
            // Shop bonuses totalling 2.5 add 2500 fans, but never more than half the capacity.
            totalAttendance += min(shopsBonus * 1000, halfCapacity)

            // Add some more attendance depending of the event that takes place in the ballpark
            if (ballpark.lastEvent != null && !ballpark.lastEvent!!.hasHappened) {
                ballpark.consumeLastEvent()

                totalAttendance += ballpark.lastEvent!!.bonus * 1000

                addPersonaMessageForEvent(context, personaEngine, ballpark.lastEvent!!)
            }

            // Check that the total attendance is not > than the capacity
            totalAttendance = min(totalAttendance, ballpark.capacity.toDouble())

            // The fractional part is dropped, and the cap above keeps the value at or below
            // capacity.
            ballpark.currentEarnings.addAttendance(totalAttendance.toInt())

            // Ballpark earns will count for next week
            ballpark.currentEarnings.onGamePlayedAtHome()
        }

        private fun addPersonaMessageForEvent(context: Context, personaEngine: PersonaEngine, event: BallparkEvent) {
            // Every event type other than a concert uses the movie messages.
            val messages: Array<String> = if (event.type == BallparkEvent.TYPE_CONCERT) {
                context.resources.getStringArray(R.array.ballpark_event_persona_concert)
            } else {
                context.resources.getStringArray(R.array.ballpark_event_persona_movies)
            }

            // Each message is a format string that receives the event name as its only argument.
            fun getMessage(): String = String.format(RandomExtension.getRandomElementOfList(messages.toList()), event.name)

            val message = getMessage()

            personaEngine.addArbitraryFanMessage(message)
        }
    }
}
