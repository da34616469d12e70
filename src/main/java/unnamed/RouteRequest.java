/*
 * An immutable holder of a route path, read through getPath.
 */
package unnamed;

/** A route for a module service to open, such as the one a push message carries. */
public class RouteRequest {

    private final String path;

    public RouteRequest(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
