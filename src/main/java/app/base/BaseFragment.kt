package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import binding.BaseBinding
import com.android.baselib.ui.base.BindingActivity
import java.lang.reflect.ParameterizedType

/**
 * A fragment over getLayoutId(). Its presenter and binding are the classes it names as type
 * arguments: the binding is built over the layout, the presenter is attached to the fragment, then
 * initView, initData and bindEvents run.
 */
abstract class BaseFragment<P : BasePresenter<*>?, B : BaseBinding?> : Fragment() {
    private var boundPresenter: Any? = null
    private var boundViews: Any? = null

    @Suppress("UNCHECKED_CAST")
    val presenter: P & Any get() = boundPresenter as (P & Any)

    @Suppress("UNCHECKED_CAST")
    val binding: B & Any get() = boundViews as (B & Any)

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initData() {}

    open fun bindEvents() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutId(), container, false)
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.map { BindingActivity.rawClass(it) }
        boundViews = types[1].getConstructor(View::class.java).newInstance(root)
        boundPresenter = (types[0].getDeclaredConstructor().newInstance() as BasePresenter<Any>).apply { attach(this@BaseFragment) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        bindEvents()
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }
}
