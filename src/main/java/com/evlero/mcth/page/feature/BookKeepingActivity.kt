/*
 * Shows the saved bookkeeping entries as a list, or an empty-state layout when there are none. The
 * add button opens MakeNoteActivity through a result launcher, and every onResume rereads storage,
 * so entries saved there appear on return. An interstitial is requested when the page opens and
 * again when the launched page comes back.
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.adapter.BookkeepingAdapter
import com.evlero.mcth.databinding.ActivityBookKeepingBinding
import ads.AdHelper
import ad.util.MmkvStore
import app.model.BookkeepingItem

class BookKeepingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBookKeepingBinding
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private val storageKey = "bookkeeping_items"

    /**
     * Rebuilds the screen from the JSON stored under storageKey and sets a new adapter on each
     * call rather than updating the old one.
     */
    private fun loadItems() {
        try {
            val json = MmkvStore.getString(storageKey)
            val list = if (json.isNotEmpty()) {
                // The anonymous TypeToken subclass keeps the generic element type, which Gson
                // needs in order to build BookkeepingItem objects instead of generic maps.
                val type = object : com.google.gson.reflect.TypeToken<List<BookkeepingItem>>() {}.type
                com.google.gson.Gson().fromJson<List<BookkeepingItem>>(json, type)
            } else {
                mutableListOf<BookkeepingItem>()
            }

            // Exactly one of the empty state and the list is visible at a time.
            if (list.isEmpty()) {
                binding.emptyLayout.visibility = android.view.View.VISIBLE
                binding.recyclerView.visibility = android.view.View.GONE
            } else {
                binding.emptyLayout.visibility = android.view.View.GONE
                binding.recyclerView.visibility = android.view.View.VISIBLE
                binding.recyclerView.adapter = BookkeepingAdapter(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.emptyLayout.visibility = android.view.View.VISIBLE
            binding.recyclerView.visibility = android.view.View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookKeepingBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)

        // Must be registered in onCreate, before the activity is started. The callback ignores the
        // result and only shows an ad, because the refreshed list comes from onResume.
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                AdHelper.showInterstitial(this, "detailBackInsert")
            }

        binding.addButton.setOnClickListener {
            val intent = Intent(this, MakeNoteActivity::class.java)
            startForResult.launch(intent)

        }
        binding.backIcon.setOnClickListener {
            finish()
        }

        // The layout manager is set before loadItems so that any adapter it attaches can lay out
        // rows at once.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        loadItems()
        AdHelper.showInterstitial(this, "detailOpenInsert")

    }

    /**
     * onResume also runs right after onCreate, so on first start storage is read and the adapter
     * is built twice.
     */
    override fun onResume() {
        super.onResume()
        loadItems()
    }
}
