/*
 * Parcelable pair of first and last name, passable through Android bundles and intents.
 */
package ca.renlerix.retail.common.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalInfo(val firstName: String, val lastName: String) : Parcelable
