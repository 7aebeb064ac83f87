// Stand-in for the Facebook SDK (PersistedEvents, obfuscated name): events grouped by access token and app id.
package com.facebook.a;

import java.util.HashMap;
import java.util.List;

class n extends HashMap<a_2, List<c>> {
}
