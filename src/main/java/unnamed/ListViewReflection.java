/*
 * Looks up three hidden list-view methods once, when the class initialises, and makes them
 * accessible for reflective calls. reflectionAvailable becomes true only after all three lookups
 * succeed. If any lookup throws NoSuchMethodException, the stack trace is printed, the flag stays
 * false and every later method field stays null. Callers should check the flag before invoking any
 * method.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract  class ListViewReflection {
    public static boolean reflectionAvailable;
    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;

    static {
        try {

            // The parameter types must match exactly: int, View, boolean, float, float.
            positionSelectorMethod = AbsListView.class.getDeclaredMethod("positionSelector", new Class[]{int.class, View.class, boolean.class, float.class, float.class});
            ListViewReflection.positionSelectorMethod.setAccessible(true);
            setSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", new Class[]{int.class});

            ListViewReflection.setSelectedPositionIntMethod.setAccessible(true);
            setNextSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", new Class[]{int.class});

            ListViewReflection.setNextSelectedPositionIntMethod.setAccessible(true);

            reflectionAvailable = true;

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
