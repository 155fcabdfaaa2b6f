/*
 * Builds readable constructor signatures and holds a shared AccessorState instance.
 */
package reflectutil;

import java.lang.reflect.Constructor;
import java.util.StringJoiner;

import accessors.AccessorState;

public class ReflectionUtil {
    public static AccessorState accessor = new AccessorState();

    /** Example: "java.lang.String(char[], int, int)". */
    public static String describe(Constructor<?> constructor) {
        // Parameter type names are joined with ", " inside parentheses, so a no-argument
        // constructor gives "()".
        StringJoiner parameters = new StringJoiner(", ", "(", ")");
        for (Class<?> type : constructor.getParameterTypes()) {
            parameters.add(type.getTypeName());
        }
        return constructor.getDeclaringClass().getName() + parameters;
    }
}
