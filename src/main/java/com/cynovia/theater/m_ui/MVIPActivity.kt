package com.cynovia.theater.m_ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.storage.AppConstants

/** The VIP offer, for the book or video (content type 1) and chapter being read or watched. */
class MVIPActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context?, id: Int, chapterId: Int, contentType: Int, vipType: Int = 0) {
            context?.startActivity(Intent(context, MVIPActivity::class.java).putExtra(AppConstants.NOVEL_ID_KEY, id)
                .putExtra(AppConstants.CHAPTER_ID_KEY, chapterId).putExtra(AppConstants.CONTENT_TYPE_KEY, contentType)
                .putExtra(AppConstants.VIP_TYPE_KEY, vipType))
        }
    }
}
