package appserver;

/** The calls of the app's reading area. */
class ReadingRoutes {
    static void register(AppServer server) {
    }
}
