package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The refund records, opened from the account tab. */
class RefundRecordActivity : AppCompatActivity()
