// Stand-in for Play services' Smart Lock Credential (play-services-auth needs Google Play services).
package com.google.android.gms.auth.api.credentials;

import android.text.TextUtils;

/** A saved sign-in: the account identifier (an email) and its password. */
public class Credential {

    private final String id;
    private final String password;

    private Credential(String id, String password) {
        this.id = id;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public static class Builder {

        private final String id;
        private String password;

        public Builder(String id) {
            this.id = id;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        /** Throws IllegalArgumentException for a blank identifier. */
        public Credential build() {
            if (id == null || TextUtils.isEmpty(id.trim())) {
                throw new IllegalArgumentException("credential identifier cannot be empty");
            }
            return new Credential(id.trim(), password);
        }
    }
}
