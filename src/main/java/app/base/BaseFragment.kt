package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import binding.BaseBinding
import com.android.baselib.ui.base.BindingActivity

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutId(), container, false)
        val (presenter, views) = BindingActivity.bindTypeArguments(this, root)
        boundPresenter = presenter
        boundViews = views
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
