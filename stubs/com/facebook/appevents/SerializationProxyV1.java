// Stand-in for the Facebook SDK: the serialisation proxy of AccessTokenAppIdPair, read back as an equal pair.
package com.facebook.appevents;

import java.io.Serializable;

class SerializationProxyV1 implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String accessToken;
    private final String applicationId;

    SerializationProxyV1(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    private Object readResolve() {
        return new AccessTokenAppIdPair(accessToken, applicationId);
    }
}
