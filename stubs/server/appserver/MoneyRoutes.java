package appserver;

/** The calls of the app's money area. */
class MoneyRoutes {
    static void register(AppServer server) {
    }
}
