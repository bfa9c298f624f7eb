package cards.digitalstar.digitalstarandroid.model;

/**
 * Response type of its call; nothing reads its fields.
 */
public class SuccessUpdateProfile {
}
