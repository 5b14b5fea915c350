/* Stand-in for the body-fat scale SDK's ServerRequest (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import java.io.IOException;

/**
 * Fetches the app's config from the vendor's server. That server is not part of this stand-in,
 * so every request fails as a network error would.
 */
public class ServerRequest {

    public static String request(String appId) throws IOException {
        throw new IOException("the scale vendor's config server is not reachable");
    }
}
