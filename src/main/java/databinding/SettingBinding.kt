/*
 * Holds the views of the settings screen: rows for user info, account, records, clearing the
 * cache, about, privacy policy, logout and sign-out. It also holds the cache size text and icons
 * for the user info and account rows.
 */
package databinding

import android.view.View
import android.widget.TextView
import binding.BaseBinding
import com.cynovia.theater.R

/** Binding of layout setting_activity. */
class SettingBinding(root: View) : BaseBinding(root) {
    val settingUserInfo: View = root.findViewById(R.id.settingUserInfo)
    val settingUserInfoIcon: View = root.findViewById(R.id.settingUserInfoIcon)
    val settingAccount: View = root.findViewById(R.id.settingAccount)
    val settingAccountIcon: View = root.findViewById(R.id.settingAccountIcon)
    val settingRecord: View = root.findViewById(R.id.settingRecord)
    val settingClearCache: View = root.findViewById(R.id.settingClearCache)
    /**
     * The only field typed as TextView, so the cache size text can be set. Every other field is a
     * plain View.
     */
    val settingCacheSize: TextView = root.findViewById(R.id.settingCacheSize)
    val settingAbout: View = root.findViewById(R.id.settingAbout)
    val settingPrivacyPolicy: View = root.findViewById(R.id.settingPrivacyPolicy)
    val settingLogout: View = root.findViewById(R.id.settingLogout)
    val settingSignOut: View = root.findViewById(R.id.settingSignOut)
}
