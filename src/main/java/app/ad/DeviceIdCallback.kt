package app.ad

/** The start event's callback: the same type as LoadResultCallback. */
typealias DeviceIdCallback = LoadResultCallback
