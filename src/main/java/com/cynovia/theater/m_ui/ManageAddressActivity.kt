/*
 * Lists the account's addresses through a view model backed by Room. On each resume the server's
 * list replaces the table, and the LiveData query feeds the adapter. A tap turns the address into
 * JSON for the edit screen, and the add button opens the new-address screen.
 */
package com.cynovia.theater.m_ui

import adapter.ChooseAddressAdapter
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.json.JsonHelper
import app.remote.AddressPresenter
import app.remote.AddressViewModel
import app.remote.AddressViewModelFactory
import base.OnAddressSelectedListener
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.m_db.entity.AddressInfo
import databinding.ActivityChooseAddressBinding

/**
 * The account's addresses: on each resume they are loaded from the server into the address table,
 * which the list shows. Add opens NewAddressActivity, a tap opens EditAddressActivity.
 */
class ManageAddressActivity : NovelBaseActivity<AddressPresenter<ManageAddressActivity>, ActivityChooseAddressBinding>(R.layout.activity_choose_address) {

    /**
     * The factory gives the view model the application's address repository, so the list reads the
     * address table held there.
     */
    private val viewModel: AddressViewModel by viewModels {
        AddressViewModelFactory((application as MyApplication).addressRepository)
    }

    /**
     * The address travels as a JSON string extra under the key addressInfo, which the edit screen
     * must parse back.
     */
    private val adapter = ChooseAddressAdapter(object : OnAddressSelectedListener {
        override fun onAddressSelected(addressInfo: AddressInfo) {
            startActivity(Intent(this@ManageAddressActivity, EditAddressActivity::class.java)
                .putExtra("addressInfo", JsonHelper.toJson(addressInfo)))
        }
    })

    override fun initView() {
        binding.titleLayout.backButton.visibility = View.VISIBLE
        binding.titleLayout.titleText.text = getString(R.string.manage_address)
        binding.titleLayout.addButton.visibility = View.VISIBLE
        binding.titleLayout.addText.text = getString(R.string.add)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initListeners() {
        binding.titleLayout.backButton.setOnClickListener { finish() }
        binding.titleLayout.addButton.setOnClickListener { startActivity(Intent(this, NewAddressActivity::class.java)) }
        // The adapter is fed only through this observer. The table refresh in onResume therefore
        // reaches the list when the LiveData emits, not directly.
        viewModel.addressList.observe(this) { adapter.setItems(it) }
    }

    /**
     * Reloading on every resume picks up addresses added or edited on the screens this one opens.
     */
    override fun onResume() {
        super.onResume()
        // The old rows are cleared before the server's list goes in, so addresses gone from the
        // server also disappear here. A null item list leaves the table empty.
        presenter.loadAddresses { _, list ->
            viewModel.deleteAll()
            viewModel.insertAllAddress(list.items.orEmpty())
        }
    }
}
