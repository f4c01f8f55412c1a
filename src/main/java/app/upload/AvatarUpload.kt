package app.upload

import okhttp3.MultipartBody

/** An image upload: its Part is the file part that ApiService's upload methods take. */
object AvatarUpload {
    typealias Part = MultipartBody.Part
}
