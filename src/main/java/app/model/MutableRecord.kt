/*
 * Reassignable record with nullable imageRes and label; not a data class, so equality is by
 * identity.
 */
package app.model

class MutableRecord(var imageRes:Int? , var label:String? , var amount:Int) {
    companion object
}
