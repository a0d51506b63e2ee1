package ca.renlerix.retail.common.core.util

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * TypeToken for ArrayList<String>.
 */
class ItemsListTypeToken : TypeToken<ArrayList<String>>()
