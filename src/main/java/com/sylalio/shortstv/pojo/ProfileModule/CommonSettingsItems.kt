package com.sylalio.shortstv.pojo.ProfileModule

/** Element types of CommonSettings lists that the app parses but reads nothing of. */
class age

class AppVersion

class Appversion

class AppLanguage

class ChannelLanguage

class SubtitleLanguage

class SignType

class Genre

class SubGenre

class Mood
