/*
 * Checks that ParentalRatingUtils picks a rating from a map keyed "india" and "bbfcRating"
 * according to the code it is given, turns that rating into a string resource label, and maps a
 * rating to a drawable and colour pair. The test also covers a rating that is absent from the map.
 * Robolectric supplies the application context that the label lookups need.
 */
package com.sylalio.shortstv

import com.sylalio.shortstv.utils.ParentalRatingUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The parental-rating choices behind the player's descriptor: which rating a country reads, its label and icon. */
@RunWith(RobolectricTestRunner::class)
class DashboardRatingTest {
    /**
     * Stops the global Koin context after each test, so the next Robolectric application starts
     * without one left over.
     */
    @After fun tearDown() = stopKoin()

    @Test fun indiaReadsItsOwnRatingEveryOtherCountryTheBbfcOneAndAMissingRatingHasNoLabel() {
        val ctx = RuntimeEnvironment.getApplication()
        // Values are nullable so that the same map type can hold an entry with no rating, as the
        // missing case below does.
        val ratings = hashMapOf<String, String?>("india" to "U/A 13+", "bbfcRating" to "12a")
        assertEquals("U/A 13+", ParentalRatingUtils.getRatingData(ratings, "100"))
        assertEquals("12a", ParentalRatingUtils.getRatingData(ratings, "230"))
        assertEquals(ctx.getString(R.string.rating_13), ParentalRatingUtils.ratingToLabel("U/A 13+", ctx))
        assertEquals(ctx.getString(R.string.rating_12), ParentalRatingUtils.ratingToLabel("12a", ctx))
        assertEquals(R.drawable.ic_rating_bbfc_12 to R.color.parental_rating_bbfc_orange, ParentalRatingUtils.getRatingIconColor("12a"))
        // The only entry is "india", and it is null, while code "230" reads "bbfcRating", which
        // this map lacks.
        val missing = ParentalRatingUtils.getRatingData(hashMapOf("india" to null), "230")
        // An empty string labels as "NOT RATED" on the next line, so this empty label shows that
        // the missing rating comes back as something other than an empty string.
        assertEquals("", ParentalRatingUtils.ratingToLabel(missing, ctx))
        assertEquals("NOT RATED", ParentalRatingUtils.ratingToLabel("", ctx))
    }
}
