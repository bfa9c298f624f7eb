/*
 * Holds one error constant, for an email that was not sent.
 */
package cards.digitalstar.digitalstarandroid.model.enumerables;

public enum ErrorEnum {
    ERR_EMAIL_NOT_SEND
}
