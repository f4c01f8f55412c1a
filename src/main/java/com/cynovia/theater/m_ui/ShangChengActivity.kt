package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The shop, opened from the account tab. */
class ShangChengActivity : AppCompatActivity()
