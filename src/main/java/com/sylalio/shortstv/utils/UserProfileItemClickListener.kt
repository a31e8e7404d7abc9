/*
 * Callback contract with two position-based handlers, one for an item click and one for a delete
 * click.
 */
package com.sylalio.shortstv.utils

interface UserProfileItemClickListener {
    fun UserProfileItemClick(postion: Int)
    fun UserProfileDeleteClick(postion: Int)
}
