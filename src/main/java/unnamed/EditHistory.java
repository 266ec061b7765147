package unnamed;

import java.util.ArrayList;

/**
 * Undo/redo of the strokes of a DrawView: undone strokes wait in redoStack until a new stroke
 * clears them. Listeners hear every change.
 */
public final class EditHistory {
    public final ArrayList<Object> strokes = new ArrayList<>();
    public final ArrayList<Object> redoStack = new ArrayList<>();
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public final boolean canUndo() {
        return !strokes.isEmpty();
    }

    public final boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public final void add(Object stroke) {
        strokes.add(stroke);
        redoStack.clear();
        notifyListeners();
    }

    public final void undo() {
        if (!canUndo()) return;
        redoStack.add(strokes.remove(strokes.size() - 1));
        notifyListeners();
    }

    public final void redo() {
        if (!canRedo()) return;
        strokes.add(redoStack.remove(redoStack.size() - 1));
        notifyListeners();
    }

    private void notifyListeners() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
