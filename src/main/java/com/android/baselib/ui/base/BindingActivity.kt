package com.android.baselib.ui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import binding.BaseBinding
import helper.ActivityHelper
import java.lang.reflect.ParameterizedType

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
        val (boundPresenter, boundViews) = bindTypeArguments(this, root)
        presenter = boundPresenter as P
        dataBinding = boundViews as T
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
        /**
         * The presenter, attached to [owner], and the binding over [root] of the classes that [owner]
         * names as its type arguments (presenter first, binding second).
         */
        @Suppress("UNCHECKED_CAST")
        fun bindTypeArguments(owner: Any, root: View): Pair<BasePresenter<Any>, BaseBinding> {
            val types = (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
                .map { (if (it is ParameterizedType) it.rawType else it) as Class<*> }
            val presenter = (types[0].getDeclaredConstructor().newInstance() as BasePresenter<Any>).apply { attach(owner) }
            return presenter to types[1].getConstructor(View::class.java).newInstance(root) as BaseBinding
        }
    }
}
