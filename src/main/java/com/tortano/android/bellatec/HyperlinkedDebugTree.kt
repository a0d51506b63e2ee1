package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

import timber.log.Timber

/**
 * Replaces Timber's default class-name tag, so each line points to its call site.
 */
@Instrumented
internal class HyperlinkedDebugTree() : Timber.DebugTree() {

  // "(File.kt:123)" lets the IDE turn the log tag into a link to the source line
  override fun createStackElementTag(element: StackTraceElement): String = "(${element.fileName}:${element.lineNumber})"
}
