package com.cynovia.theater.m_ui.m_launch

import androidx.appcompat.app.AppCompatActivity

/** The app's start, where settings restart it. */
class LaunchActivity : AppCompatActivity()
