package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The VIP purchase records, opened from the account tab. */
class MVipOpenRecordActivity : AppCompatActivity()
