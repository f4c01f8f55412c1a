/*
 * Base screen for record lists. A subclass passes a title string, an optional array of tab names
 * and a function that builds the fragments, and onCreate puts those fragments in a ViewPager2.
 * With a tab array the TabLayout is bound to the pager; without one it is hidden.
 */
package com.cynovia.theater.m_ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.video.pay.FragmentListAdapter
import com.cynovia.theater.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Record lists under a title: a tab each, named by the string array [tabs], or one list without tabs. */
open class RecordsActivity(private val title: Int, private val tabs: Int?, private val lists: () -> List<Fragment>) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_records)
        findViewById<TextView>(R.id.itemTopTitle).setText(title)
        findViewById<View>(R.id.itemTopBack).setOnClickListener { finish() }
        val pager = findViewById<ViewPager2>(R.id.recordPager)
        pager.adapter = FragmentListAdapter(this, lists())
        val tabLayout = findViewById<TabLayout>(R.id.recordTabs)
        // No tab array means a single list, so the tab strip is hidden and no mediator is
        // attached.
        if (tabs == null) {
            tabLayout.visibility = View.GONE
            return
        }
        // The array needs one entry per fragment, in the same order. A shorter array throws at the
        // first tab that has no name.
        val names = resources.getStringArray(tabs)
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = names[position] }.attach()
    }
}
