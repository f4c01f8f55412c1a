package com.cynovia.theater.m_ui.m_comment

import androidx.appcompat.app.AppCompatActivity

/** The user's comments, opened from the account tab. */
class MyCommentActivity : AppCompatActivity()
