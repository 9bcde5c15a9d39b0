// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** El gestor de avisos (toasts). */
public class class_374 {
}
