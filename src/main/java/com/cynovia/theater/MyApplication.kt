/*
 * Sets up process-wide state when the app starts: onCreate stores the instance that the
 * companion's getters return, initializes MMKV and registers ActivityHelper's lifecycle callbacks,
 * while the Room database and its repositories open lazily on first use.
 */
package com.cynovia.theater

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.room.Room
import com.cynovia.theater.m_db.AddressRepository
import com.cynovia.theater.m_db.AppDatabase
import com.tencent.mmkv.MMKV
import helper.ActivityHelper

class MyApplication : Application() {
    /**
     * Created directly, so it lives as long as this object rather than any screen.
     */
    private val viewModel = AppViewModel()

    /** The screens that are open, oldest first. */
    val activityList = mutableListOf<Activity>()

    /** The app's Room database (the address book and the offline cache). */
    val database: AppDatabase by lazy {
        // Queries may run on the main thread.
        Room.databaseBuilder(this, AppDatabase::class.java, "theater.db").allowMainThreadQueries().build()
    }

    val addressRepository by lazy { AddressRepository(database.addressDao()) }

    private val component by lazy { AppComponent(database) }

    override fun onCreate() {
        super.onCreate()
        // Assigned first; instance() fails with UninitializedPropertyAccessException if called
        // before onCreate.
        app = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(ActivityHelper.lifecycleCallbacks)
    }

    fun appViewModel() = viewModel

    fun getAppViewModel() = viewModel

    fun getAppContext(): Context = applicationContext

    fun appComponent() = component

    fun autoPayVideoChapterDao() = database.autoPayVideoChapterDao()

    /** Resources in the app's language (the device's). */
    fun localizedContext(): Context = applicationContext

    companion object {
        private lateinit var app: MyApplication
        /**
         * Created once with the class, independent of the Application instance.
         */
        private val errorDialog = ErrorDialog()
        private val analytics = Analytics()
        private val userManager = UserManager()

        fun instance() = app

        fun getInstance() = app

        fun application() = app

        fun getErrorDialog() = errorDialog

        fun analytics() = analytics

        fun userManager() = userManager
    }
}
