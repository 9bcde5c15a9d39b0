// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import javax.imageio.ImageIO;

/** Dibujo del HUD sobre una imagen de la ventana escalada, con mezcla alfa. */
public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        // El mundo detras del HUD: un cielo liso.
        method_25294(0, 0, width, height, 0xFF_78A7FF);
    }

    public int method_51421() {
        return image.getWidth();
    }

    public int method_51443() {
        return image.getHeight();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int method_51433(class_327 font, String text, int x, int y, int argb, boolean shadow) {
        graphics.setFont(font.font);
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent());
        return x + font.method_1727(text);
    }

    /** Sin el arte del juego, la textura es un relleno gris liso del tamano pedido, tintado. */
    public void method_25293(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int regionWidth, int regionHeight,
                             int textureWidth, int textureHeight, int tint) {
        int grey = 0x80;
        int r = grey * (tint >> 16 & 0xFF) / 0xFF;
        int g = grey * (tint >> 8 & 0xFF) / 0xFF;
        int b = grey * (tint & 0xFF) / 0xFF;
        method_25294(x, y, x + width, y + height, (tint & 0xFF00_0000) | r << 16 | g << 8 | b);
    }

    public BufferedImage image() {
        return image;
    }

    public void save(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }
}
