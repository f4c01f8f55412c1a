/*
 * Presents task records as a paged list filtered by the text in dateText, with a date picker to
 * pick another filter. initView asks for page 1 before setting up the list, the picker and the
 * refresh/load-more listener; all loading is done by loadData and finished in onDataLoaded.
 * Refresh and date selection reset page to 1 and clear the adapter ahead of reloading, while
 * load-more raises page and appends.
 */
package le

import app.base.BaseFragment
import com.cynovia.theater.m_util.DateUtils
import app.remote.IdentityLogRequests
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.TaskRecordBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.BR
import com.cynovia.theater.R
import com.cynovia.theater.m_entity.TaskRecordInfo
import com.cynovia.theater.m_util.DatePicker
import adapters.ItemAdapter

class TaskRecordFragment : BaseFragment<IdentityLogRequests, TaskRecordBinding>() {

	var records = arrayListOf<TaskRecordInfo>()
	var adapter = ItemAdapter<TaskRecordInfo>(BR.item, R.layout.item_task_record)
	var page = 1
	private var datePicker: DatePicker? = null

	override fun getLayoutId(): Int {
		return R.layout.fragment_jiaoan_task_record
	}

	override fun initData() {

	}

	override fun initView() {
		// The request starts before the list is set up; its rows go into the adapter field, which
		// is attached a few lines below.
		loadData()
		initDatePicker()
		binding.dateSelector.setOnClickListener { onDateClick(it) }
		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
			orientation = RecyclerView.VERTICAL
		}
		binding.recyclerView.adapter = adapter
		binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
			override fun onLoadMore(refreshLayout: RefreshLayout) {
				page++
				loadData()
			}

			override fun onRefresh(refreshLayout: RefreshLayout) {
				// Starting again from page 1 with an empty adapter keeps refreshed rows from being
				// duplicated.
				page = 1
				adapter.clear()
				records.clear()
				loadData()
			}
		})
	}

	/** 加载数据 */
	fun loadData() {
		presenter.loadIdentityLog(binding.dateText.text.toString(), page, 20) { _, data ->
			onDataLoaded(data)
		}
	}

	/** 数据加载完成 */
	private fun onDataLoaded(data: BaseListInfo<TaskRecordInfo>) {
		data.items?.let {
			adapter.addData(it, it.size)
		}
		binding.refreshLayout.finishRefresh()
		binding.refreshLayout.finishLoadMore()
		if (data.items != null) {
			// A reply with no rows ends load-more; only on page 1 does it show the empty view, and
			// a non-empty page hides it. Null items leaves both unchanged.
			if (data.items.isEmpty()) {
				binding.refreshLayout.finishLoadMoreWithNoMoreData()
				if (page == 1)
					binding.emptyView.visibility = View.VISIBLE
			} else {
				binding.emptyView.visibility = View.GONE
			}
		}
	}

	// 初始化date选择器
	private fun initDatePicker() {
		val startTime = DateUtils.parseDate("1960-01-01", false)
		val endTime = System.currentTimeMillis()
		datePicker = DatePicker(requireContext(), { onDateSelected(it) }, startTime, endTime)
		datePicker!!.apply {
			canShowPreciseTime = true
			canShowDay = false
			canShowHour = false
			canShowMinute = false
			canShowSecond = false
		}
	}

	// 选择date回调
	private fun onDateSelected(time: Long) {
		val dateStr = DateUtils.formatDate(time)
		binding.dateText.text = dateStr
		page = 1
		// Allows load-more again after a previous date ran out of pages.
		binding.refreshLayout.setNoMoreData(false)
		adapter.clear()
		records.clear()
		loadData()
	}

	fun onDateClick(view: View) {
		datePicker?.setDefaultDate("${binding.dateText.text}-01-01")
	}
}
