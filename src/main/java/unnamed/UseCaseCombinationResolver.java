/*
 * Matches candidate surface specs one-to-one against the use cases that addUseCase appends in
 * order. findCompatibleCombination enumerates every index permutation from generatePermutations.
 * It returns the first permutation in which each use case fits its assigned candidate, as a list
 * indexed like candidates that holds the matched use cases. An empty candidate list yields an
 * empty list; a size mismatch or no fitting permutation yields null.
 */
package unnamed;

import androidx.camera.core.impl.StreamUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UseCaseCombinationResolver {

    public final ArrayList useCases = new ArrayList<>();

    public final List findCompatibleCombination(ArrayList candidates) {
        if (candidates.isEmpty()) {
            return new ArrayList<>();
        }
        if (candidates.size() != useCases.size()) {
            return null;
        }
        int size = useCases.size();
        ArrayList permutations = new ArrayList<>();
        // All size! orders are built up front, so cost grows factorially; for example, 3 use cases
        // give 6 orders and 5 give 120.
        generatePermutations(permutations, size, new int[size], 0);
        SurfaceSpec[] matched = new SurfaceSpec[candidates.size()];
        int permutationCount = permutations.size();
        int index = 0;
        while (index < permutationCount) {
            int[] order = (int[]) permutations.get(index);
            index++;
            boolean allMatch = true;
            for (int i = 0; i < useCases.size(); i++) {
                if (order[i] < candidates.size()) {
                    SurfaceSpec required = (SurfaceSpec) useCases.get(i);
                    SurfaceSpec candidate = (SurfaceSpec) candidates.get(order[i]);
                    boolean compatible;
                    // A candidate fits when its size class id is no larger than the required one
                    // and its type is equal. Its stream use case must also equal the required one,
                    // unless either side is DEFAULT.
                    if (candidate.sizeClass.id <= required.sizeClass.id && candidate.type == required.type) {
                        StreamUseCase requiredUseCase = required.streamUseCase;
                        StreamUseCase defaultUseCase = StreamUseCase.DEFAULT;
                        compatible = requiredUseCase == defaultUseCase
                                || candidate.streamUseCase == defaultUseCase
                                || candidate.streamUseCase == requiredUseCase;
                    } else {
                        compatible = false;
                    }
                    if (!compatible) {
                        allMatch = false;
                        break;
                    }
                    // matched is reused across permutations, so a failed order can leave entries
                    // behind. A successful order writes every slot, so the returned list holds
                    // only its own matches.
                    matched[order[i]] = (SurfaceSpec) useCases.get(i);
                }
            }
            if (allMatch) {
                return Arrays.asList(matched);
            }
        }
        return null;
    }

    /**
     * Depth-first: at each depth it tries each value from 0 to count-1 that is not already in
     * current up to depth. With count 3, results come out in lexicographic order: [0,1,2],
     * [0,2,1], [1,0,2] and so on.
     */
    public static void generatePermutations(ArrayList results, int count, int[] current, int depth) {
        boolean unused;
        if (depth >= current.length) {
            // current is overwritten as the recursion backtracks, so each finished order must be
            // stored as a clone.
            results.add((int[]) current.clone());
            return;
        }

        for (int value = 0; value < count; value++) {
            int position = 0;
            while (true) {
                if (position >= depth) {
                    unused = true;
                    break;
                }
                if (value == current[position]) {
                    unused = false;
                    break;
                }
                position++;
            }
            if (unused) {
                current[depth] = value;
                generatePermutations(results, count, current, depth + 1);
            }
        }
    }

    public final void addUseCase(SurfaceSpec useCase) {
        useCases.add(useCase);
    }
}
