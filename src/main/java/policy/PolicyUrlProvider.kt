/*
 * Each getter reads its string resource through the stored context on every call. The variants
 * that take a flag ignore it and delegate to the plain getters.
 */
package policy

import android.content.Context
import com.evlero.mcth.R

/**
 * Addresses of the privacy policy and user agreement pages: settings in res/values/strings_policy.xml.
 */
class PolicyUrlProvider(private val context: Context) {

    fun getPrivacyPolicyUrl(): String {
        return context.getString(R.string.privacy_policy_url)
    }

    fun getUserAgreementUrl(): String {
        return context.getString(R.string.user_agreement_url)
    }

    /**
     * The same page as getPrivacyPolicyUrl: there is one page of each, whatever the flag.
     */
    fun privacyPolicyUrl(@Suppress("UNUSED_PARAMETER") flag: Boolean): String {
        return getPrivacyPolicyUrl()
    }

    /**
     * Ignores the flag, just like privacyPolicyUrl, and returns the value of getUserAgreementUrl.
     */
    fun userAgreementUrl(@Suppress("UNUSED_PARAMETER") flag: Boolean): String {
        return getUserAgreementUrl()
    }
}
