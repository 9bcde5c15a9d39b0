// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** La ventana del juego. */
public class class_1041 {
    private String title = "Minecraft 1.21.11";

    public void method_24286(String title) {
        this.title = title;
        System.out.println("titulo de ventana: " + title);
    }

    public String title() {
        return title;
    }
}
