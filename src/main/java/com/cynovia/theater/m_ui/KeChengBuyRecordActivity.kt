package com.cynovia.theater.m_ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.video.pay.FragmentListAdapter
import com.cynovia.theater.R
import le.CourseConsumeRecordFragment

/** The course purchase records. */
class KeChengBuyRecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_records)
        findViewById<TextView>(R.id.itemTopTitle).setText(R.string.mine_course_records)
        findViewById<View>(R.id.itemTopBack).setOnClickListener { finish() }
        findViewById<View>(R.id.recordTabs).visibility = View.GONE
        findViewById<ViewPager2>(R.id.recordPager).adapter = FragmentListAdapter(this, listOf(CourseConsumeRecordFragment()))
    }
}
