/*
 * Displays recharge records in a list that grows page by page, filtered by the text in dateText
 * and changed through a year-level date picker. initView starts loading page 1 and then wires up
 * the list, the picker and the pull-to-refresh/load-more listener; every request is made by
 * loadData and answered in onDataLoaded. Refresh and a new date put page back to 1 and clear the
 * adapter first, whereas load-more just increments page so results are added below.
 */
package le

import app.base.BaseFragment
import com.cynovia.theater.m_util.DateUtils
import app.remote.RechargeHistoryRequests
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.RechargeRecordBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.BR
import com.cynovia.theater.R
import com.cynovia.theater.m_entity.RechargeRecordInfo
import com.cynovia.theater.m_util.DatePicker
import adapters.ItemAdapter

class RechargeRecordFragment : BaseFragment<RechargeHistoryRequests, RechargeRecordBinding>() {

	var records = arrayListOf<RechargeRecordInfo>()
	var adapter = ItemAdapter<RechargeRecordInfo>(BR.item, R.layout.item_recharge_record)
	var page = 1
	private var datePicker: DatePicker? = null

	override fun getLayoutId(): Int {
		return R.layout.fragment_recharge_record
	}

	override fun initData() {

	}

	override fun initView() {
		loadData()
		initDatePicker()
		binding.dateSelector.setOnClickListener { onDateClick(it) }
		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
			orientation = RecyclerView.VERTICAL
		}
		binding.recyclerView.adapter = adapter
		binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
			override fun onLoadMore(refreshLayout: RefreshLayout) {
				// Load-more keeps the rows already shown and adds the next page after them; only
				// page changes.
				page++
				loadData()
			}

			override fun onRefresh(refreshLayout: RefreshLayout) {
				page = 1
				adapter.clear()
				records.clear()
				loadData()
			}
		})
	}

	/** 加载数据 */
	fun loadData() {
		// Sends the current dateText text and page, plus 20, and hands the reply to onDataLoaded.
		presenter.loadRechargeHistory(binding.dateText.text.toString(), page, 20) { _, data ->
			onDataLoaded(data)
		}
	}

	/** 数据加载完成 */
	private fun onDataLoaded(data: BaseListInfo<RechargeRecordInfo>) {
		data.items?.let {
			adapter.addData(it, it.size)
		}
		// Both indicators are finished for each reply that reaches here, since it may answer
		// either a refresh or a load-more.
		binding.refreshLayout.finishRefresh()
		binding.refreshLayout.finishLoadMore()
		if (data.items != null) {
			// Empty results turn off load-more; the empty view is shown only for page 1, so an
			// empty later page leaves earlier rows on screen.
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
		binding.refreshLayout.setNoMoreData(false)
		adapter.clear()
		records.clear()
		loadData()
	}

	fun onDateClick(view: View) {
		datePicker?.setDefaultDate("${binding.dateText.text}-01-01")
	}
}
