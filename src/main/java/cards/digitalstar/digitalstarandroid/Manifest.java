/*
 * Exposes the app's package-scoped C2D_MESSAGE permission name as a string constant.
 */
package cards.digitalstar.digitalstarandroid;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "cards.digitalstar.digitalstarandroid.permission.C2D_MESSAGE";
    }
}
