/*
 * Looks up the account tab's views by id once, as the binding is built over the root, and exposes
 * each as a plain Java field through @JvmField. It overrides no show(), so setting an item on it
 * changes none of these views.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import binding.BaseBinding
import com.cynovia.theater.R

/** Binding of layout m_fragment_mine_v2 (the account tab). */
class MineBinding(root: View) : BaseBinding(root) {
    /**
     * Wraps the title bar view so its title is looked up inside that bar, not across the whole
     * tab.
     */
    class TitleBar(root: View) {
        val titleText: TextView = root.findViewById(R.id.titleText)
    }

    @JvmField val statusBar: View = root.findViewById(R.id.statusBar)
    @JvmField val titleBar = TitleBar(root.findViewById(R.id.titleBar))
    @JvmField val messageBadge: View = root.findViewById(R.id.messageBadge)
    /**
     * An ImageView, so it can take ImageLoader.loadAvatar's round image.
     */
    @JvmField val avatar: ImageView = root.findViewById(R.id.avatar)
    @JvmField val userName: TextView = root.findViewById(R.id.userName)
    @JvmField val userId: TextView = root.findViewById(R.id.userId)
    @JvmField val userDivider: View = root.findViewById(R.id.userDivider)
    @JvmField val vipIcon: ImageView = root.findViewById(R.id.vipIcon)
    @JvmField val vipText: TextView = root.findViewById(R.id.vipText)
    @JvmField val coinBalance: TextView = root.findViewById(R.id.coinBalance)
    @JvmField val pointBalance: TextView = root.findViewById(R.id.pointBalance)
    /**
     * An ImageView, as ImageLoader.loadBanner needs.
     */
    @JvmField val banner: ImageView = root.findViewById(R.id.banner)
    /**
     * From here on most entries are typed only as View, so callers get View members such as
     * setOnClickListener and no widget-specific ones without a cast.
     */
    @JvmField val recharge: View = root.findViewById(R.id.recharge)
    @JvmField val vip: View = root.findViewById(R.id.vip)
    @JvmField val coinRecords: View = root.findViewById(R.id.coinRecords)
    @JvmField val vipRecords: View = root.findViewById(R.id.vipRecords)
    @JvmField val courseRecords: View = root.findViewById(R.id.courseRecords)
    @JvmField val welfare: View = root.findViewById(R.id.welfare)
    @JvmField val autoPay: View = root.findViewById(R.id.autoPay)
    @JvmField val helpFeedback: View = root.findViewById(R.id.helpFeedback)
    @JvmField val contactEmail: View = root.findViewById(R.id.contactEmail)
    @JvmField val contribute: View = root.findViewById(R.id.contribute)
    @JvmField val comments: View = root.findViewById(R.id.comments)
    @JvmField val feedback: View = root.findViewById(R.id.feedback)
    @JvmField val refundRecords: View = root.findViewById(R.id.refundRecords)
    @JvmField val transferRecords: View = root.findViewById(R.id.transferRecords)
    @JvmField val shop: View = root.findViewById(R.id.shop)
    @JvmField val userInfo: View = root.findViewById(R.id.userInfo)
    @JvmField val settings: View = root.findViewById(R.id.settings)
    @JvmField val version: TextView = root.findViewById(R.id.version)
}
