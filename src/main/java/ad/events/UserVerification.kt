/*
 * Gson-mapped serializable record of a verification flag and user id, printed under the label
 * ResBean.
 */
package ad.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserVerification(
    @SerializedName("is_verify") private val isVerified: Boolean = false,
    @SerializedName("user_id") val userId: Int = 0
) : Serializable {
    override fun toString(): String = "ResBean(is_verify=$isVerified, user_id=$userId)"
}
