/*
 * An immutable client record holding name, website, app id and logo, any of which may be null. It
 * is Serializable so that an ArrayList of clients can travel as an Intent extra, which
 * MainActivity reads with getSerializableExtra.
 */
package com.qualaro.robin.kotlin.data.remote.model;

import java.io.Serializable;

public final class Client implements Serializable {
    private final String name;
    private final String website;
    private final String appid;
    private final String logo;

    public Client(String name, String website, String appid, String logo) {
        this.name = name;
        this.website = website;
        this.appid = appid;
        this.logo = logo;
    }

    public final String getName() {
        return name;
    }

    public final String getWebsite() {
        return website;
    }

    public final String getAppid() {
        return appid;
    }

    public final String getLogo() {
        return logo;
    }
}
