package com.sylalio.shortstv

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** mvn -q test-compile exec:exec@run-app  -> starts the stand-in server and the app under Robolectric, prints its screens. */
object RunApp {
    @JvmStatic fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
