/*
 * Screen for entering a new address. It checks that name, phone and address are filled in, then
 * passes them with a fixed country string and a 0/1 type flag to the presenter's addAddress. When
 * that call's callback runs, the screen closes with RESULT_OK. A view model built from the
 * application's address repository loads all addresses at start, logs the list, and also closes
 * the screen once insertId becomes positive.
 */
package com.cynovia.theater.m_ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import databinding.NewAddressBinding
import app.remote.AddressPresenter
import app.remote.AddressViewModel
import app.remote.AddressViewModelFactory

class NewAddressActivity : NovelBaseActivity<AddressPresenter<NewAddressActivity>, NewAddressBinding>(R.layout.new_address) {


    /**
     * The cast only works if the application class is MyApplication.
     */
    private val viewModel: AddressViewModel by viewModels {
        val app = application as MyApplication
        AddressViewModelFactory(app.addressRepository)
    }

    override fun initView() {
        binding.titleBar.backButton.visibility = View.VISIBLE
        binding.titleBar.backIcon.setImageResource(R.drawable.arrow_back_ios_new)
        binding.titleBar.titleText.text = getString(R.string.add)
        viewModel.getAllAddress()
        // This hides the loading dialog from saveAddress whenever the app-wide otherErrorMessage
        // emits, so it can still close when the callback never runs.
        MyApplication.instance().appViewModel().otherErrorMessage.observe(this){hideLoadingDialog()}
    }


    override fun initListeners() {
        binding.titleBar.backButton.setOnClickListener { finish() }
        binding.saveButton.setOnClickListener {
            // Remark is not checked, so it may be empty; the type flag goes on as "0" or "1".
            if (binding.nameInput.text.isNotEmpty() && binding.phoneInput.text.isNotEmpty() && binding.addressInput.text.isNotEmpty()) {
                saveAddress(
                    "中国",
                    binding.addressInput.text.toString(),
                    binding.phoneInput.text.toString(),
                    binding.nameInput.text.toString(),
                    binding.remarkInput.text.toString(),
                    addressType.toString()
                )
            } else {
                Toast.makeText(this, "請填寫完整資訊", Toast.LENGTH_SHORT).show()
            }
        }
        // Only positive ids close the screen; zero or negative ids leave it open.
        viewModel.insertId.observe(this){
            if(it>0) {
                finish()
            }
        }
        // Tapping either icon hides it and shows the other, so the flag follows whichever icon is
        // visible.
        binding.uncheckedIcon.setOnClickListener{
            binding.uncheckedIcon.visibility = View.GONE
            binding.checkedIcon.visibility = View.VISIBLE
            addressType = 1
        }
        binding.checkedIcon.setOnClickListener{
            binding.uncheckedIcon.visibility = View.VISIBLE
            binding.checkedIcon.visibility = View.GONE
            addressType = 0
        }
    }

    // 1 while the checked icon is shown, 0 otherwise
    var addressType = 0

    fun saveAddress(
        country: String,
        address: String,
        phone: String,
        name: String,
        remark: String,
        addressType: String
    ) {
        showLoadingDialog()
        // The callback ignores both of its arguments. Whenever it runs, it closes the dialog and
        // finishes with an empty result Intent.
        presenter.addAddress(country, address, phone, name, remark, addressType){_, _ ->
            hideLoadingDialog()
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * This observer only logs the list loaded in initView.
     */
    override fun initState(savedInstanceState: Bundle?) {
        viewModel.addressList.observe(this) {
            Log.d("test", "addressList=$it")
        }
    }
}
