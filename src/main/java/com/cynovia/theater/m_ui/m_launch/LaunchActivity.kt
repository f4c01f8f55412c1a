/*
 * Entry screen that fetches the service config, stores it, and only then places the account tab
 * into launchContent.
 */
package com.cynovia.theater.m_ui.m_launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.remote.ServiceConfigApi
import app.storage.ServiceConfigStore
import app.video.pay.MineFragment
import com.cynovia.theater.R

/** The app's start: loads the service config, then shows the account tab. */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        // On recreation the fragment manager restores the account tab itself, so the config is not
        // fetched again and no second fragment is added.
        if (savedInstanceState != null) return
        ServiceConfigApi<LaunchActivity>().loadServiceConfig { config ->
            ServiceConfigStore.saveServiceConfig(config, this)
            supportFragmentManager.beginTransaction().replace(R.id.launchContent, MineFragment()).commit()
        }
    }
}
