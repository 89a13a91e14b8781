/*
 * Reflection helpers.
 */
package unnamed;

import java.lang.reflect.Field;

public final class Reflect {
    /** The value of the named field, declared on the object's class or a superclass; null when
     * there is none or it cannot be read. */
    public static Object readField(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
