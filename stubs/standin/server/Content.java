// Stand-in for the site's backend, for runs and tests.
package standin.server;

final class Content {
    private Content() {}

    static void register(StandInServer s) {
    }
}
