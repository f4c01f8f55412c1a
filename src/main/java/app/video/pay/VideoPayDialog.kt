/*
 * A bottom-sheet paywall for one locked episode in the video player. It shows the title, the
 * user's coin balance, the episode price and a VIP option. From it the user can buy the episode
 * with coins, open the recharge or VIP screens, switch auto-purchase on or off, or back out. Every
 * purchase goes through the MVideoPlayerActivity view model, and the results come back to
 * onPayResult or to the auto-pay handlers. payMode is read from MMKV in onViewCreated and changed
 * by the auto-pay toggles. Banners are fetched on each onResume and shown once, on the first back
 * press.
 */
package app.video.pay

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import banner.BannerNavigator
import app.storage.UserInfoStore
import databinding.VideoPayBinding
import app.util.AppUtils
import chapter.ChapterCallbacks.ChapterSelectListener
import chapter.ChapterCallbacks.PayListener
import pay.PurchaseCallbacks.OnPurchaseSuccess
import com.android.baselib.network.protocol.BaseListInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_db.entity.VideoChapter
import com.cynovia.theater.m_entity.AutoPayVideoChapter
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_ui.MLoginActivity
import com.cynovia.theater.m_ui.MRechargeActivity
import com.cynovia.theater.m_ui.MVIPActivity
import com.cynovia.theater.m_ui.MVideoPlayerActivity

/**
 * payListener needs chapterCount to be non-null, because onPayResult force-unwraps it.
 * notifyOnPurchase decides whether purchaseCallback fires and whether a back press falls back to
 * the last chapter.
 */
