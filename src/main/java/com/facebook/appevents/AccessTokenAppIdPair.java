/*
 * Identifies one bucket of logged events by token and application id, so that events for the same
 * pair group under one map key and survive Java serialization through a proxy object. An empty
 * token is stored as null, so ("", "app") and (null, "app") are equal and both hash to
 * "app".hashCode() ^ 0.
 */
package com.facebook.appevents;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import java.io.Serializable;

/**
 * Value key pairing an access token with an application id; equals and hashCode both use the two
 * fields, with null hashing as 0.
 */
class AccessTokenAppIdPair implements Serializable {
    private final String accessTokenString;
    private final String applicationId;

    /**
     * Reads the application id from the SDK's global state at construction time, not from the
     * token.
     */
    public AccessTokenAppIdPair(AccessToken accessToken) {
        this(accessToken.getToken(), FacebookSdk.getApplicationId());
    }

    public AccessTokenAppIdPair(String accessToken, String applicationId) {
        // Turning empty into null here is what lets equals and hashCode treat a missing token and
        // an empty token as the same key.
        this.accessTokenString = Utility.isNullOrEmpty(accessToken) ? null : accessToken;
        this.applicationId = applicationId;
    }

    public String getAccessTokenString() {
        return accessTokenString;
    }

    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public int hashCode() {
        return (this.applicationId == null ? 0 : this.applicationId.hashCode())
                ^ (this.accessTokenString == null ? 0 : this.accessTokenString.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccessTokenAppIdPair)) {
            return false;
        }
        AccessTokenAppIdPair other = (AccessTokenAppIdPair) o;
        if (Utility.areObjectsEqual(other.accessTokenString, this.accessTokenString)
                && Utility.areObjectsEqual(other.applicationId, this.applicationId)) {
            return true;
        }
        return false;
    }

    /**
     * Java serialization writes a SerializationProxyV1 in place of this object.
     */
    private Object writeReplace() {
        return new SerializationProxyV1(this.accessTokenString, this.applicationId);
    }
}
