package com.facebook.a;

import com.facebook.AccessToken;
import com.facebook.b.ak;

import java.io.Serializable;

/**
 * Value key pairing an access token with an application id; equals and hashCode both use the two
 * fields, with null hashing as 0.
 */
class a_2 implements Serializable {
    private final String a;
    private final String b;

    public a_2(AccessToken accessToken) {
        this(accessToken.b(), com.facebook.m.i());
    }

    public a_2(String accessToken, String applicationId) {
        this.a = ak.a(accessToken) ? null : accessToken;
        this.b = applicationId;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    @Override
    public int hashCode() {
        return (this.b == null ? 0 : this.b.hashCode()) ^ (this.a == null ? 0 : this.a.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        if (ak.a((Object) other.a, (Object) this.a) && ak.a((Object) other.b, (Object) this.b)) {
            return true;
        }
        return false;
    }

    /**
     * Java serialization writes a b_2 in place of this object.
     */
    private Object writeReplace() {
        return new b_2(this.a, this.b);
    }
}
