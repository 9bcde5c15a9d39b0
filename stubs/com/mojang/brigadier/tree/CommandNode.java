// Stand-in for Mojang's Brigadier (not served here): only what the mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;

public abstract class CommandNode<S> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    private final String name;
    private final Command<S> command;

    protected CommandNode(String name, Command<S> command) {
        this.name = name;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public List<CommandNode<S>> getChildren() {
        return List.copyOf(children);
    }

    public void addChild(CommandNode<S> node) {
        // This stub keeps both same-named children, whereas Brigadier merges them into one node.
        children.add(node);
    }
}
