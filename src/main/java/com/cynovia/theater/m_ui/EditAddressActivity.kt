/*
 * Form screen for adding or editing a delivery address. initView fills the fields from an
 * AddressInfo passed as JSON in the intent and observes the app-wide error message so the loading
 * indicator is hidden on errors. Save and delete go through the presenter with callbacks. A delete
 * also removes the address through the local view model, and a save returns RESULT_OK to the
 * caller. The default flag is kept in isDefault as 0 or 1 and shown by two icons that the handlers
 * switch so only one is visible.
 */
package com.cynovia.theater.m_ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.remote.AddressPresenter
import app.remote.AddressViewModel
import app.remote.AddressViewModelFactory
import bindings.EditAddressBinding
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.m_db.AddressRepository
import com.cynovia.theater.m_db.entity.AddressInfo
import com.cynovia.theater.m_entity.SimpleReturn
import app.callback.ResponseCallback
import app.json.JsonHelper

class EditAddressActivity : NovelBaseActivity<AddressPresenter<EditAddressActivity>, EditAddressBinding>(R.layout.activity_edit_address) {

    /**
     * 1 means default address and 0 means not; it is sent to the presenter as "1" or "0".
     */
    private var isDefault = 0
    private var address: AddressInfo? = null
    /**
     * Created lazily on first access through createViewModelFactory, using the AddressRepository
     * held by MyApplication.
     */
    private val viewModel: AddressViewModel by viewModels { createViewModelFactory(this) }

    companion object {
        private fun createViewModelFactory(activity: EditAddressActivity): ViewModelProvider.Factory {
            val addressRepository: AddressRepository = (activity.getApplication() as MyApplication).addressRepository
            return AddressViewModelFactory(addressRepository)
        }

        /**
         * The message text is ignored; any error posted to the shared view model only hides the
         * loading indicator.
         */
        private fun onOtherError(activity: EditAddressActivity?, msg: String?) {
            activity!!.hideLoading()
        }

        /**
         * Tapping the off icon turns the default on and tapping the on icon turns it off, and each
         * handler swaps which icon is visible.
         */
        private fun setDefaultChecked(activity: EditAddressActivity?, v: View?) {
            activity!!.binding.defaultOffIcon.setVisibility(View.GONE)
            activity.binding.defaultOnIcon.setVisibility(View.VISIBLE)
            activity.isDefault = 1
        }

        private fun setDefaultUnchecked(activity: EditAddressActivity?, v: View?) {
            activity!!.binding.defaultOffIcon.setVisibility(View.VISIBLE)
            activity.binding.defaultOnIcon.setVisibility(View.GONE)
            activity.isDefault = 0
        }

        private fun onBackClicked(activity: EditAddressActivity?, v: View?) {
            activity!!.finish()
        }

        private fun onDeleteClicked(activity: EditAddressActivity?, v: View?) {
            activity!!.showLoading()
            // When no address was passed in, address?.id.toString() sends the text "null" as the
            // id.
            activity.presenter.deleteAddress(activity.address?.id.toString(), ResponseCallback<EditAddressActivity?, SimpleReturn?> { self: EditAddressActivity?, t: SimpleReturn? -> onDeleteFinished(activity, self, t) })
        }

        private fun onDeleteFinished(activity: EditAddressActivity, self: EditAddressActivity?, t: SimpleReturn?) {
            activity.hideLoading()
            // The local removal runs when the delete callback fires, and only if an address was
            // loaded; the screen closes either way.
            if (activity.address != null) {
                activity.viewModel.deleteAddress(activity.address!!.id)
            }
            activity.finish()
        }

        private fun onSaveClicked(activity: EditAddressActivity?, v: View?) {
            // Name, phone and address must all be non-empty, while the remark may be empty. If any
            // required field is empty the tap does nothing and shows no message.
            if (activity!!.binding.nameEdit.getText().length > 0 &&
                activity.binding.phoneEdit.getText().length > 0 &&
                activity.binding.addressEdit.getText().length > 0) {
                activity.showLoading()
                // The country is a fixed value, and the id again becomes the text "null" for a new
                // address.
                activity.presenter.saveAddress(activity.address?.id.toString(), "中国",
                    activity.binding.addressEdit.getText().toString(), activity.binding.phoneEdit.getText().toString(),
                    activity.binding.nameEdit.getText().toString(), activity.binding.remarkEdit.getText().toString(),
                    activity.isDefault.toString(), ResponseCallback<EditAddressActivity?, AddressInfo?> { self: EditAddressActivity?, t: AddressInfo? -> onSaveFinished(activity, self, t) })
            }
        }

        private fun onSaveFinished(activity: EditAddressActivity, self: EditAddressActivity?, t: AddressInfo?) {
            activity.hideLoading()
            // The result only signals success; the saved AddressInfo is not put into the returned
            // intent.
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        }
    }

    override fun initState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initView() {
        binding.titleBar.backButton.setVisibility(View.VISIBLE)
        binding.titleBar.backIcon.setImageResource(R.drawable.m_arrow_black)
        binding.titleBar.titleText.setText(getString(R.string.m_addAddressInfo))
        val addressInfo = getIntent().getStringExtra("addressInfo").toString()
        address = JsonHelper.fromJson(addressInfo, AddressInfo::class.java)
        if (address != null) {
            binding.nameEdit.setText(address!!.name)
            binding.phoneEdit.setText(address!!.phone)
            binding.addressEdit.setText(address!!.address)
            binding.remarkEdit.setText(address!!.remark)
            // Only the on state is applied here; otherwise isDefault keeps its initial 0 and the
            // icons stay as laid out.
            if (address!!.defaultAddress == 1) {
                binding.defaultOffIcon.setVisibility(View.GONE)
                binding.defaultOnIcon.setVisibility(View.VISIBLE)
                isDefault = 1
            }
        }
        // Using this activity as the lifecycle owner limits the observer to the activity's
        // lifecycle.
        MyApplication.instance().appViewModel().otherErrorMessage.observe(this, Observer { msg: String? -> onOtherError(this, msg) })
    }

    override fun initListeners() {
        binding.titleBar.backButton.setOnClickListener(View.OnClickListener { v: View? -> onBackClicked(this, v) })
        binding.deleteButton.setOnClickListener(View.OnClickListener { v: View? -> onDeleteClicked(this, v) })
        binding.saveButton.setOnClickListener(View.OnClickListener { v: View? -> onSaveClicked(this, v) })
        binding.defaultOffIcon.setOnClickListener { v: View? -> setDefaultChecked(this, v) }
        binding.defaultOnIcon.setOnClickListener { v: View? -> setDefaultUnchecked(this, v) }
    }


}
