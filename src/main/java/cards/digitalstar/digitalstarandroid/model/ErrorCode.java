/*
 * Holds one private error message string, with no accessors declared.
 */
package cards.digitalstar.digitalstarandroid.model;

public class ErrorCode {
    private String err_msg;
}
