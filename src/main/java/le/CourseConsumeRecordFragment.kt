/*
 * Lists course consumption records page by page, filtered by the value shown in dateText, which
 * the user changes with a date picker. initView fires the first request and then connects the
 * list, the picker and the refresh/load-more listener; all requests run through loadData and end
 * in onDataLoaded. The shared page counter and adapter decide what is shown: refresh or a new date
 * set page back to 1 and empty the adapter, and load-more adds one to page and appends.
 */
package le

import app.base.BaseFragment
import com.cynovia.theater.m_util.DateUtils
import app.remote.RecommendSpendHistoryApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.CourseConsumeRecordBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.BR
import com.cynovia.theater.R
import com.cynovia.theater.m_entity.KeChengConsumeRecordInfo
import com.cynovia.theater.m_util.DatePicker
import adapters.ItemAdapter

//消费课程记录
class CourseConsumeRecordFragment : BaseFragment<RecommendSpendHistoryApi, CourseConsumeRecordBinding>() {

	var records = arrayListOf<KeChengConsumeRecordInfo>()
	var adapter = ItemAdapter<KeChengConsumeRecordInfo>(BR.item, R.layout.item_kecheng_consume_record)
	var page = 1
	private var datePicker: DatePicker? = null

	override fun getLayoutId(): Int {
		return R.layout.fragment_consume_record_kecheng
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
				page++
				loadData()
			}

			override fun onRefresh(refreshLayout: RefreshLayout) {
				// Page and adapter are reset first so the reply to loadData starts a fresh list.
				page = 1
				adapter.clear()
				records.clear()
				loadData()
			}
		})
	}

	/** 加载数据 */
	fun loadData() {
		presenter.loadRecommendSpendHistory(binding.dateText.text.toString(), page, 20) { _, data ->
			onDataLoaded(data)
		}
	}

	/** 数据加载完成 */
	private fun onDataLoaded(data: BaseListInfo<KeChengConsumeRecordInfo>) {
		// Rows are only appended here; removing old rows is left to refresh and date changes.
		data.items?.let {
			adapter.addData(it, it.size)
		}
		binding.refreshLayout.finishRefresh()
		binding.refreshLayout.finishLoadMore()
		if (data.items != null) {
			// No rows in the reply stops further load-more; the empty view appears only if this
			// was page 1, and any non-empty page hides it again. A null item list changes neither.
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
		// Clears the no-more-data state left by an empty page under the previous date.
		binding.refreshLayout.setNoMoreData(false)
		adapter.clear()
		records.clear()
		loadData()
	}

	fun onDateClick(view: View) {
		// With dateText reading 2023, the picker's default becomes 2023-01-01.
		datePicker?.setDefaultDate("${binding.dateText.text}-01-01")
	}
}
