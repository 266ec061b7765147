package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.Continuation;
import unnamed.CoroutineLauncher;
import unnamed.PreferencesStore;
import unnamed.ServiceInstance;
import unnamed.Unit;

public final class RewardedTemplatesRepositoryImpl {
    public final PreferencesStore scope;
    public final ServiceInstance dispatcher;

    public RewardedTemplatesRepositoryImpl(PreferencesStore scope, ServiceInstance dispatcher) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    public final Object addRewardedTemplateId(int templateId, Continuation continuation) {
        Object result = CoroutineLauncher.withContext(this.dispatcher, new RewardedTemplatesRepositoryImpl$addRewardedTemplateId$2(this, templateId, null), continuation);
        // A suspended block passes the COROUTINE_SUSPENDED marker back so the caller resumes
        // later. Otherwise the block's own result is discarded.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
