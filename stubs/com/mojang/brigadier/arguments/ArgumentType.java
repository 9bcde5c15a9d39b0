// Stand-in for Mojang's Brigadier (not served here): only what the mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;

    /** The value, refused when it lies outside min..max. */
    static <N extends Comparable<N>> N inRange(String kind, N value, N min, N max) throws CommandSyntaxException {
        boolean low = value.compareTo(min) < 0;
        if (low || value.compareTo(max) > 0) {
            throw new CommandSyntaxException(kind + " must not be "
                    + (low ? "less than " + min : "more than " + max) + ", found " + value);
        }
        return value;
    }
}
