// Stand-in for the app's server (for tests and local runs): a JUnit rule that starts a fresh stand-in
// server for each test, points the app at it through System property "a1s.server", and stops it after.
package standin;

import org.junit.rules.ExternalResource;

public class ServerRule extends ExternalResource {
    public static final String PROPERTY = "a1s.server";
    private StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start();
        System.setProperty(PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(PROPERTY);
        server.stop();
    }

    public StandInServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }
}
