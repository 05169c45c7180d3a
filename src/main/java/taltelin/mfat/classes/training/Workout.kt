/*
 * Holds a workout plan: parallel lists of exercise ids and per-exercise seconds, plus prepare,
 * work and rest durations and a circle count. Each of the four constructors sets the durations and
 * then parses the exercise text, so timeDo must be set before parsing. The text is space-separated
 * entries, either "id", which uses timeDo, or "id:seconds"; the exercies property always writes
 * the "id:seconds" form back. workoutTime and calories are derived from the lists, counting
 * exercises of ExerciseData type 2 twice plus MTrain.timeSwitchSides.
 */
package taltelin.mfat.classes.training

import android.content.Context
import android.os.Bundle
import taltelin.mfat.classes.MSettings
import taltelin.mfat.classes.exercises.ExerciseData
import taltelin.mfat.helpers.Utils

class Workout {
    var context: Context
    /**
     * Only the IntArray constructor sets this; the others leave 1.
     */
    var hard = 1
    var timePrepare: Int
    var timeDo: Int
    var timeRest: Int
    var circles: Int
    var exerIds: MutableList<Int> = ArrayList()
    var exerTimes: MutableList<Int> = ArrayList()
    /**
     * True when parsed times differ from one another.
     */
    var hasDifferentTime = false

    constructor(context: Context, bundle: Bundle) {
        this.context = context
        // Keys missing from the bundle fall back to the user's custom times.
        timeDo = bundle.getInt("TIME_DO", MSettings.getCustomWorkTime(context))
        timePrepare = bundle.getInt("TIME_PREPARE", MSettings.getCustomReadyTime(context))
        timeRest = bundle.getInt("TIME_REST", MSettings.getCustomRestTime(context))
        circles = 1
        val exercies = bundle.getString("EXERCISES", "")
        parseExercises(exercies)
    }

    constructor(
        context: Context,
        timePrepare: Int,
        timeDo: Int,
        timeRest: Int,
        circles: Int,
        exercies: String
    ) {
        hard = 1
        this.context = context
        this.timeDo = timeDo
        this.timeRest = timeRest
        this.timePrepare = timePrepare
        this.circles = circles
        parseExercises(exercies)
    }

    //data: do, prepare, rest, circles, hard
    constructor(context: Context, exercies: String, data: IntArray) {
        this.context = context
        timeDo = data[0]
        timePrepare = data[1]
        timeRest = data[2]
        circles = data[3]
        hard = data[4]
        parseExercises(exercies)
    }

    constructor(context: Context, exercies: String) {
        this.context = context
        timeDo = MSettings.getCustomWorkTime(context)
        timeRest = MSettings.getCustomRestTime(context)
        timePrepare = MSettings.getCustomReadyTime(context)
        circles = 1
        parseExercises(exercies)
    }

    /**
     * The old lists are copied aside because the warm-ups must come first; calling this twice adds
     * ten warm-ups.
     */
    fun addWarmUp() {
        val exTemp: MutableList<Int> = ArrayList()
        val exTimeTemp: MutableList<Int> = ArrayList()
        exTemp.addAll(exerIds)
        exTimeTemp.addAll(exerTimes)
        exerIds.clear()
        exerTimes.clear()
        // Puts five distinct random warm-up ids from 101 to 114 in front, each given timeDo, before
        // the existing list.
        exerIds.addAll(Utils.sampleRandomNumbersWithoutRepetition(101, 115, 5))
        for (i in 1..5) {
            exerTimes.add(timeDo)
        }
        exerIds.addAll(exTemp)
        exerTimes.addAll(exTimeTemp)
    }

    //1 1:10 2
    fun parseExercises(exercisesLine: String) {
        hasDifferentTime = false
        exerIds.clear()
        exerTimes.clear()
        if (exercisesLine.isNotEmpty()) {
            val tempExs = exercisesLine.split(" ").toTypedArray()
            for (ex in tempExs) {
                if (ex.contains(":")) {
                    hasDifferentTime = true
                    val exInfo = ex.split(":").toTypedArray()
                    exerIds.add(Integer.valueOf(exInfo[0]))
                    exerTimes.add(Integer.valueOf(exInfo[1]))
                } else {
                    exerIds.add(ex.toInt())
                    exerTimes.add(timeDo)
                }
            }
        }
        // If every time is equal, e.g. "5:20 6:20", timeDo becomes 20; an empty list gives null
        // for both, so the flag resets and timeDo is kept.
        if(exerTimes.minOrNull() == exerTimes.maxOrNull()){
            hasDifferentTime = false
            if(exerTimes.size > 0) timeDo = exerTimes[0]
        }
    }

    fun setTimes(forseTime: Boolean) {
        // With false nothing changes; with true every time is overwritten with timeDo.
        if (forseTime) for (i in exerIds.indices) exerTimes[i] = timeDo
    }

    /**
     * Active time only, without prepare or rest; it is the basis for calories.
     */
    private fun getWorkTime(): Int {
        var result = 0
        for (i in exerIds.indices) {
            // A type-2 exercise of 30 seconds counts 60 plus timeSwitchSides.
            result += if (ExerciseData.getMType(context, exerIds[i]) == 2) exerTimes[i] * 2 + MTrain.timeSwitchSides else exerTimes[i]
        }
        return result * circles
    }

    val workoutTime: Int
        get() {
            var result = 0
            for (i in exerIds.indices) {
                result += if (ExerciseData.getMType(context, exerIds[i]) == 2) exerTimes[i] * 2 + MTrain.timeSwitchSides else exerTimes[i]
            }
            // Prepare and rest are added once per exercise each circle; e.g. three 30-second
            // exercises of other types, prepare 10, rest 15, two circles: (90 + 75) * 2 = 330.
            result += (timePrepare + timeRest) * exerIds.size
            return result * circles
        }

    val exercisesCount: Int
        get() = exerIds.size
    val calories: Float
        get() = getWorkTime() * MTrain.caloryBasis
    val exercies: String
        get() {
            var result = ""
            for (i in exerIds.indices) {
                if (result.isNotEmpty()) result += " "
                // With timeDo 30, "1 2" is written back as "1:30 2:30".
                result += exerIds[i].toString() + ":" + exerTimes[i]
            }
            return result
        }

    /**
     * Elements are copied in, so later changes to the passed lists do not affect this workout.
     */
    fun setNewLists(exerIdsNew: List<Int>, exerTimesNew: List<Int>) {
        exerIds.clear()
        exerIds.addAll(exerIdsNew)
        exerTimes.clear()
        exerTimes.addAll(exerTimesNew)
    }

}
