/*
 * Grid fragment whose six image tiles each open a category detail activity through one shared
 * result launcher. Returning from any of them requests the "detailBackInsert" interstitial. The
 * launcher is registered in onCreate, before onCreateView attaches the click listeners that use
 * it. The title shows the string stored under "device_id".
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evlero.mcth.databinding.FragmentFreshCollectionBinding
import ads.AdHelper
import ad.util.MmkvStore

class FreshCollectionFragment : Fragment() {
    private lateinit var binding: FragmentFreshCollectionBinding
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    /**
     * Requires the fragment to be attached to an AppCompatActivity host, otherwise the cast
     * throws.
     */
    private fun showInterstitialAd(positionId: String) {
        AdHelper.showInterstitial(activity as AppCompatActivity, positionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Fragments must register for results during creation, not later from a click. The
        // callback ignores the result code and data and only shows the ad.
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                showInterstitialAd("detailBackInsert")
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates with the fragment's own layoutInflater and no container, so the root is not
        // attached here; the fragment manager attaches the returned view.
        binding = FragmentFreshCollectionBinding.inflate(layoutInflater)

        binding.ivBottomRight.setOnClickListener {
            val intent = Intent(requireActivity(), VegetableMarketActivity::class.java)
            startForResult.launch(intent)
        }
        binding.ivTopLeft.setOnClickListener {
            val intent = Intent(requireActivity(), ColourfulFruitsActivity::class.java)
            startForResult.launch(intent)
        }
        binding.ivMiddleRight.setOnClickListener {
            val intent = Intent(requireActivity(), MeatActivity::class.java)
            startForResult.launch(intent)
        }
        binding.ivBottomLeft.setOnClickListener {
            val intent = Intent(requireActivity(), SeaFoodActivity::class.java)
            startForResult.launch(intent)
        }

        binding.ivTopRight.setOnClickListener {
            val intent = Intent(requireActivity(), EggMilkActivity::class.java)
            startForResult.launch(intent)
        }
        binding.ivMiddleLeft.setOnClickListener {
            val intent = Intent(requireActivity(), DrySeasoningsActivity::class.java)
            startForResult.launch(intent)
        }
        // 设备ID
        val device_id = MmkvStore.getString("device_id")
        // Shows the raw stored value unchanged as the title text.
        binding.tvTitle.setText(device_id)
        return binding.root

    }

}
