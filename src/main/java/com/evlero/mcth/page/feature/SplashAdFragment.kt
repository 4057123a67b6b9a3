/*
 * Runs an exit splash-ad sequence inside a fragment. Once the view exists, it builds a
 * SplashAdManager on the host activity and shows up to two splash ads in turn, in adContainer and
 * then skipContainer, under the keys "exitSplashFirst" and "exitSplashSecond". Each ad's start
 * hides the placeholder image, progress bar and countdown. Every path out of the second ad ends
 * the host through finishAffinity.
 */
package com.evlero.mcth.page.feature

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evlero.mcth.databinding.UiActivitySplashAdBinding
import ad.events.SplashCallBack
import ad.splash.SplashAdManager

class SplashAdFragment : Fragment() {
    private var _binding: UiActivitySplashAdBinding? = null
    /**
     * Reading binding outside the span from onCreateView to onDestroyView throws, because _binding
     * is null there.
     */
    private val binding get() = _binding!!
    private val tag:String = "SplashAdFragment"
    lateinit var splashManager: SplashAdManager

    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UiActivitySplashAdBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext()
        // The host must be an AppCompatActivity; any other host makes this cast throw.
        val activity = getActivity() as AppCompatActivity
        splashManager = SplashAdManager(activity)
        showFirstAd()


    }

    fun hideAdViews() {
        binding.adImage.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.countdownText.visibility = View.GONE
    }

    /**
     * First ad closing or failing starts the second. The second closing or failing calls
     * finishAffinity, which ends this activity and those below it with the same affinity, as does the
     * second's onFinish (no second ad).
     */
    fun showFirstAd() {
        splashManager.showSplash(binding.adContainer,"exitSplashFirst", object : SplashCallBack {
            override fun onStart() {
                Log.d(tag,"AdFirststart")
                hideAdViews()
            }
            // The first ad's onFinish neither hides views nor advances; the sequence moves on only
            // through onClose or onError.
            override fun onFinish() {
                Log.d(tag,"showFirstAdsuccess")
            }
            override fun onClose(closeType: Int) {
                Log.d(tag,"firstCloseType:$closeType")
                showSecondAd() // 关闭后显示第二个广告
            }
            override fun onError(message: String) {
                Log.d(tag,"showFirstAdError:$message")
                showSecondAd() // 错误后显示第二个广告
            }
        })
    }
    
    private fun showSecondAd() {
        splashManager.showSplash(binding.skipContainer,"exitSplashSecond", object : SplashCallBack {
            override fun onStart() {
                Log.d(tag,"secondAdstart")
                hideAdViews()
            }
            override fun onFinish() {
                Log.d(tag,"showSecondAdsuccess")
                // activity is null once the fragment is detached, in which case nothing is
                // finished.
                activity?.finishAffinity()
            }
            override fun onClose(closeType: Int) {
                Log.d(tag,"secondCloseType:$closeType")
                activity?.finishAffinity()
            }
            override fun onError(message: String) {
                Log.d(tag,"showSecondAdError:$message")
                // On a second-ad error onStart may never have run, so the placeholders are hidden
                // here before closing.
                hideAdViews()
                activity?.finishAffinity()
            }
        })
    }

}
