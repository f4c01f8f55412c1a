/*
 * Feeds a ViewPager2 from a fixed list whose size is the page count; each position returns its
 * entry cast to Fragment, so every entry must be one.
 */
package app.video.pay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(activity: FragmentActivity, fragments: List<Any?>) :
    FragmentStateAdapter(activity) {
    val fragments: List<Any?> = fragments

    override fun createFragment(position: Int): Fragment {
        return fragments[position] as Fragment
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
