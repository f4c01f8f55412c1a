package com.cynovia.theater.m_ui.m_autopay

import androidx.appcompat.app.AppCompatActivity

/** The auto-pay settings, opened from the account tab. */
class MAutoPayManagerActivity : AppCompatActivity()
