/*
 * Stand-in for the Firebase Realtime Database client: builds a model from a child's map by its
 * public fields; a number becomes the field's int, long or double.
 */
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Field;
import java.util.Map;

public class CustomClassMapper {

    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            T model = type.getConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    field = type.getField((String) entry.getKey());
                } catch (NoSuchFieldException unknown) {
                    continue;
                }
                Object child = entry.getValue();
                if (child instanceof Number) {
                    Class<?> kind = field.getType();
                    Number number = (Number) child;
                    child = kind == int.class ? (Object) number.intValue()
                            : kind == long.class ? (Object) number.longValue() : (Object) number.doubleValue();
                }
                field.set(model, child);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't build " + type.getName(), e);
        }
    }
}
