// Stand-in for the Facebook SDK (AppEvent, obfuscated name): one named app event.
package com.facebook.a;

import java.io.Serializable;

class c implements Serializable {
    private final String name;

    c(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
