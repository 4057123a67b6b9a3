/*
 * Receives the single result of one AdStatusChecker check.
 */
package status

/** The start status of AdStatusChecker: 1 go with ads, 2 go without a splash ad, 3 quit. */
interface StatusCallback {
    fun onStatus(resultCode: Int)
}
