/*
 * Gson object constructor that inspects the declared type on every construct call and returns a
 * fresh, empty container.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Makes an empty enum container for a declared generic type: kind 0 an EnumSet of its element
 * type, kind 1 an EnumMap of its key type. A raw or non-enum type cannot be made.
 */
public final class EnumContainerFactory implements ObjectConstructor<Object> {
    public final int kind;
    public final Type type;

    public EnumContainerFactory(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        if (type instanceof ParameterizedType) {
            // Only the first type argument counts: for EnumMap<Color, String> the key Color is
            // used, and for EnumSet<Color> the element Color.
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A wildcard or type-variable argument is not a Class, so it falls through to the
            // exception just as a raw type does.
            if (elementType instanceof Class && ((Class) elementType).isEnum()) {
                return kind == 0 ? EnumSet.noneOf((Class) elementType) : new EnumMap((Class) elementType);
            }
        }
        // The message names the container by kind and appends the type's string form.
        throw new JsonIOException("Invalid " + (kind == 0 ? "EnumSet" : "EnumMap") + " type: " + type);
    }
}
