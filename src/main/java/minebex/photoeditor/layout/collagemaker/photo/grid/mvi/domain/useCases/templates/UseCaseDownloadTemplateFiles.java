/*
 * Checks for and fetches the background and overlay image files a template needs, keeping them in
 * the app cache directory. areFilesDownloaded tests locally for both files, and
 * downloadTemplateFiles wraps the fetch in a flow builder. getTemplatesWithDownloadStatus runs its
 * lookup on the injected ServiceInstance through CoroutineLauncher.withContext.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates;

import android.content.Context;

import dev.dalrivia.templates.models.Template;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import unnamed.ChannelFlowBuilder;
import unnamed.Continuation;
import unnamed.CoroutineLauncher;
import unnamed.HttpClient;
import unnamed.ServiceInstance;
import unnamed.Strings;
import unnamed.TemplateRepository;

public final class UseCaseDownloadTemplateFiles {
    public final Context context;
    public final TemplateRepository templatesRepository;
    public final ServiceInstance dispatcher;
    public final HttpClient downloadStates;

    public UseCaseDownloadTemplateFiles(Context context, TemplateRepository repository, ServiceInstance instance) {
        this.context = context;
        this.templatesRepository = repository;
        this.dispatcher = instance;
        this.downloadStates = new HttpClient();
    }

    public final boolean areFilesDownloaded(Template template) {
        // Cached files are named by Strings.fileNameFromUrl applied to each URL, so two URLs that
        // map to the same name share one cache file.
        String fileName = Strings.fileNameFromUrl(template.getImgBackgroundUrl());
        String fileName2 = Strings.fileNameFromUrl(template.getImgOverlayUrl());
        File backgroundFile = new File(this.context.getCacheDir() + "/" + fileName);
        File overlayFile = new File(this.context.getCacheDir() + "/" + fileName2);
        // Both files must exist; if either one is missing, the template counts as not downloaded.
        return backgroundFile.exists() && overlayFile.exists();
    }

    public final ChannelFlowBuilder downloadTemplateFiles(Template template) {
        // The block object is handed the template and this use case, so it can reach the context
        // and the repository.
        return new ChannelFlowBuilder(new UseCaseDownloadTemplateFiles$downloadTemplateFiles$1(template, this, null), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }

    public final Object getTemplatesWithDownloadStatus(int i, Continuation continuation) {
        return CoroutineLauncher.withContext(this.dispatcher, new UseCaseDownloadTemplateFiles$getTemplatesWithDownloadStatus$2(this, i, null), continuation);
    }
}
