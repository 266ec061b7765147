/*
 * Stores and reads the IDs of rewarded templates, moving each operation onto the injected
 * dispatcher with withContext. The work itself runs in helper lambda objects that receive this
 * repository, so they can reach its preferences store. Both methods are Kotlin suspend functions
 * called from Java: each takes a Continuation and may return the suspension marker.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.PreferencesStore;

public final class RewardedTemplatesRepositoryImpl implements RewardedTemplatesRepository {
    public final PreferencesStore preferences;
    public final CoroutineDispatcher dispatcher;

    public RewardedTemplatesRepositoryImpl(PreferencesStore preferences, CoroutineDispatcher dispatcher) {
        this.preferences = preferences;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object getRewardedTemplateIds(Continuation continuation) {
        return BuildersKt.withContext(this.dispatcher, (scope, c) -> new GetRewardedTemplateIdsLambda(this).invoke(), continuation);
    }

    @Override
    public final Object addRewardedTemplateId(int templateId, Continuation continuation) {
        Object result = BuildersKt.withContext(this.dispatcher, (scope, c) -> {
            new AddRewardedTemplateIdLambda(this, templateId).invoke();
            return Unit.INSTANCE;
        }, continuation);
        // withContext returns the suspension marker when it parks, and that marker must go back to
        // the caller unchanged; otherwise the caller would treat the call as already finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
