package com.android.baselib.ui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import binding.BaseBinding
import helper.ActivityHelper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A screen over [layout]. Its presenter and binding are the classes the screen names as type
 * arguments: the binding is built over the layout, the presenter is attached to the screen, then the
 * hooks run in the order initState, initView, initData, initListeners.
 */
abstract class BindingActivity<P : BasePresenter<*>, T : BaseBinding>(private val layout: Int) : AppCompatActivity() {
    lateinit var presenter: P
    lateinit var dataBinding: T
    val binding get() = dataBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(layout, null)
        setContentView(root)
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.map(::rawClass)
        dataBinding = types[1].getConstructor(View::class.java).newInstance(root) as T
        presenter = types[0].getDeclaredConstructor().newInstance() as P
        (presenter as BasePresenter<Any>).attach(this)
        initView(savedInstanceState, root)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    open fun initView(savedInstanceState: Bundle?, view: View?) {
        initState(savedInstanceState)
        initView()
        initData()
        initListeners()
    }

    open fun initState(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun initData() {}

    open fun initListeners() {}

    fun getActivity(): Activity = this

    fun getCurrentActivity(): Activity? = ActivityHelper.currentActivity

    companion object {
        fun rawClass(type: Type): Class<*> = (if (type is ParameterizedType) type.rawType else type) as Class<*>
    }
}
