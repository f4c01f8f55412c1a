package com.cynovia.theater.m_ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.video.pay.FragmentListAdapter
import com.cynovia.theater.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import le.ConsumeRecordFragment
import le.RechargeRecordFragment
import le.TaskRecordFragment

/** The coin records: spent, recharged and earned by tasks, a tab each. */
class MGoldOpenRecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_records)
        findViewById<TextView>(R.id.itemTopTitle).setText(R.string.mine_coin_records)
        findViewById<View>(R.id.itemTopBack).setOnClickListener { finish() }
        val pager = findViewById<ViewPager2>(R.id.recordPager)
        pager.adapter = FragmentListAdapter(this, listOf(ConsumeRecordFragment(), RechargeRecordFragment(), TaskRecordFragment()))
        val tabs = resources.getStringArray(R.array.coin_record_tabs)
        TabLayoutMediator(findViewById<TabLayout>(R.id.recordTabs), pager) { tab, position -> tab.text = tabs[position] }.attach()
    }
}
