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

    /**
     * A tab icon (img/tab_*) at the 26 dp square a tab shows it in, on the host's mdpi screen; an invite
     * poster's cover (img/poster*) at the 750 x 1334 its share_posters x/y are given on; any other image 240 x 320.
     */
    static byte[] draw(String path) {
        boolean tab = path.matches("(.*/)?tab_[^/]*"), poster = path.matches("(.*/)?poster[^/]*");
        int w = tab ? 26 : poster ? 750 : 240, h = tab ? 26 : poster ? 1334 : 320;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.darker());
        g.fillOval(w / 4, (h - w / 2) / 2, w / 2, w / 2);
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
