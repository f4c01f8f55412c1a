package com.cynovia.theater.m_ui

import com.cynovia.theater.R
import le.CourseConsumeRecordFragment

/** The course purchase records. */
class KeChengBuyRecordActivity : RecordsActivity(R.string.mine_course_records, null, { listOf(CourseConsumeRecordFragment()) })
