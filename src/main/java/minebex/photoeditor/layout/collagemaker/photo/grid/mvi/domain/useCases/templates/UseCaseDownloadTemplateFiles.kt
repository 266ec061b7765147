/*
 * Reports which collage templates already have both image files in the app cache, and downloads
 * any missing ones while streaming progress. getTemplatesWithDownloadStatus reads a page of
 * templates from the repository and marks each one 100 or 0. downloadTemplateFiles fetches only
 * the missing files in parallel through downloadFile. Progress from both files is merged into one
 * percentage, and -1 signals failure.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates

import android.content.Context
import android.util.Log
import dev.dalrivia.templates.models.Template
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.TemplatesRepositoryImpl

/**
 * Holds the context for cacheDir, the templates repository and the OkHttp client that downloadFile
 * uses.
 */
class UseCaseDownloadTemplateFiles(
    private val appContext: Context,
    private val repository: TemplatesRepositoryImpl,
    private val client: OkHttpClient
) {

    /**
     *  Step 1: get templates + correct status
     * */
    suspend fun getTemplatesWithDownloadStatus(page: Int): List<TemplateWithStatus> = withContext(Dispatchers.IO) {
        // The page number goes straight to the repository's category query.
        val templates = repository.getTemplatesByCategory(categoryId = page)

        templates.map { template ->
            val downloaded = areFilesDownloaded(template)
            // The status is always either 100 or 0 and never a partial value, because only the
            // existence of both files is checked.
            TemplateWithStatus(
                template = template,
                downloadStatus = if (downloaded) 100 else 0
            )
        }
    }

    /**
     *  Both template files are present in the cache directory
     * */
    fun areFilesDownloaded(template: Template): Boolean {
        // These paths must be built exactly as in downloadTemplateFiles, so that the reported
        // status and the later download check agree.
        val bgFile = File("${appContext.cacheDir}/${fileNameFor(template.imgBackgroundUrl)}")
        val centerFile = File("${appContext.cacheDir}/${fileNameFor(template.imgOverlayUrl)}")
        return bgFile.exists() && centerFile.exists()
    }

    /**
     *  Step 2: start downloading
     * */
    fun downloadTemplateFiles(template: Template): Flow<Int> = channelFlow {
        val bgFile = File("${appContext.cacheDir}/${fileNameFor(template.imgBackgroundUrl)}")
        val centerFile = File("${appContext.cacheDir}/${fileNameFor(template.imgOverlayUrl)}")

        // ✅ Smart check - skip completely if both exist
        if (bgFile.exists() && centerFile.exists()) {
            // When both files already exist, the flow emits this single 100 and runs no download.
            send(100) // Immediate 100% for already downloaded
            return@channelFlow
        }

        // Key 0 tracks the background and key 1 the overlay. AtomicInteger lets both IO coroutines
        // update them concurrently, and a file that is already present starts at 100.
        val progressMap = mutableMapOf<Int, AtomicInteger>(
            0 to AtomicInteger(if (bgFile.exists()) 100 else 0),
            1 to AtomicInteger(if (centerFile.exists()) 100 else 0)
        )

        coroutineScope {
            // ✅ Download background only if not exists
            val r1 = if (!bgFile.exists()) {
                async(Dispatchers.IO) {
                    try {
                        downloadFile(
                            template.imgBackgroundUrl,
                            bgFile
                        ) { progress ->
                            progressMap[0]?.set(progress)
                            // The overlay counts only once it has finished. For example,
                            // background 40 with overlay 100 gives (40+100)/2 = 70, while
                            // background 40 with overlay still running gives 20.
                            val completed = progressMap[1]?.get()?.let { if (it == 100) 100 else 0 } ?: 0
                            val total = (progress + completed) / 2
                            // trySend is used because this callback is not a suspend function, so
                            // it cannot wait for room in the channel.
                            trySend(total)
                        }
                        true
                    } catch (e: Exception) {
                        Log.e("TAG_MyTag", "UseCaseDownloadTemplateFiles: Background download failed", e)
                        // A partly written file would pass the existence checks as downloaded.
                        bgFile.delete()
                        progressMap[0]?.set(-1)
                        val current = progressMap[1]?.get() ?: 0
                        // If the overlay has already failed, the total is -1. Otherwise the
                        // background's -1 is averaged in, so an overlay at 100 gives 99/2 = 49.
                        val total = if (current == -1) -1 else ((progressMap[0]?.get() ?: -1) + (progressMap[1]?.get() ?: 0)) / 2
                        trySend(total)
                        false
                    }
                }
            } else {
                // An existing file counts as a success, so both results can be awaited the same
                // way.
                async { true }
            }

            // ✅ Download overlay only if not exists
            val r2 = if (!centerFile.exists()) {
                async(Dispatchers.IO) {
                    try {
                        downloadFile(
                            template.imgOverlayUrl,
                            centerFile
                        ) { progress ->
                            progressMap[1]?.set(progress)
                            // Here the background's raw progress is used. For example, overlay 60
                            // with background 30 gives 45.
                            val completed = progressMap[0]?.get() ?: 0
                            val total = (progress + completed) / 2
                            trySend(total)
                        }
                        true
                    } catch (e: Exception) {
                        Log.e("TAG_MyTag", "UseCaseDownloadTemplateFiles: Overlay download failed", e)
                        centerFile.delete()
                        progressMap[1]?.set(-1)
                        val current = progressMap[0]?.get() ?: 0
                        val total = if (current == -1) -1 else ((progressMap[0]?.get() ?: 0) + (progressMap[1]?.get() ?: -1)) / 2
                        trySend(total)
                        false
                    }
                }
            } else {
                async { true }
            }

            // Both downloads are awaited before the final send, so the last emission comes after
            // every progress update.
            val r1Result = r1.await()
            val r2Result = r2.await()

            // The final value is 100 only when both files succeeded; otherwise it is -1.
            send(if (r1Result && r2Result) 100 else -1)
        }

        // Nothing else sends after the final value, so the channel closes and collectors complete.
        close()
        awaitClose()
    }


    /** The name a template file is cached under: the last segment of its URL. */
    private fun fileNameFor(url: String): String = url.substringAfterLast('/')

    /**
     * Downloads a file from given [url] and saves it to [targetFile].
     *
     * @param url The file URL
     * @param targetFile File to save
     * @param onProgress Callback for progress updates (0..100)
     */
    private suspend fun downloadFile(
        url: String,
        targetFile: File,
        onProgress: (Int) -> Unit
    ) = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        // The call is executed synchronously on the IO dispatcher.
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            // A non-success HTTP code throws here, and the catch blocks in downloadTemplateFiles
            // turn it into -1.
            throw Exception("Failed to download: ${response.code}")
        }

        val body = response.body!!
        val contentLength = body.contentLength()
        var downloaded = 0L

        // Ensure parent directories exist
        targetFile.parentFile?.mkdirs()

        body.byteStream().use { input ->
            targetFile.outputStream().use { output ->
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int

                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                    downloaded += bytesRead
                    if (contentLength > 0) {
                        // For example, 4096 bytes read of 16384 gives 25. When the content length
                        // is unknown (zero or less), no progress is reported.
                        val progress = (downloaded * 100 / contentLength).toInt()
                        onProgress(progress)
                    }
                }
            }
        }
    }
}
