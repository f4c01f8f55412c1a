package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The account screen, opened from settings. */
class MAccountActivity : AppCompatActivity()
