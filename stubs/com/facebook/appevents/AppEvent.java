// Stand-in for the Facebook SDK: one named app event.
package com.facebook.appevents;

import java.io.Serializable;

class AppEvent implements Serializable {
    private final String name;

    AppEvent(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
