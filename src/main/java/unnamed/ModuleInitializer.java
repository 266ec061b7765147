/*
 * Single function object whose behaviour is chosen by an integer index fixed at construction, so
 * one class serves many unrelated lambdas. Some indexes register definitions in a module and
 * return the unit value: singletons for the interstitial controller, and factories for the
 * premium, share and template view models. Other indexes walk tree, context, navigation or view
 * parents, read node fields, or return constants. Any index outside 0 to 20 takes the default
 * branch, which reads a field of a camera object. Each branch casts the argument to the type it
 * expects, so a wrong argument fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavControllerViewModel;

import java.lang.ref.WeakReference;

import org.koin.core.definition.Kind;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.viewModel.PremiumEventViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.viewModel.PremiumViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PremiumOfferViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.viewModel.WeeklyPremiumViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.shareImage.viewModel.ShareImageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel.TemplateListViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel.TemplatesViewModel;

public final class ModuleInitializer implements ValueTransformer {
    /**
     * Selects the branch in invoke; 0 to 20 each have a case, and any other value, negatives
     * included, takes the default.
     */
    public final int index;

    public ModuleInitializer(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared result for the branches that act only through side effects.
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.index) {
            case 0: {
                // Registers the interstitial controller, plain and under the "InterstitialExit" qualifier.
                DefinitionModule module = (DefinitionModule) obj;
                AdModuleFactories plainFactory = new AdModuleFactories(5);
                // Both definitions are placed in the root scope with the Singleton kind, so each
                // qualifier resolves to one shared instance.
                NamedQualifier rootQualifier = ScopeRegistry.rootQualifier;
                Kind kind = Kind.Singleton;
                DefinitionSpec plainSpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(InterstitialController.class), null, plainFactory, kind);
                module.register(new SingletonFactory(plainSpec));
                NamedQualifier exitQualifier = new NamedQualifier("InterstitialExit");
                // The qualified registration uses factory index 6 instead of 5, so it has its own
                // builder.
                AdModuleFactories exitFactory = new AdModuleFactories(6);
                DefinitionSpec exitSpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(InterstitialController.class), exitQualifier, exitFactory, kind);
                module.register(new SingletonFactory(exitSpec));
                return unit;
            }
            case 1: {
                KeyValueNode node = (KeyValueNode) obj;
                TreeNode parent = node.parent;
                // Yields the parent only when that parent is itself a key-value node; a parent of
                // any other type, or none, gives null.
                return parent instanceof KeyValueNode ? (KeyValueNode) parent : null;
            }
            case 2: {
                KeyValueNode node = (KeyValueNode) obj;
                // Renders the node as key=value; for example, key "a" and value 1 give "a=1".
                return node.key + "=" + node.value;
            }
            case 3: {
                Context context = (Context) obj;
                // Unwraps one layer of ContextWrapper and returns null for any other context, so
                // repeated calls walk toward the base context.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 4: {
                NavNode node = (NavNode) obj;
                NavNodeGroup parent = node.parent;
                // Yields the parent group only when this node is the group's start node; for
                // example, start id 7 with node id 7 gives the parent, while node id 8 gives null.
                return parent != null && parent.startInfo.startId == node.info.id ? parent : null;
            }
            // Same start-node test as index 4, under a separate index.
            case 5: {
                NavNode node = (NavNode) obj;
                NavNodeGroup parent = node.parent;
                return parent != null && parent.startInfo.startId == node.info.id ? parent : null;
            }
            case 6: {
                NavNode node = (NavNode) obj;
                // Returns the id recorded in the node's info.
                return node.info.id;
            }
            case 7:
                // Ignores the argument and builds a new NavControllerViewModel on every call.
                return new NavControllerViewModel();
            case 8: {
                NavNode node = (NavNode) obj;
                // Returns the parent group with no start-node test, unlike indexes 4 and 5.
                return node.parent;
            }
            case 9: {
                NavNode node = (NavNode) obj;
                Object start = null;
                if (node instanceof NavNodeGroup) {
                    NavNodeGroup group = (NavNodeGroup) node;
                    // For a group, looks up the child whose id is the group's start id; a node
                    // that is not a group gives null.
                    start = group.findNode(group.startInfo.startId);
                }
                return start;
            }
            case 10: {
                View view = (View) obj;
                ViewParent parent = view.getParent();
                // Steps up only when the parent is a View; a parent of another type, or no parent,
                // gives null.
                return parent instanceof View ? (View) parent : null;
            }
            case 11: {
                View view = (View) obj;
                // The controller is stored under the nav controller tag, either directly or inside
                // a WeakReference.
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                Object controller = null;
                if (tag instanceof WeakReference) {
                    // A cleared weak reference gives null, and so does a tag of any other type.
                    controller = (NavigationController) ((WeakReference) tag).get();
                } else if (tag instanceof NavigationController) {
                    controller = (NavigationController) tag;
                }
                return controller;
            }
            case 12: {
                DefinitionModule module = (DefinitionModule) obj;
                // Registers four premium view models as Factory definitions in the root scope,
                // built by factory indexes 6 to 9, so every lookup creates a new instance.
                ViewModelFactories weeklyFactory = new ViewModelFactories(6);
                NamedQualifier rootQualifier = ScopeRegistry.rootQualifier;
                Kind kind = Kind.Factory;
                DefinitionSpec weeklySpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(WeeklyPremiumViewModel.class), null, weeklyFactory, kind);
                module.register(new FactoryProvider(weeklySpec));
                ViewModelFactories premiumFactory = new ViewModelFactories(7);
                DefinitionSpec premiumSpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(PremiumViewModel.class), null, premiumFactory, kind);
                module.register(new FactoryProvider(premiumSpec));
                ViewModelFactories offerFactory = new ViewModelFactories(8);
                DefinitionSpec offerSpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(PremiumOfferViewModel.class), null, offerFactory, kind);
                module.register(new FactoryProvider(offerSpec));
                ViewModelFactories eventFactory = new ViewModelFactories(9);
                DefinitionSpec eventSpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(PremiumEventViewModel.class), null, eventFactory, kind);
                module.register(new FactoryProvider(eventSpec));
                return unit;
            }
            // Indexes 13 to 15 ignore the argument and return fixed values.
            case 13:
                return VoidResult.DEFAULT;
            case 14:
                return unit;
            case 15:
                return Boolean.TRUE;
            case 16:
                // Boxed true when the argument is null, and false otherwise.
                return obj == null;
            case 17: {
                DefinitionModule module = (DefinitionModule) obj;
                // Registers the share image view model as a Factory definition built by factory
                // index 11.
                ViewModelFactories shareFactory = new ViewModelFactories(11);
                NamedQualifier rootQualifier = ScopeRegistry.rootQualifier;
                Kind kind = Kind.Factory;
                DefinitionSpec shareSpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(ShareImageViewModel.class), null, shareFactory, kind);
                module.register(new FactoryProvider(shareSpec));
                return unit;
            }
            case 18: {
                // True when the night mode bits of the configuration are set.
                Resources resources = (Resources) obj;
                // 0x30 is the UI mode night mask and 32 is the night-yes value; for example,
                // uiMode 0x21 masks to 32 and gives true, while 0x11 masks to 16 and gives false.
                return (resources.getConfiguration().uiMode & 0x30) == 32;
            }
            case 19: {
                DefinitionModule module = (DefinitionModule) obj;
                // Registers the templates view model and the template list view model as
                // factories, built by factory indexes 12 and 13.
                ViewModelFactories templatesFactory = new ViewModelFactories(12);
                NamedQualifier rootQualifier = ScopeRegistry.rootQualifier;
                Kind kind = Kind.Factory;
                DefinitionSpec templatesSpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(TemplatesViewModel.class), null, templatesFactory, kind);
                module.register(new FactoryProvider(templatesSpec));
                ViewModelFactories listFactory = new ViewModelFactories(13);
                DefinitionSpec listSpec = new DefinitionSpec(rootQualifier, ClassRefs.kotlinClass(TemplateListViewModel.class), null, listFactory, kind);
                module.register(new FactoryProvider(listSpec));
                return unit;
            }
            case 20:
                // Index 20, like index 14, only returns the unit value.
                return unit;
            default: {
                androidx.camera.core.f camera = (androidx.camera.core.f) obj;
                // Casts the argument to the camera type and returns its field i; an argument of
                // any other type throws ClassCastException.
                return camera.i;
            }
        }
    }
}
