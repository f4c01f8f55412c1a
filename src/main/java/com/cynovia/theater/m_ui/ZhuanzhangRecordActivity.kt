package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The transfer records, opened from the account tab. */
class ZhuanzhangRecordActivity : AppCompatActivity()
