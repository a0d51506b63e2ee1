package ca.renlerix.retail.triangle.select.network.canadapostmodel.searchviaId

/**
 * One address of the retrieve-by-id reply; its fields are not read by the app.
 */
class AddressSearchViaIdResponseItem
