package appserver;

/** The calls of the app's social area. */
class SocialRoutes {
    static void register(AppServer server) {
    }
}
