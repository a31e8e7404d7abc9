/*
 * Describes a plan with defaults for every field; isSelected and previousSelectedPosition stay
 * mutable, the latter starting at -1.
 */
package com.sylalio.shortstv.pojo.onboardingModule

data class PlanPojo(val title: String = "",
                    val promo: String = "",
                    var isSelected : Boolean = false,
                    var previousSelectedPosition : Int = -1,
                    val type : Int =0,
                    val subscriptionId : String? = null
)
