/*
 * Top-level ARGB color constants; the first byte is alpha, so Gray, LightGray, DividerGray and
 * Grayish are translucent.
 */
package com.tortano.android.bellatec.ui.theme

import androidx.compose.ui.graphics.Color

val Black = Color(0xFF000000)
val White = Color(0xFFFFFFFF)
val Gray = Color(0x993C3C43)
val LightGray = Color(0x1F767680)
val DividerGray = Color(0x83767680)
val Grayish = Color(0xB366666D)
val BorderColor = Color(0xFFD1D2D5)
val Green = Color(0xFF007637)
