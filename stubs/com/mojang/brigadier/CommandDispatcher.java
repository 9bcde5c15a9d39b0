// Stand-in for Mojang's Brigadier (not served here): only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    // The whole line (no leading '/') is parsed before the reached node's command runs.
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = walk(input, args);
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: '" + input.trim() + "' needs more arguments");
        }
        return node.getCommand().run(new CommandContext<>(source, args));
    }

    // Completes the last, possibly empty, word of a partial line without the leading '/'.
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int start = input.length();
        while (start > 0 && !Character.isWhitespace(input.charAt(start - 1))) {
            start--;
        }
        List<Suggestion> result = new ArrayList<>();
        try {
            Map<String, Object> args = new HashMap<>();
            for (CommandNode<S> child : walk(input.substring(0, start), args).getChildren()) {
                // Literal names are matched case-sensitively against the typed prefix in this
                // stub, whereas Brigadier compares lower-cased text.
                if (child instanceof LiteralCommandNode && child.getName().startsWith(input.substring(start))) {
                    result.add(new Suggestion(child.getName()));
                } else if (child instanceof ArgumentCommandNode<S, ?> arg && arg.getCustomSuggestions() != null) {
                    // An argument node without a custom provider suggests nothing in this stub;
                    // Brigadier falls back to the argument type's own suggestions.
                    result.addAll(arg.getCustomSuggestions().getSuggestions(new CommandContext<>(source, args),
                            new SuggestionsBuilder(input, start)).join().getList());
                }
            }
        } catch (CommandSyntaxException e) {
            // the words before the last one do not parse (or a provider failed): nothing to suggest
        }
        // Suggestions keep tree order in this stub, while Brigadier sorts the merged suggestions
        // alphabetically, ignoring case.
        return CompletableFuture.completedFuture(new Suggestions(result));
    }

    // Follows the words of line from the root, storing parsed argument values; literals beat arguments.
    private CommandNode<S> walk(String line, Map<String, Object> args) throws CommandSyntaxException {
        StringReader reader = new StringReader(line);
        CommandNode<S> node = root;
        // This stub accepts leading whitespace and runs of whitespace between words; Brigadier
        // expects exactly one space between words.
        for (reader.skipWhitespace(); reader.canRead(); reader.skipWhitespace()) {
            node = step(node, reader, args);
        }
        return node;
    }

    private CommandNode<S> step(CommandNode<S> node, StringReader reader, Map<String, Object> args)
            throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode && child.getName().equals(word)) {
                return child;
            }
        }
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof ArgumentCommandNode<S, ?> arg) {
                reader.setCursor(start);
                try {
                    args.put(arg.getName(), arg.getType().parse(reader));
                    return arg;
                } catch (CommandSyntaxException e) {
                    error = error == null ? e : error;
                }
            }
        }
        throw error != null ? error : new CommandSyntaxException(node.getChildren().isEmpty()
                ? "Unexpected trailing argument '" + word + "'"
                : "Unknown or incomplete command: unknown word '" + word + "'");
    }
}
