/*
 * Runs a two-argument callback whose behaviour is chosen by kind, each branch casting and acting
 * on the stored target. Kinds 0 to 6 read the isFromEditor flag from a Bundle and, when it is set,
 * hand a fragment-specific action to ViewUtils.runWithFragment. Kind 7 and the default branch pass
 * two PremiumPrice values to a view model's success handler. Kind 8 folds one coroutine context
 * element into a running count while checking that an emitting job descends from the collector's
 * job. Kinds 9 and 10 find the next delimiter in a character sequence and return its index and
 * length as a Pair, or null when none is found.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.internal.SafeCollector;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui.EditorTemplateFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PremiumOfferViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.viewModel.WeeklyPremiumViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentCartoonResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentColorPopResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEdit;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentEnhanceResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;

public final class SwitchedInvoker implements ResultListener2 {
    /**
     * Picks the branch in invoke; any value other than 0 to 10 falls to the weekly premium branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on: a fragment, a view model, a SafeCollector, a char array
     * or a list of strings, depending on kind.
     */
    public final Object target;

    public SwitchedInvoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object result = null;
        // Kinds 0 to 6 return this value whether or not their action ran.
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    EditorTemplateFragment fragment = (EditorTemplateFragment) target;
                    BaseBundle bundle = (Bundle) obj2;
                    // The default of false means a Bundle without the key leaves the fragment
                    // untouched; kinds 1 to 6 apply the same check.
                    if (bundle.getBoolean("isFromEditor", false)) {
                        ViewUtils.runWithFragment(fragment, new EditorTemplateSupplier(fragment, 4));
                    }
                    return unit;
                }
            case 1:
                {
                    FragmentCartoonResult cartoonResult = (FragmentCartoonResult) target;
                    BaseBundle bundle = (Bundle) obj2;
                    if (bundle.getBoolean("isFromEditor", false)) {
                        ViewUtils.runWithFragment(cartoonResult, new DispatchingSupplier(26, cartoonResult));
                    }
                    return unit;
                }
            case 2:
                {
                    FragmentCollage collage = (FragmentCollage) target;
                    BaseBundle bundle = (Bundle) obj2;
                    if (bundle.getBoolean("isFromEditor", false)) {
                        ViewUtils.runWithFragment(collage, new CollageAction(collage, 1));
                    }
                    return unit;
                }
            case 3:
                {
                    FragmentColorPopResult colorPopResult = (FragmentColorPopResult) target;
                    BaseBundle bundle = (Bundle) obj2;
                    if (bundle.getBoolean("isFromEditor", false)) {
                        ViewUtils.runWithFragment(colorPopResult, new ColorPopAction(colorPopResult, 0));
                    }
                    return unit;
                }
            case 4:
                {
                    FragmentEdit edit = (FragmentEdit) target;
                    BaseBundle bundle = (Bundle) obj2;
                    if (bundle.getBoolean("isFromEditor", false)) {
                        ViewUtils.runWithFragment(edit, new FragmentEditAction(edit, 3));
                    }
                    return unit;
                }
            case 5:
                {
                    FragmentEnhanceResult enhanceResult = (FragmentEnhanceResult) target;
                    BaseBundle bundle = (Bundle) obj2;
                    if (bundle.getBoolean("isFromEditor", false)) {
                        ViewUtils.runWithFragment(enhanceResult, new EnhanceAction(0, enhanceResult));
                    }
                    return unit;
                }
            case 6:
                {
                    FragmentFilters filters = (FragmentFilters) target;
                    BaseBundle bundle = (Bundle) obj2;
                    if (bundle.getBoolean("isFromEditor", false)) {
                        ViewUtils.runWithFragment(filters, new FiltersAction(filters, 1));
                    }
                    return unit;
                }
            case 7:
                // Returns whatever the view model's handler returns for the two prices, with obj
                // as the first price and obj2 as the second.
                return PremiumOfferViewModel.onFetchDataSuccess((PremiumOfferViewModel) target, (PremiumPrice) obj, (PremiumPrice) obj2);
            case 8:
                {
                    // Checks one element of the emission context against the collector's context;
                    // Integer.MIN_VALUE marks a mismatch.
                    SafeCollector collector = (SafeCollector) target;
                    // obj is the count so far and obj2 is the context element being checked.
                    int intValue = (Integer) obj;
                    ContextElement countOrElement = (ContextElement) obj2;
                    ContextKey key = countOrElement.getKey();
                    // Looks up the element with the same key in the collector's b; the job branch
                    // below casts it to CoroutineJob.
                    ContextElement minusKey = collector.b.get(key);
                    // For the job key, the emitting job does not have to be the collector's job
                    // itself, only a descendant of it.
                    if (key == AvatarUseCase.JOB_KEY) {
                        CoroutineJob collectJob = (CoroutineJob) minusKey;
                        CoroutineJob job = (CoroutineJob) countOrElement;
                        // Walks up the parent chain and stops at the collector's job or at the
                        // first job that is not a BaseJob; a BaseJob with no parent handle ends
                        // the walk with result still null.
                        while (job != null) {
                            if (job == collectJob || !(job instanceof BaseJob)) {
                                result = job;
                                break;
                            }
                            BaseJob baseJob = (BaseJob) job;
                            // Reads the parent handle with a volatile Unsafe read at the offset
                            // stored in kotlinx.coroutines.f.a_3.
                            ParentHandle parentHandle = (ParentHandle) UnsafeAccess.UNSAFE.getObjectVolatile(baseJob, kotlinx.coroutines.f.a_3);
                            if (parentHandle != null) {
                                job = parentHandle.getParent();
                                continue;
                            }
                            job = null;
                        }
                        // Example: when collectJob is null and the walk ends on a parentless
                        // BaseJob, result is null too, so nothing is thrown, and the count is not
                        // incremented either.
                        if (result != collectJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                        }
                        if (collectJob != null) {
                            intValue++;
                        }
                    } else if (countOrElement != minusKey) {
                        intValue = Integer.MIN_VALUE;
                    } else {
                        intValue++;
                    }
                    return intValue;
                }
            case 9:
                {
                    // Finds the next delimiter character; yields its index and length 1
                    char[] delimitersArray = (char[]) target;
                    CharSequence charSequence = (CharSequence) obj;
                    int startIndex = (Integer) obj2;
                    // A negative index means no delimiter was found, so result stays null.
                    int index = StringSearch.indexOfAny(charSequence, delimitersArray, startIndex, false);
                    if (index >= 0) {
                        Integer foundIndex = index;
                        Integer length = 1;
                        result = new Pair<>(foundIndex, length);
                    }
                    return result;
                }
            case 10:
                {
                    // Finds the first delimiter string at or after the start index; yields its index and length
                    List delimitersList = (List) target;
                    CharSequence charSequence2 = (CharSequence) obj;
                    int startIndex = (Integer) obj2;
                    Pair found;
                    search: {
                        // With one delimiter the search goes to StringSearch.indexOf, and the pair
                        // keeps the delimiter string, which is later turned into its length.
                        if (delimitersList.size() == 1) {
                            String delimiter = (String) ListHelper.single(delimitersList);
                            int index2 = StringSearch.indexOf(charSequence2, delimiter, startIndex, false, 4);
                            if (index2 >= 0) {
                                Integer foundIndex = index2;
                                found = new Pair<>(foundIndex, delimiter);
                            } else {
                                found = null;
                            }
                        } else {
                            // A negative start index is clamped to 0; the progression from there
                            // to the sequence length supplies the step and last bound used by the
                            // scan.
                            IndexProgression intProgression = new IndexRange(startIndex = startIndex < 0 ? 0 : startIndex, charSequence2.length(), 1);
                            boolean isString = charSequence2 instanceof String;
                            int step = intProgression.step;
                            int last = intProgression.last;
                            if (isString) {
                                // An empty progression, such as a start beyond last with a
                                // positive step, skips the scan and gives null.
                                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                    // At each position the delimiters are tried in list order and
                                    // the first match wins, so with ["a", "ab"] on "xab" from 0,
                                    // position 0 fails, position 1 matches "a", and the result
                                    // becomes (1, 1), not (1, 2).
                                    while (true) {
                                        Iterator iterator = delimitersList.iterator();
                                        Object candidate;
                                        String delimiter;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                            delimiter = (String) candidate;
                                        } while (!delimiter.regionMatches(0, (String) charSequence2, startIndex, delimiter.length()));
                                        String stringDelimiter = (String) candidate;
                                        // A null here means that no delimiter matched at this
                                        // position.
                                        if (stringDelimiter != null) {
                                            Integer foundIndex = startIndex;
                                            found = new Pair<>(foundIndex, stringDelimiter);
                                            break search;
                                        }
                                        // Stops after checking the last position; otherwise moves
                                        // on by step.
                                        if (startIndex == last) {
                                            break;
                                        }
                                        startIndex += step;
                                    }
                                    found = null;
                                } else {
                                    found = null;
                                }
                            } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = delimitersList.iterator();
                                    Object candidate;
                                    String delimiter;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                    } while (!StringSearch.regionMatchesImpl(delimiter, 0, charSequence2, startIndex, delimiter.length(), false));
                                    String stringDelimiter = (String) candidate;
                                    if (stringDelimiter != null) {
                                        Integer foundIndex = startIndex;
                                        found = new Pair<>(foundIndex, stringDelimiter);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                found = null;
                            } else {
                                found = null;
                            }
                        }
                    }
                    // Turns (index, delimiter) into (index, delimiter length), the same shape kind
                    // 9 returns; with no match the method returns null.
                    if (found != null) {
                        Object foundIndex = found.a;
                        Integer length = ((String) found.b).length();
                        result = new Pair<>(foundIndex, length);
                    }
                    return result;
                }
            default:
                // Every kind not handled above lands here, so target must then be a
                // WeeklyPremiumViewModel.
                return WeeklyPremiumViewModel.fetchDataOnSuccess((WeeklyPremiumViewModel) target, (PremiumPrice) obj, (PremiumPrice) obj2);
        }
    }
}
