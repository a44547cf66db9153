/*
 * Wraps a java.lang.Class and gives it a short display name, equality and a hash code. A static
 * table maps each of 23 listed classes to its position in the list, from 0 to 22. b() builds a
 * simple name that handles anonymous, local, array and primitive classes. equals and hashCode both
 * go through CameraUtils.boxedClass, so they agree.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference implements ClassHolder, ReflectedClass {
    /**
     * Built once in the static block; for example, Initializer maps to 0, Function1 to 1 and
     * Function22 to 22.
     */
    public static final Map j;
    public final Class i;

    static {
        Iterable array = ArrayUtils.asList(new Class[] {
                Initializer.class,
                Function1.class,
                FoldOperation.class,
                Function3.class,
                Function4.class,
                Function5.class,
                Function6.class,
                Function7.class,
                Function8.class,
                Function9.class,
                Function10.class,
                Function11.class,
                Function12.class,
                Function13.class,
                Function14.class,
                Function15.class,
                Function16.class,
                Function17.class,
                Function18.class,
                Function19.class,
                Function20.class,
                Function21.class,
                Function22.class
        });
        int i = 0;
        ArrayList<KeyValue> arrayList = new ArrayList<KeyValue>(Lists.collectionSizeOrDefault(array, 10));
        for (Object object : array) {
            // Stops the position counter at int overflow before it is boxed; with 23 entries it
            // only reaches 0 to 22.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            Class k = (Class) object;
            arrayList.add(new KeyValue(k, Integer.valueOf(i)));
            ++i;
        }
        j = MapUtils.toMap(arrayList);
    }

    public ClassReference(Class wrappedClass) {
        this.i = wrappedClass;
    }

    @Override
    public final Class a() {
        return this.i;
    }

    public final String b() {
        Class<?> cls = i;

        // Anonymous classes have no usable name, so null is returned.
        if (cls.isAnonymousClass()) {
            return null;
        } else if (cls.isLocalClass()) {
            String name = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringUtils.substringAfter(name, enclosingMethod.getName() + "$");
            } else {
                Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
                if (enclosingConstructor != null) {
                    return StringUtils.substringAfter(name, enclosingConstructor.getName() + "$");
                } else {
                    int indexOf = StringUtils.indexOf(name, '$', 0, 6);
                    if (indexOf == -1) {
                        return name;
                    } else {
                        return name.substring(indexOf + 1, name.length());
                    }
                }
            }
        } else if (cls.isArray()) {
            Class<?> componentType = cls.getComponentType();
            String str;
            if (componentType.isPrimitive()) {
                String primitiveArrayName = SharedSymbols.primitiveName(componentType.getName());
                if (primitiveArrayName != null) {
                    str = primitiveArrayName.concat("Array");
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            return str == null ? "Array" : str;
        } else {
            // Non-array classes use the name from SharedSymbols.primitiveName when it returns one,
            // and getSimpleName() otherwise.
            String primitiveName = SharedSymbols.primitiveName(cls.getName());
            return primitiveName == null ? cls.getSimpleName() : primitiveName;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            // Only another ClassReference can be equal, compared on the same boxedClass value that
            // hashCode uses.
            return CameraUtils.boxedClass(this).equals(CameraUtils.boxedClass((ClassHolder) obj));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return CameraUtils.boxedClass(this).hashCode();
    }

    @Override
    public final String toString() {
        // The class's own toString is followed by a fixed suffix.
        return i.toString() + " (Kotlin reflection is not available)";
    }
}
