/*
 * Declares paired getter and setter accessors for a string id and a string url.
 */
package io.realm;

public interface BannerRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
