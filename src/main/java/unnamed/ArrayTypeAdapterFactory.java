/*
 * Builds an object only for array types; any type that is neither a GenericArrayType nor an array
 * Class yields null. For arrays it takes the component type and passes three things to a new g8:
 * gson, the result of gson.b on a ut0 for that component, and the component's raw type from
 * BitmapUtils.getRawType.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements ns0 {
    @Override
    public final ms0 a(lw gson, ut0 typeToken) {
        Type elementType;
        Type type = typeToken.b;
        if (!(type instanceof GenericArrayType)) {
            boolean isClass = type instanceof Class;
            if (!isClass || !((Class) type).isArray()) {
                return null;
            }
        }
        if (type instanceof GenericArrayType) {
            elementType = ((GenericArrayType) type).getGenericComponentType();
        } else {
            elementType = ((Class) type).getComponentType();
        }
        return new g8(gson,
                gson.b(new ut0<>(elementType)),
                BitmapUtils.getRawType(elementType));
    }
}
