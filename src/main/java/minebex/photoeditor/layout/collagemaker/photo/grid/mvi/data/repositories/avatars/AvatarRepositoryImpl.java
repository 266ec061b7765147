/*
 * Serves avatar and headshot data. Each public lookup runs its own block on ioDispatcher through
 * CoroutineLauncher.withContext. The category, headshot and avatar lists are built lazily, once
 * per repository, the first time they are read.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.avatars;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.AvatarRepository;
import unnamed.AvatarSection;
import unnamed.CollectionUtils;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherContext;
import unnamed.ExternalScope;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.uj0;

public final class AvatarRepositoryImpl implements AvatarRepository {
    public final DispatcherContext ioDispatcher;
    /**
     * Each lazy list is computed on first read and reused afterwards. Male and female lists are
     * separate, so reading one gender does not build the other.
     */
    public final LazyValue categories = kotlin.a.a(new LazyFactory(this, 3));
    public final LazyValue femaleHeadShots = kotlin.a.a(new LazyFactory(this, 4));
    public final LazyValue maleHeadShots = kotlin.a.a(new LazyFactory(this, 5));
    public final LazyValue femaleAvatars = kotlin.a.a(new LazyFactory(this, 6));
    public final LazyValue maleAvatars = kotlin.a.a(new LazyFactory(this, 7));

    public AvatarRepositoryImpl(final ExternalScope externalScope, final DispatcherContext ioDispatcher) {
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public final Object getItemsByCategory(final String category, final uj0 _completion) {
        // The Object returned is withContext's result for _completion; category is only handed to
        // the block.
        final AvatarRepositoryImpl$getItemsByCategory$2 block = new AvatarRepositoryImpl$getItemsByCategory$2(this, category, null);
        return CoroutineLauncher.withContext(this.ioDispatcher, block, _completion);
    }

    @Override
    public final Object getHeadShotSections(final boolean isFemale, final uj0 _completion) {
        // isFemale is only passed into the block, which decides which gender's headshot sections
        // to use.
        final AvatarRepositoryImpl$getHeadShotSections$2 block = new AvatarRepositoryImpl$getHeadShotSections$2(this, isFemale, null);
        return CoroutineLauncher.withContext(this.ioDispatcher, block, _completion);
    }

    @Override
    public final Object getHeadShotItemsByCategory(final boolean isFemale, final String category, final uj0 _completion) {
        final AvatarRepositoryImpl$getHeadShotItemsByCategory$2 block = new AvatarRepositoryImpl$getHeadShotItemsByCategory$2(this, isFemale, category, null);
        return CoroutineLauncher.withContext(this.ioDispatcher, block, _completion);
    }

    @Override
    public final Object getCategorySummaries(final uj0 _completion) {
        final AvatarRepositoryImpl$getCategorySummaries$2 block = new AvatarRepositoryImpl$getCategorySummaries$2(this, null);
        return CoroutineLauncher.withContext(this.ioDispatcher, block, _completion);
    }


    /**
     * Builds a list whose first element is a section with id football_avatar holding that gender's
     * avatars, followed by that gender's headshot list. For example, with isFemale true and three
     * female headshot entries, the result has four elements, with the football section first.
     */
    public final ArrayList buildFootballAvatars(final boolean isFemale) {
        final AvatarSection category = new AvatarSection(
                "football_avatar",
                "Football Avatar",
                isFemale ? (List) this.femaleAvatars.getValue() : (List) this.maleAvatars.getValue()
        );
        final List headShots = isFemale ? (List) this.femaleHeadShots.getValue() : (List) this.maleHeadShots.getValue();
        return CollectionUtils.plus(ArrayUtils.listOf(category), headShots);
    }
}
