package com.cynovia.theater.m_ui.m_helpfeedback

import androidx.appcompat.app.AppCompatActivity

/** Help and feedback, opened from the account tab. */
class MHelpAndFeedbackActivity : AppCompatActivity()
