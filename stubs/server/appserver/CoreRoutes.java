package appserver;

/** The calls of the app's core area. */
class CoreRoutes {
    static void register(AppServer server) {
    }
}
