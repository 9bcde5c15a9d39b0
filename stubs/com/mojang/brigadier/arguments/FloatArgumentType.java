// Stand-in for Mojang's Brigadier (not served here): only what the mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final Float minimum;
    private final Float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        String word = reader.readUnquotedString();
        // Plain decimals only: Float.parseFloat alone would also take "NaN", "1e3", "2f" or hex.
        if (!word.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) {
            throw new CommandSyntaxException("Invalid float '" + word + "'");
        }
        float value = Float.parseFloat(word);
        return ArgumentType.inRange("Float", value, minimum, maximum);
    }
}
