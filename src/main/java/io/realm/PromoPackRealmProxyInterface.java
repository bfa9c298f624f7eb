/*
 * Declares accessors for a string image and two primitive int fields, timer and offer_id, neither
 * of which can hold null.
 */
package io.realm;

public interface PromoPackRealmProxyInterface {
    public String realmGet$image();
    public void realmSet$image(String value);
    public int realmGet$timer();
    public void realmSet$timer(int value);
    public int realmGet$offer_id();
    public void realmSet$offer_id(int value);
}
