package com.sylalio.shortstv.utils

/** The players keep one of these; nothing is called on it. */
class ComponentListener
