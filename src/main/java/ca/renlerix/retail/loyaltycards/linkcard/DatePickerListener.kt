/*
 * Wraps the form fragment; FormStateObserver sets one as the host of each DatePickerFragment it
 * shows.
 */
package ca.renlerix.retail.loyaltycards.linkcard

class DatePickerListener(val fragment: LinkCardFormFragment)
