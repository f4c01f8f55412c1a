package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The welfare centre, opened from the account tab. */
class MWelfareActivity : AppCompatActivity()
