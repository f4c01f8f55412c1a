package com.cynovia.theater.m_ui

import androidx.appcompat.app.AppCompatActivity

/** The sign-in screen, opened where an account is needed. */
class MLoginActivity : AppCompatActivity()
