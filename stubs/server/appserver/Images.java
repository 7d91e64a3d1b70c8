package appserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Plain placeholder images for every image path the data names: one solid shape on a background whose
 * colour follows the path. Paths ending in .jeg/.jeeg are the app's encoded image files: a 30-character
 * header, then the image in Base64.
 */
class Images {
    static boolean isImage(String path) {
        return path.toLowerCase().matches(".*\\.(png|jpg|jpeg|gif|webp|jeg|jeeg)$");
    }

    static String contentType(String path) {
        return encoded(path) ? "text/plain" : "image/png";
    }

    private static boolean encoded(String path) {
        return path.toLowerCase().matches(".*\\.(jeg|jeeg)$");
    }

    static byte[] draw(String path) {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        g.setColor(color);
        g.fillRect(0, 0, 240, 320);
        g.setColor(color.darker());
        g.fillOval(60, 100, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (!encoded(path)) {
            return out.toByteArray();
        }
        String header = String.format("%-30s", "img:" + Integer.toHexString(path.hashCode())).substring(0, 30);
        return (header + Base64.getEncoder().encodeToString(out.toByteArray())).getBytes(StandardCharsets.UTF_8);
    }
}
