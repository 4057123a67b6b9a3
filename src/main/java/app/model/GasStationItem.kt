package app.model

/**
 * One row of GasStationAdapter; the adapter reads none of its members.
 */
class GasStationItem
