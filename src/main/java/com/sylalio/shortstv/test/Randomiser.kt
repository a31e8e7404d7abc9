/*
 * Supplies random test values: integers, past dates, eight-letter words, UUID strings and opaque
 * colours.
 */
package com.sylalio.shortstv.test

import android.graphics.Color

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.UUID

class Randomiser {
    companion object {
        fun int_(min: Int, max: Int): Int {
            // Both bounds are inclusive, and the last item of a shuffled list is a uniform pick.
            // If min is greater than max, the list is empty and last() throws.
            return (min..max).toList().shuffled().last()
        }
        fun date(): String {
            val c = Calendar.getInstance()
            // Steps back 0 to 1000 days from today.
            c.add(Calendar.DAY_OF_YEAR, -int_(0, 1000))
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.UK)
            return sdf.format(c.time)
        }
        fun word(): String {
            // The letters are distinct because they come from one shuffle of the alphabet, and the
            // first is upper-cased.
            return ('a'..'z').toList().shuffled().subList(0,8).joinToString("").capitalize()
        }

        fun message(): String {
            return UUID.randomUUID().toString()
        }

        fun colour(): Int {
            val r = Random()
            return Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256))
        }
    }
}
