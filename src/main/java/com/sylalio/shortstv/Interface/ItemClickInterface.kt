/*
 * Click callback carrying an item position; its default body does nothing.
 */
package com.sylalio.shortstv.Interface

interface ItemClickInterface {
    fun getClickPosition(position: Int) {}
}
