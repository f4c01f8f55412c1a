/*
 * Drives the account screen: initView sizes the status-bar spacer, reads the device's ANDROID_ID
 * into deviceId and shows the app version, initData loads a banner, and bindEvents routes each
 * tappable row to a handler that opens another screen. On every onResume it reapplies the service
 * config's VIP and shop visibility, reloads the user through loadUserInfo and refreshes the
 * message badge. loadUserInfo takes one of three paths (stored session, Firebase user without a
 * stored session, or guest), and showUserInfo renders the result. Login checks come from two
 * sources: UserInfoStore.isLoggedIn reads the stored session, while the private isLoggedIn only
 * asks whether Firebase has a current user.
 */
package app.video.pay

import app.base.BaseFragment
import app.base.ToastUtils
import app.callback.ResponseCallback
import app.image.ImageLoader
import app.auth.AuthHelper
import app.info.AppInfo
import app.remote.AuthRepository
import app.storage.ServiceConfigStore
import app.storage.UserInfoStore
import app.databinding.MineBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.UserInfo
import com.cynovia.theater.WebActivity
import com.cynovia.theater.m_entity.EmailInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.MsgInfo
import com.cynovia.theater.m_ui.KeChengBuyRecordActivity
import com.cynovia.theater.m_ui.MGoldOpenRecordActivity
import com.cynovia.theater.m_ui.MLoginActivity
import com.cynovia.theater.m_ui.MRechargeActivity
import com.cynovia.theater.m_ui.MSettingActivity
import com.cynovia.theater.m_ui.MUserInfoActivity
import com.cynovia.theater.m_ui.MVIPActivity
import com.cynovia.theater.m_ui.MVipOpenRecordActivity
import com.cynovia.theater.m_ui.MWelfareActivity
import com.cynovia.theater.m_ui.RefundRecordActivity
import com.cynovia.theater.m_ui.ShangChengActivity
import com.cynovia.theater.m_ui.ZhuanzhangRecordActivity
import com.cynovia.theater.m_ui.m_autopay.MAutoPayManagerActivity
import com.cynovia.theater.m_ui.m_comment.MyCommentActivity
import com.cynovia.theater.m_ui.m_helpfeedback.MHelpAndFeedbackActivity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import app.util.AppUtils
import app.authprovider.FirebaseAuthHolder

/**
 * The type arguments bind the presenter to AuthRepository and the binding to MineBinding. Every
 * fetch below goes through presenter and every view through binding, which is nullable in the type
 * and read with !!, so each access throws if it is null at that moment.
 */
class MineFragment : BaseFragment<AuthRepository<MineFragment?>?, MineBinding?>() {
    @JvmField
    var deviceId: String = ""

    override fun getLayoutId(): Int =
        R.layout.m_fragment_mine_v2

    override fun initData() {
        // Only the first banner in the returned list is used; see onBannerLoaded.
        presenter.fetchLocationBanners(notify = ResponseCallback { _, result -> onBannerLoaded(result) })
    }

