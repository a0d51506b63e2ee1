/*
 * Exception carrying a DFError and using that error's message as its own.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BellaTecException(error: DFError): Exception(error.message)
