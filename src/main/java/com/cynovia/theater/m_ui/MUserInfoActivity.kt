package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The user info screen, opened from settings and the account tab. */
class MUserInfoActivity : AppCompatActivity()
