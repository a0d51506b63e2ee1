/*
 * Fetches stores near an optional point from the store service and maps each returned record into
 * a StoreDetails for display. As an extension on StoreRepositoryImpl, it uses the repository's
 * service, locale helper and opening-hours mapper. For each store it finds today's entry in the
 * weekly list by localized day name and turns that entry into today's hours text and a
 * WorkingHours range. It also builds the weekly hours for the store and for its auto, curbside and
 * garden-centre areas. Missing fields become empty strings, false or zero.
 */
package ca.renlerix.retail.ecom.data.store.repository

import android.text.TextUtils
import android.util.SparseArray
import ca.renlerix.retail.ecom.data.store.model.ServiceDto
import ca.renlerix.retail.ecom.data.store.model.StoreAreaEnum
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import app.hours.Coordinates
import app.hours.StoreAddress
import app.hours.StoreDetails
import app.hours.StoreService
import app.hours.WorkingDay
import app.hours.WorkingHours
import app.offers.dates.DateRangeFactory

/**
 * All five arguments go straight to fetchStores; the three nulls and the trailing false fill fetch
 * parameters this function never sets.
 */
internal suspend fun StoreRepositoryImpl.loadStores(
    latitude: Double?,
    longitude: Double?,
    radius: Int?,
    maxCount: Int,
    type: String?
): List<StoreDetails> {
    // A response whose stores list is null ends the call with an empty list, so callers never get
    // null.
    val storeDetailsDtos = storeService.fetchStores(
        appSettings.getLanguage(),
        latitude,
        longitude,
        radius,
        maxCount,
        null,
        null,
        null,
        type,
        false
    ).stores ?: return emptyList()

    return storeDetailsDtos.map { storeDetailsDto ->
        // Today's day name in the app language (French for fr-CA, otherwise US English)
        val localeDayName = LocalDate.now().dayOfWeek.getDisplayName(
            TextStyle.FULL,
            if (Locale.getDefault().language == Locale.CANADA_FRENCH.language) Locale.CANADA_FRENCH else Locale.US
        )
        // Destructuring takes each entry's first component as its day. An entry with a null day
        // never matches, and if several match, only the first is used.
        val todayOpeningDto = storeDetailsDto.openingHours?.weekDayOpeningList?.filter { (weekDay) ->
            weekDay?.equals(localeDayName, ignoreCase = true) ?: false
        }?.firstOrNull()

        // extract open time, closing time if it exists
        val hasOpeningAndClosingTime = todayOpeningDto?.openingTime != null && todayOpeningDto?.closingTime != null
        // Both times must be present. For example, opening "9:00" and closing "21:00" give "9:00 -
        // 21:00", which the today calculation below splits again.
        val details = if (hasOpeningAndClosingTime)
            "${todayOpeningDto?.openingTime?.formattedHour} - ${todayOpeningDto?.closingTime?.formattedHour}" else null
        val fromTimePart = if (hasOpeningAndClosingTime) todayOpeningDto?.openingTime?.formattedHour else null
        val toTimePart = if (hasOpeningAndClosingTime) todayOpeningDto?.closingTime?.formattedHour else null

        val openingHours = storeDetailsDto.openingHours
        val timezone = storeDetailsDto.storeTimezone

        // Stays empty when the store has no weekly list, since addOpeningHours is only called with
        // a non-empty one.
        val weekDayOpeningMap = SparseArray<WorkingDay>()
        if (openingHours != null && !openingHours.weekDayOpeningList.isNullOrEmpty()) {
            storeDetailsOdpMapper.addOpeningHours(weekDayOpeningMap, openingHours.weekDayOpeningList)
        }

        val storeServices: List<ServiceDto>? = storeDetailsDto.storeServices
        // Each area's week is built from the same service list, keyed by the area's string. A null
        // storeServices is passed on as is.
        val carPickUpOpeningHours = storeDetailsOdpMapper.buildOpeningHours(StoreAreaEnum.AUTO.toString(), storeServices)
        val carPickStoreServiceOpeningHours = storeDetailsOdpMapper.buildOpeningHours(StoreAreaEnum.CURBSIDE.toString(), storeServices)
        val garderCenterOpeningHours = storeDetailsOdpMapper.buildOpeningHours(StoreAreaEnum.GARDENCENTRE.toString(), storeServices)

        // Is store Closed today
        // This lookup uses the same localized day name as today's hours above. A missing entry or
        // a null closed flag counts as closed.
        val isClosedToday = storeDetailsDto.openingHours?.weekDayOpeningList?.find { weekDayOpeningDto ->
            weekDayOpeningDto.weekDay.equals(localeDayName, ignoreCase = true)
        }?.closed ?: true

        // Phone of the first store service that belongs to a known store area
        val pickUpPhoneNumber = if (!storeServices.isNullOrEmpty()) {
            // A service counts only if its name equals the string of some StoreAreaEnum value. A
            // matching service without a phone, or no match at all, gives an empty string.
            storeServices.firstOrNull { serviceDto ->
                StoreAreaEnum.values().any { it.toString() == serviceDto.name }
            }?.let { it.phone ?: "" } ?: String()
        } else {
            String()
        }

        // details is null when today's times are missing; the format is used only if today's range
        // is parsed below.
        val timeFormat = storeDetailsOdpMapper.pickTimeFormat(details)

        // A missing geo point gives latitude and longitude 0.0 in both the full address and the
        // top-level coordinates.
        StoreDetails(
            number = storeDetailsDto.id ?: "",
            name = storeDetailsDto.name ?: "",
            displayName = storeDetailsDto.displayName ?: "",
            phone = storeDetailsDto.address?.phone ?: "",
            autoServicePhone = pickUpPhoneNumber,
            storeTimezone = timezone ?: "",
            fullAddress = StoreAddress(
                address1 = storeDetailsDto.address?.line1 ?: "",
                address2 = storeDetailsDto.address?.line2 ?: "",
                city = storeDetailsDto.address?.town ?: "",
                province = storeDetailsDto.address?.region?.name ?: "",
                provinceCode = storeDetailsDto.address?.region?.provinceCode ?: "",
                postalCode = storeDetailsDto.address?.postalCode ?: "",
                coordinates = Coordinates(
                    latitude = storeDetailsDto.geoPoint?.latitude ?: 0.0,
                    longitude = storeDetailsDto.geoPoint?.longitude ?: 0.0
                ),
                storeDealerName = storeDetailsDto.address?.firstName ?: "",
                town = storeDetailsDto.address?.town ?: "",
            ),
            shortAddress = storeDetailsDto.address?.line1 ?: "",
            coordinates = Coordinates(
                latitude = storeDetailsDto.geoPoint?.latitude ?: 0.0,
                longitude = storeDetailsDto.geoPoint?.longitude ?: 0.0
            ),
            today = if (fromTimePart != null && toTimePart != null && !TextUtils.isEmpty(details) && details!!.contains(" - ")) {
                // The trimmed text is split on " - " and trailing empty pieces are dropped. "9:00
                // - 21:00" yields two parts, while "9:00 - 12:00 - 21:00" yields three, and any
                // count other than two, or a blank part, gives CLOSED.
                val openingHoursSplitted = details.trim { it <= ' ' }.split(" - ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (openingHoursSplitted.size != 2 || TextUtils.isEmpty(openingHoursSplitted[0].trim { it <= ' ' }) || TextUtils.isEmpty(openingHoursSplitted[1].trim { it <= ' ' })) {
                    WorkingHours.CLOSED
                } else {
                    // This split works on the untrimmed text, so the parts keep any surrounding
                    // whitespace. The raw formatted hours are passed along with them.
                    val openingHoursParts = details.split(" - ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val dateRange = DateRangeFactory.create(
                        openingHoursParts[0],
                        openingHoursParts[1],
                        timeFormat,
                        fromTimePart,
                        toTimePart
                    )
                    dateRange
                }
            } else {
                // A missing opening or closing time for today, or no entry for today, gives
                // CLOSED.
                WorkingHours.CLOSED
            },
            generalWorkingWeek = weekDayOpeningMap,
            autoWorkingWeek = carPickUpOpeningHours,
            curbsidePickupWorkingWeek = carPickStoreServiceOpeningHours,
            gardenCentreWorkingWeek = garderCenterOpeningHours,
            storeServices = storeDetailsDto.services.orEmpty().map { serviceId ->
                StoreService(id = "", name = serviceId)
            },
            subsidizedSth = storeDetailsDto.subsidizedSTH?.mapNotNull {
                // Entries the transformer maps to null are dropped, and a null list becomes empty.
                storeDetailsOdpMapper.subsidizedSthMapper.transform(it)
            } ?: emptyList(),
            storeServicesNames = storeDetailsDto.storeServices?.map { it.name ?: ""} ?: emptyList(),
            isMyStore = TextUtils.equals(storeDetailsDto.id.orEmpty(), String()),
            hasGasStation = storeDetailsDto.hasGasStation(),
            isOnlineOrdering = storeDetailsDto.onlineOrdering == true,
            isInStorePickUp = storeDetailsDto.inStorePickUp == true,
            isClosed = isClosedToday,
            threshold = storeDetailsDto.threshold ?: 0.0f,
            fee = storeDetailsDto.fee ?: 0.0f,
            isEligibleForCurbside = storeDetailsDto.isEligibleForCurbside ?: false,
            isEligibleForExpressDelivery = storeDetailsDto.isExpressDeliveryEligible ?: false,
            isHeliumInflationOptionEnabled = storeDetailsDto.isHeliumInflationOptionEnabled,
            distanceKm = storeDetailsDto.distanceKm,
            isAOAFlowEnabled = storeDetailsDto.isAOAFlowEnabled ?: false
        )
    }
}
