/*
 * String map of user details that y puts under "user".
 */
package im.fir.sdk;

import java.util.HashMap;

public final class t extends HashMap<String, String> {
}
