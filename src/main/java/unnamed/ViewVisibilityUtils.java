/*
 * Sets one visibility value on every View in a list. It also holds a default implementation and
 * one created by reflection when the class loads.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewVisibilityUtils {

    public final static DefaultImpl emptyInstance = new DefaultImpl();
    public final static ImplBase reflectedInstance;

    static {
        ImplBase h;
        try
        {
            h = (ImplBase)ReflectedImpl.class.getDeclaredConstructor(null).newInstance((Object[]) null);
        }
        catch(Exception ignored)
        {
            // If ReflectedImpl cannot be constructed, reflectedInstance is null, so callers must
            // check it before use.
            h = null;
        }
        reflectedInstance = h;
    }

    public static void setVisibilityAll(int i, ArrayList arraylist)
    {
        // getClass acts as a null check on the list. Each element is cast to View, so an element
        // that is not a View throws ClassCastException.
        arraylist.getClass();
        int size = arraylist.size();
        for(int j=0;j<size;++j)
        {
            ((View)arraylist.get(j)).setVisibility(i);
        }
    }

}
