/*
 * Lets the user pick one saved address and hands it back to the activity that launched this
 * screen. Each time the screen resumes it asks AddressViewModel to load every address, and the
 * addressList observer passes each new list to ChooseAddressAdapter. Tapping a row serializes that
 * AddressInfo to JSON, returns it with RESULT_OK and closes the screen. The add button opens
 * ManageAddressActivity, and the reload on resume picks up any changes made there.
 */
package com.cynovia.theater.m_ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.remote.AddressViewModel
import app.remote.AddressViewModelFactory
import app.remote.BaseApiPresenter
import databinding.ActivityChooseAddressBinding
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.m_db.AddressRepository
import com.cynovia.theater.m_db.entity.AddressInfo
import adapter.ChooseAddressAdapter
import app.json.JsonHelper
import base.OnAddressSelectedListener

class ChooseAddressActivity : NovelBaseActivity<BaseApiPresenter<ChooseAddressActivity>, ActivityChooseAddressBinding>(R.layout.activity_choose_address) {

    /**
     * The view model is created lazily on first access, so the application object must already be
     * a MyApplication by then.
     */
    private val viewModel: AddressViewModel by viewModels { createViewModelFactory() }
    private lateinit var chooseAddressAdapter: ChooseAddressAdapter

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val repository: AddressRepository = (application as MyApplication).addressRepository
        return AddressViewModelFactory(repository)
    }

    override fun initData() {}

    override fun initView() {
        // Setup title
        binding.titleLayout.backButton.visibility = View.VISIBLE
        binding.titleLayout.backIcon.setImageResource(R.drawable.icon_back)
        binding.titleLayout.titleText.text = getString(R.string.choose_address)
        binding.titleLayout.addButton.visibility = View.VISIBLE
        binding.titleLayout.addText.text = getString(R.string.add_address)
        binding.titleLayout.addText.setTextColor(resources.getColor(R.color.color_1a1a1a))

        // Initialize adapter
        chooseAddressAdapter = ChooseAddressAdapter(object : OnAddressSelectedListener {
            // The caller reads the JSON string under the "addressInfo" extra, so the key and the
            // serialized form must match on both sides.
            override fun onAddressSelected(addressInfo: AddressInfo) {
                // Return selected address to previous activity
                val resultIntent = Intent()
                val addressJson = JsonHelper.toJson(addressInfo)
                resultIntent.putExtra("addressInfo", addressJson)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chooseAddressAdapter
    }

    override fun initState(savedInstanceState: Bundle?) {}

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the list after returning from
        // ManageAddressActivity.
        viewModel.getAllAddress()
    }

    override fun initListeners() {
        binding.titleLayout.backButton.setOnClickListener { onBackClick(it) }
        binding.titleLayout.addButton.setOnClickListener { onAddClick(it) }
        
        // Observe address list
        viewModel.addressList.observe(this) { addresses: List<AddressInfo> ->
            onAddressListChanged(addresses)
        }
    }

    internal fun onBackClick(view: View?) {
        // No result is set here, so the launching activity receives RESULT_CANCELED.
        finish()
    }

    internal fun onAddClick(view: View?) {
        // Navigate to ManageAddressActivity
        val intent = Intent(this, ManageAddressActivity::class.java)
        startActivity(intent)
        // Passing 0 for both animations makes the switch happen with no transition.
        overridePendingTransition(0, 0)
    }

    internal fun onAddressListChanged(addresses: List<AddressInfo>) {
        chooseAddressAdapter.setItems(addresses)
        // The whole list is redrawn because the changed rows are not known.
        chooseAddressAdapter.notifyDataSetChanged()
    }
}