class VideoPayDialog constructor(
    val video: VideoChapter,
    val chapterSelectListener: ChapterSelectListener?,
    val payListener: PayListener?,
    val chapterIndex: Int?,
    val chapterCount: Int?,
    val notifyOnPurchase: Boolean,
    val purchaseCallback: OnPurchaseSuccess?,
    val skipAutoPay: Boolean,
) : BottomSheetDialogFragment() {

    /** The one the system uses to recreate the dialog; it has no episode, so onCreate dismisses it. */
    constructor() : this(VideoChapter(), null, null, null, null, false, null, false)

    /**
     * Set in onCreateView, so any use before the view exists throws.
     */
    private lateinit var videoPayBinding: VideoPayBinding

    /**
     * Stays null until the first fetch started in onResume returns, and each later fetch replaces
     * it.
     */
    private var banners: List<HomeBannerInfo>? = null

    /**
     * Set in onViewCreated and refreshed in onResume. Its coins value is a string, which
     * onCoinBuyClick parses with toInt.
     */
    private lateinit var userInfo: UserInfo

    /**
     * True until the banners have been shown once. While true, a back press shows the banners
     * instead of leaving.
     */
    var bannerPending = true

    /**
     * Holds VIDEO_MODE_AUTO (1) or VIDEO_MODE_MANUAL (2), the value passed to purchaseAutoClip.
     */
    private var payMode = VIDEO_MODE_MANUAL

    /**
     * 获取横幅
     */
    fun loadBanners(){
        (this.requireActivity() as MVideoPlayerActivity).getViewModel().fetchLocationPreferences { player, args -> onBannersLoaded(player, args) }
    }

    /**
     * 横幅获取成功返回
     */
    private fun onBannersLoaded(player: MVideoPlayerActivity, args: BaseListInfo<HomeBannerInfo>){
        // Only stores the list; onPrevChapterClick decides when to show it.
        this.banners = args.items
    }

    /**
     * 点击金币购买
     */
    private fun onCoinBuyClick(v: View){
        // A user who is not logged in goes to the login screen and the dialog stays open.
        if (!UserInfoStore.isLoggedIn()) {
            this.requireActivity().startActivity(Intent(this.requireContext(), MLoginActivity::class.java))
        } else if (this.video.coins > this.userInfo.coins.toInt()) {
            // 跳转充值
            this.dismiss()
            // A price above the balance goes to recharge: price 60 with balance "50" gives 60 >
            // 50. An equal balance, 60 against "60", falls through to the purchase.
            MRechargeActivity.start(
                this.context,
                this.video.video_id,
                this.video.id,
                1
            )
        } else {
            (this.requireActivity() as MVideoPlayerActivity).showProgress()
            (this.requireActivity() as MVideoPlayerActivity).getViewModel().purchaseSingleChapter(
                this.video.id
            ) { player, args -> onPayResult(player, args) }
        }
    }

    /**
     * 单章节购买返回
     */
    private fun onPayResult(player: MVideoPlayerActivity, args: SimpleReturn){
        // 隐藏进度框
        MyApplication.instance().appViewModel().showProgressDialog.postValue(false)
        // Any other status leaves the dialog open and changes nothing else here.
        if (args.status == "success") {
            // Refreshes the stored user so the new balance shows up elsewhere.
            MyApplication.userManager().refresh()
            // In auto mode a successful purchase also saves auto-pay for the whole video on the
            // server, and then records it locally with flag 1.
            if (this.payMode == VIDEO_MODE_AUTO) {
                (this.requireActivity() as MVideoPlayerActivity).getViewModel().purchaseAutoClip(
                    this.video.video_id,
                    this.payMode
                ) { result -> this.onAutoPayEnabledSaved(result) }
            }
            // Dismisses before the callbacks run; the auto-pay callback only reads video, not the
            // view.
            this.dismiss()
            if (this.notifyOnPurchase)
                this.purchaseCallback?.onPurchaseSuccess()
            if (this.payListener != null) {
                // Throws if a payListener was given without a chapterCount.
                this.payListener.onPaid(this.chapterCount!!, this.skipAutoPay)
            }
        }
    }

    /**
     * 购买保存本地通知
     */
    private fun onAutoPayEnabledSaved(args: SimpleReturn){
        // Stores a row keyed by the video id with flag 1.
        MyApplication.instance().autoPayVideoChapterDao().insert(AutoPayVideoChapter(this.video.video_id,1))
    }

    /**
     * 点击VIP购买
     */
    private fun onVipClick(v: View){
        // Same login check as coin purchase; the VIP screen gets the episode's VIP level.
        if (!UserInfoStore.isLoggedIn()) {
            this.requireActivity().startActivity(Intent(this.requireContext(), MLoginActivity::class.java))
        }else{
            MVIPActivity.start(
                this.context,
                this.video.video_id,
                this.video.id,
                1,
                this.video.get_is_vip())
        }
    }

    /**
     * 点击上一章
     */
    private fun onPrevChapterClick(v: View){
        // The first press with loaded banners shows them and clears bannerPending, so the next
        // press leaves. If the banners are empty or not loaded yet, the dialog leaves at once.
        if (this.banners!= null && this.banners!!.isNotEmpty() && this.bannerPending){
            this.bannerPending = false
            this.showBanners(this.banners!!)
        }else{
            this.dismiss()
            // The key joins getId(), the video id and "chapter" + "Num", and 0 is the default.
            val id = AppUtils.mmkv().decodeInt(UserInfoStore.getId() + this.video.video_id+"chapter" + "Num",0)
            if(this.chapterCount != null){
                // A stored value of 5 selects index 4. With 0 and notifyOnPurchase set, a
                // chapterCount of 10 selects index 9. Otherwise the dialog only closes.
                if(id != 0){
                    this.chapterSelectListener?.onChapterSelected(id - 1, null)
                }else if(this.notifyOnPurchase) {
                    this.chapterSelectListener?.onChapterSelected(
                        this.chapterCount!! - 1,
                        null
                    )
                }
            }
        }

    }
    /**
     * Turns auto-buy on: logs the analytics event, sets the mode, sends it to the server, then
     * hides the unchecked view and shows the checked one.
     */
    private fun onAutoBuyClick(v: View){
        MyApplication.analytics().logEvent("自动购买勾选量")
        payMode = VIDEO_MODE_AUTO
        (this.requireActivity() as MVideoPlayerActivity).getViewModel().purchaseAutoClip(
            this.video.video_id,
            this.payMode
        ) { result -> this.onAutoBuyResult(result) }
        v.visibility = View.GONE
        videoPayBinding.autoPayCheckedView.visibility = View.VISIBLE
    }
    private fun onAutoBuyResult(args: SimpleReturn){
        // Stores a row keyed by the video id with flag 0.
        MyApplication.instance().autoPayVideoChapterDao().insert(AutoPayVideoChapter(this.video.video_id,0))
    }
    /**
     * The reverse of onAutoBuyClick: sends manual mode, then hides the checked view and shows the
     * unchecked one.
     */
    private fun onManualBuyClick(v: View){
        payMode = VIDEO_MODE_MANUAL
        (this.requireActivity() as MVideoPlayerActivity).getViewModel().purchaseAutoClip(
            this.video.video_id,
            this.payMode
        ) { result -> this.onManualBuyResult(result) }
        v.visibility = View.GONE
        videoPayBinding.autoPayUncheckedView.visibility = View.VISIBLE
    }
    private fun onManualBuyResult(args: SimpleReturn){
        // Writes the same flag-0 row as onAutoBuyResult.
        MyApplication.instance().autoPayVideoChapterDao().insert(AutoPayVideoChapter(this.video.video_id,0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built.
        this.setStyle(STYLE_NORMAL,R.style.AppTheme_Dialog)
        // A recreated dialog has lost its episode and listeners; the player shows a new one.
        if (savedInstanceState != null) this.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment attaches the root itself.
        this.videoPayBinding = VideoPayBinding.inflate(
            inflater,
            container,
            false
        )
        return this.videoPayBinding.root
    }

    /**
     * 绑定数据
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is any activity other than MVideoPlayerActivity. Below,
        // payMode comes from the per-user "open_all_auto_pay" key, and the per-user
        // "video_auto_pay_opened" key is reset to false each time the view is created.
        val activity = (this.requireActivity() as MVideoPlayerActivity)
        // 初始化支付模式
        this.payMode = if(AppUtils.mmkv().decodeBool(UserInfoStore.getId()+ "open_all_auto_pay", false)) VIDEO_MODE_AUTO else VIDEO_MODE_MANUAL
        // 获取用户账号信息
        this.userInfo = UserInfoStore.getUserInfo()
        // 重置购买一次性标识
        AppUtils.mmkv().encode(UserInfoStore.getId()+"video_auto_pay_opened",false)
        // 初始化VIP标识
        when (this.video.get_is_vip()) {
            // VIP level 2 shows the unlock text, level 1 shows the VIP-only text, and any other
            // value hides the button.
            2 -> {
                this.videoPayBinding.vipButton.visibility = View.VISIBLE
                this.videoPayBinding.vipText.text = this.getString(R.string.vip_unlock)
            }
            1 -> {
                this.videoPayBinding.vipButton.visibility = View.VISIBLE
                this.videoPayBinding.vipText.text = this.getString(R.string.vip_only)
            }
            else -> {
                this.videoPayBinding.vipButton.visibility = View.GONE
            }
        }
        // 初始化标题
        this.videoPayBinding.titleText.text = this.video.title
        // 初始化金币余额
        this.videoPayBinding.coinBalanceText.text = this.userInfo.coins
        // 初始化单章售价金额
        this.videoPayBinding.priceText.text = this.video.coins.toString() + this.getString(R.string.coin)
        // 事件绑定
        this.videoPayBinding.coinBuyButton.setOnClickListener { v: View -> this.onCoinBuyClick(v) }
        this.videoPayBinding.vipButton.setOnClickListener { this.onVipClick(it) }
        this.videoPayBinding.prevChapterButton.setOnClickListener { this.onPrevChapterClick(it) }
        // The two views act as a toggle; each click handler hides its own view and shows the
        // other.
        this.videoPayBinding.autoPayUncheckedView.setOnClickListener { this.onAutoBuyClick(it) }
        this.videoPayBinding.autoPayCheckedView.setOnClickListener { this.onManualBuyClick(it) }
    }

    override fun onStart() {
        super.onStart()
        val windows: Window? = this.dialog?.window
        val bottomSheetInternal: ConstraintLayout? = windows?.findViewById(R.id.menu_wrap_layout)
        val params: ViewGroup.LayoutParams? = bottomSheetInternal?.layoutParams
        // A 2400-pixel-tall screen gives a sheet height of 1440 (3/5) and a peek height of 1800
        // (3/4). Both use the system display metrics.
        params?.height = Resources.getSystem().displayMetrics.heightPixels * 3 / 5
        bottomSheetInternal?.layoutParams = params
        // The dialog window must contain menu_wrap_layout, or this throws. The behavior is the one
        // of the dialog's sheet, which holds menu_wrap_layout.
        BottomSheetBehavior.from(bottomSheetInternal!!.parent as View).apply {
            // Not hideable, so swiping down cannot dismiss the sheet; leaving goes through the
            // buttons.
            isHideable = false
            peekHeight = Resources.getSystem().displayMetrics.heightPixels * 3 / 4
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from recharge or VIP shows the new balance and
        // fetches the banners again.
        this.loadBanners()
        this.userInfo = UserInfoStore.getUserInfo()
        this.videoPayBinding.titleText.text = this.video.title
        this.videoPayBinding.coinBalanceText.text = this.userInfo.coins
        this.videoPayBinding.priceText.text = this.video.coins.toString() + this.getString(R.string.coin)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 展示banner
     */
    fun showBanners(items: List<HomeBannerInfo>){
        // An empty list does nothing, and in either case the dialog stays open behind the banners.
        if (items.size > 0 ){
            BannerNavigator.show(this.requireContext(), items)
            return
        }
    }

    companion object {


        /**
         * These values are sent to purchaseAutoClip as the mode.
         */
        private const val VIDEO_MODE_AUTO = 1
        private const val VIDEO_MODE_MANUAL = 2
    }
}
