package appserver;

/**
 * Plain placeholder sound files for every audio path the data names (audio/ID.mp3): one second of
 * silent MPEG audio frames (layer III, 128 kbit/s, 44.1 kHz, mono), made on request.
 */
class Sounds {
    private static final int FRAME = 417;
    private static final int FRAMES = 38;

    static boolean isSound(String path) {
        return path.toLowerCase().endsWith(".mp3");
    }

    static byte[] make() {
        byte[] bytes = new byte[FRAME * FRAMES];
        for (int i = 0; i < FRAMES; i++) {
            // A frame header; the frame's side information and data stay zero: silence.
            bytes[i * FRAME] = (byte) 0xFF;
            bytes[i * FRAME + 1] = (byte) 0xFB;
            bytes[i * FRAME + 2] = (byte) 0x90;
            bytes[i * FRAME + 3] = (byte) 0xC0;
        }
        return bytes;
    }
}
