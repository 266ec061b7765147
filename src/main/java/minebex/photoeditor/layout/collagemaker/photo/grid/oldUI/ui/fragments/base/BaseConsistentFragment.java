/*
 * Base fragment that keeps its inflated root view across view destruction and hands the same view
 * back when the fragment shows again, so on-screen state survives leaving and returning.
 * onCreateView either rebinds the cached root or inflates the layout, onViewCreated runs
 * onFirstViewReady once and onViewReady every time, and onDestroy drops the cache. The edit
 * session, app context and picture view model are built lazily on first access.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.MergedDataBinderMapper;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment;

import unnamed.BindingHolder;
import unnamed.EditSession;
import unnamed.FragmentInitializer;
import unnamed.FragmentLazy;
import unnamed.LazyFactory;
import unnamed.LazyFactory2;
import unnamed.LazyValue;
import unnamed.ViewBindingFactory;

public abstract class BaseConsistentFragment<T extends BindingHolder> extends BasePermissionFragment {
    public final int layoutRes;
    public BindingHolder binding;
    /**
     * Survives onDestroyView, unlike binding; only onDestroy clears it, which lets the next
     * onCreateView reuse it.
     */
    public View rootView;
    /**
     * True once onFirstViewReady has run for the cached root; reset in onDestroy with rootView so
     * a recreated view initialises again.
     */
    public boolean initialized;
    public final LazyValue contextLazy$delegate;
    public final LazyValue lazyHost$delegate;
    public final LazyValue sessionLazy$delegate;
    public final LazyValue lazyTwo$delegate;
    public final LazyValue lazyThree$delegate;
    public final LazyValue pictureViewModelLazy$delegate;
    public final LazyValue lazyFive$delegate;

    public BaseConsistentFragment(int layoutRes) {
        this.layoutRes = layoutRes;
        this.contextLazy$delegate = LazyKt.lazy(new FragmentLazy(this, 0));
        this.lazyHost$delegate = LazyKt.lazy(new FragmentLazy(this, 1));
        // Lazies without a mode are synchronized; the NONE ones below do no locking and must be
        // read from a single thread.
        this.sessionLazy$delegate = LazyKt.lazy(new LazyFactory(10));
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(9, this, new FragmentInitializer(this, 0)));
        this.lazyTwo$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(10, this, new FragmentInitializer(this, 1)));
        this.lazyThree$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FragmentInitializer(this, 4));
        this.pictureViewModelLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(13, this, new FragmentInitializer(this, 5)));
        this.lazyFive$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(11, this, new FragmentInitializer(this, 2)));
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(12, this, new FragmentInitializer(this, 3)));
    }

    public final EditSession editSession() {
        return (EditSession)this.sessionLazy$delegate.getValue();
    }

    public final Context getAppContext() {
        return (Context)this.contextLazy$delegate.getValue();
    }

    public final PictureViewModel pictureViewModel() {
        return (PictureViewModel)this.pictureViewModelLazy$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cachedRoot = this.rootView;
        if (cachedRoot != null) {
            // Reuse the view kept from an earlier creation and detach it from its old parent
            this.binding = ViewBindingFactory.bind(cachedRoot);
            View currentRoot = this.rootView;
            ViewParent parent;
            if (currentRoot != null) {
                parent = currentRoot.getParent();
            } else {
                parent = null;
            }

            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
            if (parentGroup != null) {
                // Without this, adding the returned view to the new container would throw because
                // it still has a parent.
                parentGroup.removeView(this.rootView);
            }

            return cachedRoot;
        }

        MergedDataBinderMapper mapper = ViewBindingFactory.mapper;
        // No cached view yet: inflate into the container without attaching, and keep the root so
        // later view recreations can reuse it.
        BindingHolder inflated = mapper.b(this.layoutRes, inflater.inflate(this.layoutRes, container, false));
        this.binding = inflated;

        View root = inflated.root;
        this.rootView = root;

        return root;
    }

    public abstract void onViewReady();

    public abstract void onFirstViewReady();

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.initialized = false;
        this.rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!this.initialized) {
            this.initialized = true;
            // Example: the first show runs onFirstViewReady then onViewReady; after returning from
            // another screen, binding was nulled but rootView stayed, so only onViewReady runs on
            // the rebound view.
            this.onFirstViewReady();
        }

        this.onViewReady();
    }
}
