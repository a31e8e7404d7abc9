/*
 * VideoUtils is declared as a class with no members, constructor parameters or behaviour.
 */
package com.sylalio.shortstv.utils

class VideoUtils
