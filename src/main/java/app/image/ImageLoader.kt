/*
 * Loads images into ImageViews with Glide, which ties each load to the view's lifecycle.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cynovia.theater.R

object ImageLoader {
    fun loadResource(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }

    /** A round avatar; the default one until the image arrives. */
    fun loadAvatar(view: ImageView, url: String) {
        // circleCrop applies to the loaded image; the placeholder is shown as drawn.
        Glide.with(view).load(url).placeholder(R.drawable.m_default_avatar).circleCrop().into(view)
    }

    fun loadBanner(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}
