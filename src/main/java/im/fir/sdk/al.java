/*
 * String map of custom data that a report carries under "custom".
 */
package im.fir.sdk;

import java.util.HashMap;

public final class al extends HashMap<String, String> {
}
