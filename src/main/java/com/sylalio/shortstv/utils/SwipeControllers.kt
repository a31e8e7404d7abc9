package com.sylalio.shortstv.utils

/** My channels declares one of each; nothing creates or calls them. */
class SwipeController

class FavSwipeController
