/*
 * Opens only the first banner through its jump; an empty list does nothing.
 */
package banner

import android.content.Context
import com.cynovia.theater.m_entity.HomeBannerInfo

object BannerNavigator {
    /** Opens the first of [banners]. */
    fun show(context: Context, banners: List<HomeBannerInfo>) {
        banners.firstOrNull()?.jump(context)
    }
}
