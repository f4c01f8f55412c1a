package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The course purchase records, opened from the account tab. */
class KeChengBuyRecordActivity : AppCompatActivity()
