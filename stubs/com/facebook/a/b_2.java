// Stand-in for the Facebook SDK: the serialisation proxy of a_2, read back as an equal a_2.
package com.facebook.a;

import java.io.Serializable;

class b_2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String accessToken;
    private final String applicationId;

    b_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    private Object readResolve() {
        return new a_2(accessToken, applicationId);
    }
}
