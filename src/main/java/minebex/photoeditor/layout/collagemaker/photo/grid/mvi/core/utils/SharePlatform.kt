package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.utils

/** Where a picture is shared: the app's package, or none for the system chooser. */
enum class SharePlatform(val packageName: String?) {
    Facebook("com.facebook.katana"),
    WhatsApp("com.whatsapp"),
    Instagram("com.instagram.android"),
    Messenger("com.facebook.orca"),
    Gmail("com.google.android.gm"),
    Other(null)
}
