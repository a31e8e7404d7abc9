/*
 * Turns raw parental-rating strings into display text and into icon and colour resource pairs, and
 * picks which key of a ratings map to read for a country code. getRatingData uses getField to
 * choose the "india" key for code "100" or "bbfcRating" for any other code, and falls back to "NOT
 * FOUND". That fallback gives an empty string from ratingToLabel and the grey not-rated pair from
 * getRatingIconColor. Both mappers upper-case the input before comparing it with
 * ParentalRatingLevels values.
 */
package com.sylalio.shortstv.utils

import android.content.Context
import com.sylalio.shortstv.R

object ParentalRatingUtils{

    /**
     * Same text as ParentalRatingLevels.LEVEL_NOT_FOUND.value.
     */
    const val NOT_FOUND = "NOT FOUND"

    enum class ContentDescriptors(val value: String) {
        TAG_BEHAVIOUR("MR-Imitable Behaviour"),
        TAG_LANGUAGE("MR-Language"),
        TAG_SEX("MR-Sex"),
        TAG_SUBSTANCE("MR-Substance"),
        TAG_THREAT("MR-Threat"),
        TAG_VIOLENCE("MR-Violence"),
        TAG_SMOKING("MR-Smoking"),
        TAG_NUDITY("MR-Nudity"),
        TAG_ALCOHOL("MR-Alcohol"),
        TAG_DISCRIMINATION("MR-Discrimination");
    }

    /**
     * The values must stay upper case, because callers' input is upper-cased before it is compared
     * with them; LEVEL_NOT_RATED matches an empty rating.
     */
    enum class ParentalRatingLevels(val value: String){
        LEVEL_U("U"),
        LEVEL_7("U/A 7+"),
        LEVEL_13("U/A 13+"),
        LEVEL_16("U/A 16+"),
        LEVEL_A("A"),
        LEVEL_PG("PG"),
        LEVEL_12("12"),
        LEVEL_12A("12A"),
        LEVEL_15("15"),
        LEVEL_18("18"),
        LEVEL_NOT_RATED(""),
        LEVEL_NOT_FOUND("NOT FOUND");
    }

    /**
     * getField compares only INDIA's code.
     */
    enum class CountryCodesISO (val value: String){
        INDIA("100"),
        UK("230");
    }

    /**
     * Keys looked up in the ratings map passed to getRatingData.
     */
    enum class CountryCodesDomain (val value: String){
        INDIA("india"),
        BBFC("bbfcRating");
    }


    /**
     * Input is upper-cased first, so "u/a 7+" matches LEVEL_7. Several levels share a label: PG
     * gives rating_8, 12 and 12A give rating_12, and A and 18 give rating_18. "NOT FOUND" yields
     * an empty string, and any other value, including an empty rating, yields "NOT RATED".
     */
    fun ratingToLabel(level: String, context: Context): String{
        return when {
            level.toUpperCase() == ParentalRatingLevels.LEVEL_U.value -> context.getString(R.string.rating_all)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_7.value ->  context.getString(R.string.rating_7)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_13.value -> context.getString(R.string.rating_13)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_16.value ->  context.getString(R.string.rating_16)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_A.value ->  context.getString(R.string.rating_18)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_PG.value ->  context.getString(R.string.rating_8)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_12.value ->  context.getString(R.string.rating_12)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_12A.value ->  context.getString(R.string.rating_12)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_15.value ->   context.getString(R.string.rating_15)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_18.value ->   context.getString(R.string.rating_18)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_NOT_FOUND.value -> ""
            else -> "NOT RATED"
        }
    }

    /**
     * For example, "100" gives "india", while "230" or an unknown code gives "bbfcRating".
     */
    fun getField(countryCode: String): String{
        return when {
            countryCode == CountryCodesISO.INDIA.value -> CountryCodesDomain.INDIA.value
            else -> CountryCodesDomain.BBFC.value
        }
    }

    /**
     * Uses joinToString's default ", " separator, so ["MR-Sex", "MR-Language"] gives "MR-Sex,
     * MR-Language", and an empty list gives "".
     */
    fun getDescription(descriptorArray: List<String>):String{
        return descriptorArray.joinToString()
    }

    /**
     * The first value is a drawable id and the second a colour id. 12 and 12A share an icon, and A
     * and 18 share red_main. An empty rating, "NOT FOUND" or any unknown value all fall to
     * ic_rating_nr on md_grey_900.
     */
    fun getRatingIconColor(level:String): Pair<Int,Int>{
        return when {
            level.toUpperCase() == ParentalRatingLevels.LEVEL_U.value -> Pair(R.drawable.ic_rating_all,R.color.parental_rating_green)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_7.value -> Pair(R.drawable.ic_rating_india_7,R.color.parental_rating_blue)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_13.value -> Pair(R.drawable.ic_rating_india_13,R.color.parental_rating_yellow)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_16.value -> Pair(R.drawable.ic_rating_india_16,R.color.parental_rating_orange)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_A.value -> Pair(R.drawable.ic_rating_india_18,R.color.red_main)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_PG.value -> Pair(R.drawable.ic_rating_bbfc_8,R.color.parental_rating_bbfc_yellow)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_12.value -> Pair(R.drawable.ic_rating_bbfc_12,R.color.parental_rating_bbfc_orange)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_12A.value -> Pair(R.drawable.ic_rating_bbfc_12,R.color.parental_rating_bbfc_orange)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_15.value -> Pair(R.drawable.ic_rating_bbfc_15,R.color.parental_rating_bbfc_pink)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_18.value -> Pair(R.drawable.ic_rating_bbfc_18,R.color.red_main)
            level.toUpperCase() == ParentalRatingLevels.LEVEL_NOT_RATED.value -> Pair(R.drawable.ic_rating_nr,R.color.md_grey_900)
            else -> Pair(R.drawable.ic_rating_nr,R.color.md_grey_900)
        }
    }

    /**
     * A missing key and a key mapped to null both return "NOT FOUND". For example, {"india": "U/A
     * 13+"} with "100" returns "U/A 13+".
     */
    fun getRatingData(ratings: HashMap<String, String?>, countryLogged: String):String{
        return ratings[getField(countryLogged)]?: ParentalRatingLevels.LEVEL_NOT_FOUND.value
    }
}
