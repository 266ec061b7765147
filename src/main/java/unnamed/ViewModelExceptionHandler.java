/*
 * Coroutine exception handler shared by seven view models, choosing its behavior by a type code
 * set by whichever constructor built it. Every constructor registers under
 * CoroutineExceptionHandler.Key and stores its model, which handleException casts back by the same
 * code. A storage failure is reported to analytics, logged and turned into an error state with a
 * localized message. Picture, pictures and collage failures are reported and logged with the
 * model's function name. Enhance, color pop and cartoon failures are only logged, and each posts
 * null to its file path live data.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.CartoonViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.ColorPopViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.EnhanceViewModel;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Held as the ViewModel supertype; the type code decides which concrete class it is cast back
     * to.
     */
    public final ViewModel viewModel;
    /**
     * Codes: 0 cartoon, 1 collage, 2 color pop, 3 enhance, 4 picture, 5 pictures, 6 storage. Each
     * constructor sets one, and the field is final.
     */
    public final int type;

    /**
     * Each constructor pairs one view model class with one code, and the casts in handleException
     * rely on that pairing. Supporting another model needs both a new constructor and a matching
     * case.
     */
    public ViewModelExceptionHandler(CartoonViewModel cartoonViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.type = 0;
        this.viewModel = cartoonViewModel;
    }

    public ViewModelExceptionHandler(ColorPopViewModel colorPopViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.type = 2;
        this.viewModel = colorPopViewModel;
    }

    public ViewModelExceptionHandler(EnhanceViewModel enhanceViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.type = 3;
        this.viewModel = enhanceViewModel;
    }

    public ViewModelExceptionHandler(CollageViewModel collageViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.type = 1;
        this.viewModel = collageViewModel;
    }

    public ViewModelExceptionHandler(PictureViewModel pictureViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.type = 4;
        this.viewModel = pictureViewModel;
    }

    public ViewModelExceptionHandler(PicturesViewModel picturesViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.type = 5;
        this.viewModel = picturesViewModel;
    }

    public ViewModelExceptionHandler(StorageViewModel storageViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.type = 6;
        this.viewModel = storageViewModel;
    }

    /**
     * Runs on the thread of the failed job (Dispatchers.IO for the save and upload jobs), so the
     * live data are posted, not set.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        String string;
        // Code 0 has no case and falls through to the statements after the switch.
        switch (this.type) {
            case 6: {
                Analytics.logError("StorageViewModel: saveFile", throwable);
                Log.e("TAG_MyTag", "StorageViewModel: saveFile: ", throwable);
                StorageViewModel storageViewModel = (StorageViewModel)this.viewModel;
                // The message is read from the storage model's resources. requireNonNull throws if
                // getString returns null, and then nothing is posted.
                string = Objects.requireNonNull(storageViewModel.getResources().getString(R.string.something_went_wrong_try_again_later));
                storageViewModel._saveImageLiveData.postValue(new ErrorState(string));
                return;
            }
            case 5: {
                Analytics.logError("PicturesViewModel: CoroutineExceptionHandler : " + ((PicturesViewModel)this.viewModel).getFunctionName() + " -", throwable);
                // Here Log.e gets the throwable only through string concatenation, so the log line
                // holds its toString without a stack trace. The same holds for the picture and
                // collage cases, while analytics receives the throwable itself.
                Log.e("TAG_MyTag", ((PicturesViewModel)this.viewModel).getFunctionName() + ": CoroutineExceptionHandler: " + throwable);
                return;
            }
            case 4: {
                Analytics.logError("PicturesViewModel: CoroutineExceptionHandler : " + ((PictureViewModel)this.viewModel).getFunctionName() + " -", throwable);
                Log.e("TAG_MyTag", ((PictureViewModel)this.viewModel).getFunctionName() + ": CoroutineExceptionHandler: " + throwable);
                return;
            }
            case 3: {
                // No analytics call in this case or the color pop and cartoon ones; the throwable
                // goes only to the log.
                Log.e("TAG_MyTag", "EnhanceViewModel: exceptionHandler", throwable);
                ((EnhanceViewModel)this.viewModel)._filePathEnhanced.postValue(null);
                return;
            }
            case 2: {
                Log.e("TAG_MyTag", "ColorPopViewModel: exceptionHandler", throwable);
                ((ColorPopViewModel)this.viewModel)._filePathColorPop.postValue(null);
                return;
            }
            case 1: {
                Analytics.logError("CollageViewModel: CoroutineExceptionHandler : " + ((CollageViewModel)this.viewModel).getFunctionName() + " -", throwable);
                Log.e("TAG_MyTag", ((CollageViewModel)this.viewModel).getFunctionName() + ": CoroutineExceptionHandler: " + throwable);
                return;
            }
        }
        // Cartoon path for code 0: it logs the throwable with its stack trace and posts null to
        // the cartoon file path, like the enhance and color pop cases.
        Log.e("TAG_MyTag", "EnhanceViewModel: exceptionHandler", throwable);
        ((CartoonViewModel)this.viewModel)._filePathCartoon.postValue(null);
    }
}
