package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The coin records, opened from the account tab. */
class MGoldOpenRecordActivity : AppCompatActivity()
