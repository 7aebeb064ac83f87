// Stand-in for the Facebook SDK: events grouped by access token and app id.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

class PersistedEvents extends HashMap<AccessTokenAppIdPair, List<AppEvent>> {
}
