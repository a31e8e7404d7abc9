/*
 * Callback that every implementer must supply to receive an item position.
 */
package com.sylalio.shortstv.Interface

interface ItemPositionInterface {
    fun itemPosition(position: Int)
}