    override fun initView() {


        // Looks up the platform's status_bar_height dimen by name; getIdentifier returns 0 when no
        // such resource exists, and in that case the spacer keeps its layout height.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightId > 0) {
            this.binding!!.statusBar.layoutParams.height =
                resources.getDimensionPixelSize(statusBarHeightId)
        }
        binding!!.titleBar.titleText.text = getString(R.string.m_title_mine)
        binding!!.titleBar.titleText.setTextColor(resources.getColor(R.color.color_text_primary))
        deviceId =
            Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        val vn = AppInfo.getVersionName(MyApplication.application())
        val vc = AppInfo.getVersionCode(MyApplication.application())
        // Shown as versionName(versionCode), for example 2.1.0(45).
        binding!!.version.text = "$vn($vc)"
    }

    override fun bindEvents() {
        // Each row gets its own handler. Some handlers check the Firebase user, some check the
        // stored session, and some open their screen with no check at all.
        binding!!.refundRecords.setOnClickListener { view -> this.onRefundRecordClick(view) }
        binding!!.transferRecords.setOnClickListener { view -> this.onTransferRecordClick(view) }

        binding!!.avatar.setOnClickListener { view -> this.onAvatarClick(view) }

        binding!!.shop.setOnClickListener { view -> this.onShopClick(view) }

        // 记录功能
        binding!!.coinRecords.setOnClickListener { view -> this.onGoldRecordClick(view) }
        binding!!.vipRecords.setOnClickListener { view -> this.onVipRecordClick(view) }
        binding!!.courseRecords.setOnClickListener { view -> this.onCourseRecordClick(view) }

        // 福利中心
        binding!!.welfare.setOnClickListener { view -> this.onWelfareClick(view) }

        // 用户信息
        binding!!.userName.setOnClickListener { view -> this.onProfileClick(view) }

        // 设置
        binding!!.settings.setOnClickListener { view -> this.onSettingsClick(view) }
        binding!!.recharge.setOnClickListener { view -> this.onRechargeClick(view) }
        binding!!.vip.setOnClickListener { view -> this.onVipClick(view) }
        binding!!.userInfo.setOnClickListener { view -> this.onUserInfoClick(view) }
        // 自动支付
        binding!!.autoPay.setOnClickListener { view -> this.onAutoPayClick(view) }
        // 帮助与反馈
        binding!!.helpFeedback.setOnClickListener { view -> this.onHelpFeedbackClick(view) }

        // Needs no login, because the address comes from the server through fetchMailNotification
        // before the mail app is opened.
        binding!!.contactEmail.setOnClickListener { view -> this.onContactEmailClick(view) }
        // 我要投稿
        binding!!.contribute.setOnClickListener { view -> this.onContributeClick(view) }

        // 书评管理
        binding!!.comments.setOnClickListener { view -> this.onCommentClick(view) }
        // 反馈
         binding!!.feedback.setOnClickListener { view -> this.onFeedbackClick(view) }

    }

    /**
     * Does nothing for a guest, unlike onProfileClick, which sends a guest to login. With a stored
     * session it opens the settings screen.
     */
    private fun onAvatarClick(view: View?) {
        if (UserInfoStore.isLoggedIn()) {
            if (activity != null) {
                startActivity(Intent(activity, MSettingActivity::class.java))
            }
        }
    }

    /**
     * Joins the service base address, url, the stored user id, the token, the OS marker and the
     * lang_type string. url must therefore end with a parameter that expects the id, as the value
     * from onContributeClick does by ending in user_id=.
     */
    fun openWebPage(title: String, url: String) {
        WebActivity.start(
            activity,
            title,
            "https://www.video-service.example/" + url + UserInfoStore.getId() + "&token=" + UserInfoStore.getToken()
                    + "&os_type=android&lang_type=" + MyApplication.application()
                .resources.getString(
                    R.string.lang_type
                )
        )
    }

    //刷新各种数据
    override fun onResume() {
        super.onResume()
        Log.d("test", "onResume")

        // Runs on every resume, so a changed config takes effect when the screen returns.
        val config = ServiceConfigStore.getServiceConfig()
        // A pay_ui_switch of 3 hides the VIP entry and its records. Other values leave their
        // visibility as it is, so once hidden they stay hidden for the life of this view.
        if (config.pay_ui_switch == 3) {
            binding!!.vip.visibility = View.GONE
            binding!!.vipRecords.visibility = View.GONE
        }
        // Unlike the VIP rows, the shop row is set in both directions, so a change to shop_show
        // shows on the next resume.
        if (config.shop_show) {
            binding!!.shop.visibility = View.VISIBLE
        } else {
            binding!!.shop.visibility = View.GONE
        }
        // Reloaded on each resume so the header reflects the current session every time the screen
        // returns.
        loadUserInfo()
        // The badge is hidden when the counter's num is 0 and shown for any other value; see
        // updateMessageBadge.
        presenter.fetchResponseCounter(ResponseCallback { _, info ->
            updateMessageBadge(
                info
            )
        })
    }

    override fun onStop() {
        super.onStop()
    }

    // 加载用户信息
    fun loadUserInfo() {
        // A stored session with no Firebase user behind it is cleared before the user is read
        // below.
        if (AuthHelper.auth(FirebaseAuthHolder).currentUser() == null && UserInfoStore.isLoggedIn()) {
            UserInfoStore.clearUserInfo()
        }

        val userInfo: UserInfo = UserInfoStore.getUserInfo()
        // Stored session: the cached data is drawn at once, then both the store and the view are
        // replaced by the account fetched from the server.
        if (userInfo.isLogin) {
            showUserInfo(userInfo)
            presenter.fetchUserAccount(ResponseCallback { _, result ->
                UserInfoStore.saveUserInfo(result!!)
                showUserInfo(result)
            })
        } else {
            // sysId is kept in the mmkv store between logins and reads as 0 when none has been
            // saved. It is sent as a string, and the sys_id the server returns overwrites it.
            val sysId = AppUtils.mmkv().decodeInt("sysId", 0
            )


            val currentUser = AuthHelper.auth(FirebaseAuthHolder).currentUser()
            if (currentUser != null) {
                // Firebase user but no stored session: the app logs in to its server with the
                // device id, the saved sysId and the Firebase uid, then stores and shows the
                // result.
                presenter.loginWithFirebase(
                    deviceId,
                    sysId.toString(),
                    currentUser.uid, ResponseCallback { _, result ->
                        AppUtils.mmkv().encode("sysId", result.sys_id)
                        UserInfoStore.saveUserInfo(result!!)
                        showUserInfo(result)
                    })
            } else {

                // Neither a session nor a Firebase user: every header field is reset to guest
                // placeholders, and the balances show 0 through the same format string that
                // showUserInfo uses.
                binding!!.userId.setText(R.string.m_permission)
                binding!!.userName.setText(getString(R.string.getAccount))

                binding!!.coinBalance.text = getString(R.string.m_gold_value_format, "0")

                binding!!.pointBalance.text = getString(R.string.m_gold_value_format, "0")

                ImageLoader.loadResource(
                    binding!!.avatar,
                    R.drawable.m_default_avatar
                )
                binding!!.vipText.setText(getString(R.string.m_go_to_register))
                binding!!.vipText.setTextColor(resources.getColor(R.color.color_vip_text))
                binding!!.vipIcon.visibility = View.GONE


                // Hidden here and shown again by showUserInfo.
                binding!!.userInfo.visibility = View.GONE
                binding!!.userDivider.visibility = View.GONE

            }
        }
    }

    /**
     * Called for both cached and fetched users. userInfo must be non-null because it is
     * dereferenced with !!. postValue hands the value to LiveData observers on the main thread.
     */
    fun showUserInfo(userInfo: UserInfo?) {
        // Posted to the app view model's user before any view is touched.
        MyApplication.application().appViewModel().userInfo.postValue(userInfo)
        Log.d("test", "userView, userInfo=$userInfo")
        binding!!.userName.text = userInfo!!.user_name
        // The avatar is loaded only when one is set. Otherwise the image already in the view
        // stays, such as the default drawn in the guest branch.
        if (!userInfo.avatar.isNullOrEmpty()) {
            ImageLoader.loadAvatar(
                binding!!.avatar,
                userInfo.avatar
            )
        }
        binding!!.userDivider.setVisibility(View.VISIBLE)
        binding!!.userId.text = "ID:" + userInfo.id

        // isVip is checked first, so a user flagged as both VIP and SVIP gets the VIP icon. The
        // text shows whichever expiry is later: vip 200 and svip 100 show vipTime, equal times
        // show SVipTime, and an svip time of 0 shows vipTime directly.
        if (userInfo.isVip) {
            binding!!.vipIcon.visibility = View.VISIBLE
            binding!!.vipIcon.setImageResource(R.drawable.m_vip_icon)
            if (userInfo.svip_expires_time != 0L) {
                if (userInfo.vip_expires_time > userInfo.svip_expires_time) {
                    binding!!.vipText.text = userInfo.vipTime
                } else {
                    binding!!.vipText.text = userInfo.SVipTime
                }
            } else {
                binding!!.vipText.text = userInfo.vipTime
            }

            binding!!.vipText.setTextColor(resources.getColor(R.color.vip_tip));
        } else if (userInfo.isSVip) {
            binding!!.vipIcon.visibility = View.VISIBLE
            binding!!.vipIcon.setImageResource(R.drawable.m_svip_icon)
            if (userInfo.vip_expires_time != 0L) {
                if (userInfo.vip_expires_time > userInfo.svip_expires_time) {
                    binding!!.vipText.text = userInfo.vipTime
                } else {
                    binding!!.vipText.text = userInfo.SVipTime
                }
            } else {
                binding!!.vipText.text = userInfo.SVipTime
            }
            binding!!.vipText.setTextColor(resources.getColor(R.color.vip_tip));
        } else {
            // Neither tier: the same text, colour and hidden icon as the guest branch of
            // loadUserInfo.
            binding!!.vipText.text = getString(R.string.m_go_to_register)
            binding!!.vipText.setTextColor(resources.getColor(R.color.color_vip_text))
            binding!!.vipIcon.visibility = View.GONE
        }

        binding!!.userInfo.setVisibility(View.VISIBLE)


        // coins and points fill the same format string that the guest path fills with "0".
        binding!!.coinBalance.text = getString(R.string.m_gold_value_format, userInfo.coins)

        binding!!.pointBalance.text = getString(R.string.m_gold_value_format, userInfo.points)


    }

    /**
     * Only the first item is shown and made clickable. A null or empty list leaves the banner
     * view, and any earlier click listener, as they were.
     */
    fun onBannerLoaded(info: BaseListInfo<HomeBannerInfo>) {
        val items = info.items
        if (items != null && !items.isEmpty()) {
            val bannerItem = items[0]
            ImageLoader.loadBanner(
                binding!!.banner,
                bannerItem.thumb
            )
            // bannerItem is captured, so a click acts on the item from this response.
            binding!!.banner.setOnClickListener { v -> onBannerClick(bannerItem, v) }
        }
    }


    /**
     * Checks only the Firebase sign-in, not UserInfoStore, so a Firebase user passes whether or
     * not a stored session exists.
     */
    private fun isLoggedIn(): Boolean {
        return AuthHelper.auth(FirebaseAuthHolder).currentUser() != null
    }


    fun updateMessageBadge(info: MsgInfo) {
        if (info.num == 0) {
            binding!!.messageBadge.visibility = View.GONE
        } else {
            binding!!.messageBadge.visibility = View.VISIBLE
        }
    }


    /**
     * Asynchronous: the mail app opens only when the presenter's callback delivers the address.
     */
    fun onContactEmailClick(view: View?) {
        //跳转邮箱
        presenter.fetchMailNotification(ResponseCallback { _, result ->
            sendEmail(
                result
            )
        })
    }

    /**
     * ACTION_SENDTO with a mailto: URI targets mail apps only. If none can handle it,
     * startActivity throws and the catch shows a toast instead.
     */
    fun sendEmail(data: EmailInfo) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.setData(Uri.parse("mailto:" + data.email))
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(getString(R.string.sports_information_108))
        }
    }

    fun onCommentClick(view: View?) {
        //书评管理
        if (isLoggedIn()) {
            val context = activity
            if (context != null) {
               context.startActivity(Intent(context, MyCommentActivity::class.java))
            }
        } else {
            navigateToLogin()
        }
    }

    //反馈
    fun onFeedbackClick(view: View?) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        MyApplication.analytics().logEvent("消息")
        // Builds its own URL from the stored user id, the OS marker and lang_type, without the
        // token that openWebPage appends.
        WebActivity.start(
            activity,
            getString(R.string.title_feedback),
            "https://www.video-service.example/?s=App.Feedback_Gather.Submissions&user_id=" + UserInfoStore.getUserInfo().id
                    + "&os_type=android&lang_type=" + MyApplication.application()
                .resources.getString(
                    R.string.lang_type
                )
        )
    }

    /**
     * 我要投稿
     */
    fun onContributeClick(view: View?) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        MyApplication.analytics().logEvent("我要投稿")

        // The path ends in user_id= so that the id appended by openWebPage completes the
        // parameter.
        openWebPage(getString(R.string.setting_item_committee),
            "?s=App.Manuscript.Join&user_id="  )

    }

    //帮助和反馈
    fun onHelpFeedbackClick(view: View?) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        // Same pattern as the handlers above: the Firebase check first, then the activity null
        // check before the screen starts.
        if (activity != null) {
            startActivity(Intent(activity, MHelpAndFeedbackActivity::class.java))
        }

    }

    //自动支付管理
    fun onAutoPayClick(view: View?) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        if (activity != null) {
            startActivity(Intent(activity, MAutoPayManagerActivity::class.java))
        }
    }

    //用户信息
    fun onUserInfoClick(view: View?) {
        // Opens without any login check.
        if (activity != null) {
            startActivity(Intent(activity, MUserInfoActivity::class.java))
        }
    }

    //VIP点击
    fun onVipClick(view: View?) {

        // Reads per-user keys formed by prefixing the stored user id, so id 42 gives
        // 42last_read_id. Missing keys yield true, 0 and 0, so with nothing saved the last
        // argument is 0; it becomes 1 only when last_read_book was saved as false.
        MyApplication.analytics().logEvent("vip点击量")
        val isLastReadBook = AppUtils.mmkv()
            .decodeBool(UserInfoStore.getId() + "last_read_book", true)
        val lastReadBookId =
            AppUtils.mmkv().decodeInt(UserInfoStore.getId() + "last_read_id", 0)
        val lastReadBookChapterId = AppUtils.mmkv()
            .decodeInt(UserInfoStore.getId() + "last_read_chapter_id", 0)
        if (!isLastReadBook) {
            MVIPActivity.start(activity, lastReadBookId, lastReadBookChapterId, 1)
        } else {
            MVIPActivity.start(activity, lastReadBookId, lastReadBookChapterId, 0)
        }
    }

    //充值点击
    fun onRechargeClick(view: View?) {
        // Same key lookup and 0/1 choice as onVipClick; only the logged event and the target
        // screen differ.
        MyApplication.analytics().logEvent("账户点击量")
        val isLastReadBook = AppUtils.mmkv()
            .decodeBool(UserInfoStore.getId() + "last_read_book", true)
        val lastReadBookId =
            AppUtils.mmkv().decodeInt(UserInfoStore.getId() + "last_read_id", 0)
        val lastReadBookChapterId = AppUtils.mmkv()
            .decodeInt(UserInfoStore.getId() + "last_read_chapter_id", 0)
        if (!isLastReadBook) {
            MRechargeActivity.start(activity, lastReadBookId, lastReadBookChapterId, 1)
        } else {
            MRechargeActivity.start(activity, lastReadBookId, lastReadBookChapterId, 0)
        }
    }

    //设置点击
    fun onSettingsClick(view: View?) {
        if (activity != null) {
            startActivity(Intent(activity, MSettingActivity::class.java))
        }
    }

    //用户信息点击
    fun onProfileClick(view: View?) {
        // Checks the stored session, not Firebase, and reaches the same settings screen as
        // onAvatarClick and onSettingsClick.
        if (!UserInfoStore.isLoggedIn()) {
            navigateToLogin()
        } else {
            if (activity != null) {
                startActivity(Intent(activity, MSettingActivity::class.java))
            }
        }
    }


    //福利中心点击
    fun onWelfareClick(view: View?) {
        // No login check.
        if (activity != null) {
            startActivity(Intent(activity, MWelfareActivity::class.java))
        }
    }

    //课程购买记录点击
    fun onCourseRecordClick(view: View?) {

        // Checks the stored session; a guest is sent straight to the login screen without the
        // analytics event that navigateToLogin logs.
        if (activity != null) {
            if (UserInfoStore.isLoggedIn()) {
                startActivity(Intent(activity, KeChengBuyRecordActivity::class.java))
            } else {
                startActivity(Intent(activity, MLoginActivity::class.java))
            }
        }
    }

    //VIP开通记录点击
    fun onVipRecordClick(view: View?) {
        // Same stored-session check and direct login fallback as the course records.
        if (activity != null) {
            if (UserInfoStore.isLoggedIn()) {
                startActivity(Intent(activity, MVipOpenRecordActivity::class.java))
            } else {
                startActivity(Intent(activity, MLoginActivity::class.java))
            }
        }
    }

    //金币开通记录点击
    fun onGoldRecordClick(view: View?) {
        // Same pattern again, for the coin records.
        if (activity != null) {
            if (UserInfoStore.isLoggedIn()) {
                startActivity(Intent(activity, MGoldOpenRecordActivity::class.java))
            } else {
                startActivity(Intent(activity, MLoginActivity::class.java))
            }
        }
    }

    /**
     * Shared by the Firebase-gated handlers. It logs the click event even when activity is null
     * and nothing opens.
     */
    private fun navigateToLogin() {
        MyApplication.analytics().logClick("登录/注册按钮点击量")
        if (activity != null) {
            startActivity(Intent(activity, MLoginActivity::class.java))
        }
    }


    private fun onBannerClick(item: HomeBannerInfo, v: View) {
        // Navigation is left to HomeBannerInfo.jump, using the context of the clicked view.
        item.jump(v.context)
    }


    /**
     * 退款记录点击
     */
    fun onRefundRecordClick(view: View?) {
        if (activity != null) {
            // Same stored-session check and direct login fallback as the other record screens.
            if (UserInfoStore.isLoggedIn()) {
                startActivity(Intent(activity, RefundRecordActivity::class.java))
            } else {
                startActivity(Intent(activity, MLoginActivity::class.java))
            }
        }
    }

    /**
     * 转账记录点击
     */
    fun onTransferRecordClick(view: View?) {
        if (activity != null) {
            val intent = Intent(activity, ZhuanzhangRecordActivity::class.java)
            // FLAG_ACTIVITY_SINGLE_TOP reuses the record screen if it is already at the top of the
            // task instead of stacking a second copy; no login check is made.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }


    /**
     * 购物点击
     */
    fun onShopClick(view: View?) {
        if (activity != null) {
            val intent = Intent(activity, ShangChengActivity::class.java)
            // Same single-top launch as the transfer records. The row itself is shown or hidden by
            // shop_show in onResume.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }



}
