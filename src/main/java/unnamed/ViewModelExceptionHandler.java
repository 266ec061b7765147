package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.CartoonViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.ColorPopViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.EnhanceViewModel;

public final class ViewModelExceptionHandler extends ContextElementBase implements CoroutineExceptionHandlerRef {
    public final ViewModelBase viewModel;
    public final int type;

    public ViewModelExceptionHandler(CartoonViewModel cartoonViewModel) {
        this.type = 0;
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.viewModel = cartoonViewModel;
    }

    public ViewModelExceptionHandler(ColorPopViewModel colorPopViewModel) {
        this.type = 2;
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.viewModel = colorPopViewModel;
    }

    public ViewModelExceptionHandler(EnhanceViewModel enhanceViewModel) {
        this.type = 3;
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.viewModel = enhanceViewModel;
    }

    public ViewModelExceptionHandler(CollageViewModel collageViewModel) {
        this.type = 1;
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.viewModel = collageViewModel;
    }

    public ViewModelExceptionHandler(PictureViewModel pictureViewModel) {
        this.type = 4;
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.viewModel = pictureViewModel;
    }

    public ViewModelExceptionHandler(PicturesViewModel picturesViewModel) {
        this.type = 5;
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.viewModel = picturesViewModel;
    }

    public ViewModelExceptionHandler(StorageViewModel storageViewModel) {
        this.type = 6;
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.viewModel = storageViewModel;
    }

    @Override
    public final void handleException(Throwable throwable) {
        String string;
        Context context;
        switch (this.type) {
            case 6: {
                Analytics.recordError("StorageViewModel: saveFile", throwable);
                Log.e("TAG_MyTag", "StorageViewModel: saveFile: ", throwable);
                StorageViewModel storageViewModel = (StorageViewModel)this.viewModel;
                string = Objects.requireNonNull(storageViewModel.resources.getString(R.string.something_went_wrong_try_again_later));
                storageViewModel._saveImageLiveData.i(new ErrorState(string));
                return;
            }
            case 5: {
                FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                Analytics.recordError("PicturesViewModel: CoroutineExceptionHandler : " + ((PicturesViewModel)this.viewModel).functionName + " -", throwable);
                context = ((PicturesViewModel)this.viewModel).app.getApplicationContext();
                ParametersBase.reportError(context, ((PicturesViewModel)this.viewModel).functionName, "CoroutineExceptionHandler", throwable.toString());
                return;
            }
            case 4: {
                FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                Analytics.recordError("PicturesViewModel: CoroutineExceptionHandler : " + ((PictureViewModel)this.viewModel).functionName + " -", throwable);
                context = ((PictureViewModel)this.viewModel).application.getApplicationContext();
                ParametersBase.reportError(context, ((PictureViewModel)this.viewModel).functionName, "CoroutineExceptionHandler", throwable.toString());
                return;
            }
            case 3: {
                Log.e("TAG_MyTag", "EnhanceViewModel: exceptionHandler", throwable);
                ((EnhanceViewModel)this.viewModel)._filePathEnhanced.i(null);
                return;
            }
            case 2: {
                Log.e("TAG_MyTag", "ColorPopViewModel: exceptionHandler", throwable);
                ((ColorPopViewModel)this.viewModel)._filePathColorPop.i(null);
                return;
            }
            case 1: {
                FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                Analytics.recordError("CollageViewModel: CoroutineExceptionHandler : " + ((CollageViewModel)this.viewModel).functionName + " -", throwable);
                context = ((CollageViewModel)this.viewModel).getApplication().getApplicationContext();
                ParametersBase.reportError(context, ((CollageViewModel)this.viewModel).functionName, "CoroutineExceptionHandler", throwable.toString());
                return;
            }
        }
        Log.e("TAG_MyTag", "EnhanceViewModel: exceptionHandler", throwable);
        ((CartoonViewModel)this.viewModel)._filePathCartoon.i(null);
    }
}
